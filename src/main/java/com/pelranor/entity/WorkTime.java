/*
 * Holds one selectable time type with an id, a name and a checked flag; neither constructor sets
 * the flag, so it stays false until setIsChecked.
 */
package com.pelranor.entity;

/**
 * 兼职时间类型：0 全部 1 短期 2 长期 3 节假日
 */
public class WorkTime {
    private int id;
    private String name;
    private boolean isChecked;

    public WorkTime() {
    }

    public WorkTime(int id, String name) {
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean check) {
        isChecked = check;
    }
}
