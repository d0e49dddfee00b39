/*
 * Plain holder with a getter and setter per field and no logic; flag starts false and both strings
 * start null until set.
 */
package com.pelranor.entity;

/**
 * 服务器返回：flag 成功与否，result 为 obj.data 的内容，obj 为 obj 原文
 */
public class BaseResultEntity {
    private boolean flag;
    private String result;
    private String obj;

    public boolean isFlag() {
        return flag;
    }

    public String getResult() {
        return result;
    }

    public String getObj() {
        return obj;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
