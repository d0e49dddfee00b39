/*
 * Personal user row from the superclass, with a default status code pair and extra text fields for
 * a resume's job, city and salary intentions and its job and city experience.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.UserInfoPersonalTbl;

/**
 * 用户个人信息
 */
public class UserInfoPersonal extends UserInfoPersonalTbl {

    /**
     * DEFAULT_PERSONAL_Status
     * 系统默认 状态
     */
    public static final short STATUS_UNABLE = 0;
    /**
     * STATUS_UNABLE is 0 and STATUS_ABLE is 1, both primitive short values.
     */
    public static final short STATUS_ABLE = 1;


    /**
     * 用户-简历 意向
     */
    protected String jobInten; // 职业意向
    /**
     * Each intention and experience field is a free-form String, null until set; no parsing or
     * format check happens here.
     */
    protected String cityInten; // 城市意向
    protected String priceInten;// 薪资意向

    /**
     * 用户-简历 经历
     */
    protected String jobIn;   // 职业经历
    protected String cityIn;  // 城市经历

    public String getJobInten() {
        return jobInten;
    }

    public void setJobInten(String jobInten) {
        this.jobInten = jobInten;
    }

    public String getCityInten() {
        return cityInten;
    }

    public void setCityInten(String cityInten) {
        this.cityInten = cityInten;
    }

    public String getPriceInten() {
        return priceInten;
    }

    public void setPriceInten(String priceInten) {
        this.priceInten = priceInten;
    }

    public String getJobIn() {
        return jobIn;
    }

    public void setJobIn(String jobIn) {
        this.jobIn = jobIn;
    }

    public String getCityIn() {
        return cityIn;
    }

    public void setCityIn(String cityIn) {
        this.cityIn = cityIn;
    }

}
