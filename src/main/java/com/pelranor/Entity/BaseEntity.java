/*
 * Generic server reply: a success flag plus three free-form info strings. It has a no-arg
 * constructor and a getter and setter for each field.
 */
package com.pelranor.Entity;

/**
 * 服务器返回结果
 */
public class BaseEntity {

    /**
     * false until set, so a reply that never sets it reads as a failure.
     */
    private boolean flag; //是否成功
    private String info;
    private String info1;
    private String info2;

    public BaseEntity() {
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }
}
