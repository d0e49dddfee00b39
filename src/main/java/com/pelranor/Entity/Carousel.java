/*
 * Carousel entry holding a single image url string with its getter and setter.
 */
package com.pelranor.Entity;

/**
 * 首页轮播图
 */
public class Carousel {

    private String url; //图片地址

    public Carousel() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
