/*
 * Stores a user's personal profile for local persistence: the link to the user info record, the
 * home city, address, school, self-introduction and work history, and the job, city and pay the
 * user wants, plus a status code. It extends SugarRecord, whose ORM maps these fields to columns
 * of a local SQLite table. All access goes through simple getter and setter pairs.
 */
package com.pelranor.Entity.Super;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * 用户个人信息
 */
public class UserInfoPersonalTbl extends SugarRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String userInfoPersonalDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String userInfoDsn; // :  INTEGER  NOT NULL,
    /**
     * city is a primitive int, so an unset city reads as 0 rather than null, while the city wish
     * below is free text rather than a code.
     */
    protected int city; // :  INTEGER  NOT NULL,
    protected String homeAddress; // :  VARCHAR(1000),
    protected String university; // :  VARCHAR(200),
    protected String personalProfile; // :  VARCHAR(1000),
    protected String workingExperience; // :  VARCHAR(1000),
    protected String jobIntention; // :  VARCHAR(200),
    protected String cityIntention; // :  VARCHAR(200),
    /**
     * The pay wish is kept as text rather than a number, so it cannot be compared or summed
     * without parsing.
     */
    protected String priceIntention; // :  VARCHAR(200),
    /**
     * status is a primitive short with no listed codes, and a fresh instance holds 0.
     */
    protected short status; // :  INTEGER  ,

    /**
     * Calls super() so that SugarRecord sets up its own state; the ORM uses this no-argument
     * constructor when it loads rows.
     */
    public UserInfoPersonalTbl() {
        super();
    }

    public String getUserInfoPersonalDsn() {
        return userInfoPersonalDsn;
    }

    public void setUserInfoPersonalDsn(String userInfoPersonalDsn) {
        this.userInfoPersonalDsn = userInfoPersonalDsn;
    }

    public String getUserInfoDsn() {
        return userInfoDsn;
    }

    public void setUserInfoDsn(String userInfoDsn) {
        this.userInfoDsn = userInfoDsn;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getWorkingExperience() {
        return workingExperience;
    }

    public void setWorkingExperience(String workingExperience) {
        this.workingExperience = workingExperience;
    }

    public String getJobIntention() {
        return jobIntention;
    }

    public void setJobIntention(String jobIntention) {
        this.jobIntention = jobIntention;
    }

    public String getCityIntention() {
        return cityIntention;
    }

    public void setCityIntention(String cityIntention) {
        this.cityIntention = cityIntention;
    }

    public String getPriceIntention() {
        return priceIntention;
    }

    public void setPriceIntention(String priceIntention) {
        this.priceIntention = priceIntention;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }
}
