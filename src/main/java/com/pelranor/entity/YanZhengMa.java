/*
 * Holds a boolean flag and a String obj, with flag exposed read-only.
 */
package com.pelranor.entity;

public class YanZhengMa {

    private boolean flag;
    private String obj;

    public boolean isFlag() {
        return flag;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getObj() {
        return obj;
    }
}
