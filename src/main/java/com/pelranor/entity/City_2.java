/*
 * Getters only: nothing here sets the two ids, which default to 0.
 */
package com.pelranor.entity;

/**
 * 按城市名查到的区域
 */
public class City_2 {
    private int id; //区域id
    private int parent; //上级区域id

    public int getId() {
        return id;
    }

    public int getParent() {
        return parent;
    }
}
