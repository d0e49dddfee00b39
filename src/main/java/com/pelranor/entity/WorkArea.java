/*
 * Holds one selectable area with an id, a name and a checked flag; the two-argument constructor
 * leaves the flag false, and only setIsCheck changes it.
 */
package com.pelranor.entity;

/**
 * 兼职区域（id 0 为不限区域）
 */
public class WorkArea {
    private int id;
    private String name;
    private boolean isCheck;

    public WorkArea() {
    }

    public WorkArea(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }
}
