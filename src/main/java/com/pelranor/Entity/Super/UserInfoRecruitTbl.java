/*
 * Holds a recruiter's profile as a serializable SugarRecord subclass: a display name, logo and
 * profile text, a city code, an address and map coordinates, a company number, a licence image
 * address, two status codes and a linked UserInfo object. SugarRecord supplies the persistence,
 * while the accessors here only store and return values without checks.
 */
package com.pelranor.Entity.Super;

import com.pelranor.Entity.UserInfo;
import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * 招聘者个人信息
 */
public class UserInfoRecruitTbl extends SugarRecord implements Serializable {

    /**
     * Kept at 1 so serialized instances stay readable after fields change.
     */
    private static final long serialVersionUID = 1L;

    protected String userInfoRecruitDsn; //  INTEGER  NOT NULL auto_increment,
    protected String userInfoDsn; //  INTEGER  NOT NULL,
    protected String name; //  VARCHAR(200),
    protected String logo; //  VARCHAR(1000),
    protected String companyProfile; //  VARCHAR(1000),
    /**
     * The city and the two status fields are primitives, so an unset value reads as 0 rather than
     * null and cannot be told apart from a real 0 code.
     */
    protected int city; //  INTEGER  NOT NULL,
    protected String homeAddress; //  VARCHAR(1000),
    /**
     * Coordinates are stored as text, so callers must parse them before any distance or map
     * calculation, and a malformed string only fails at that point.
     */
    protected String mapLongitude; //  VARCHAR(200),
    protected String mapLatitude; //  VARCHAR(200),
    protected String companyNo; //  VARCHAR(200),
    protected String businessLicenceUrl; //  VARCHAR(1000),
    protected short status; //  INTEGER  ,
    protected short authStatus; //  INTEGER  ,
    /**
     * Holds a direct object reference next to the userInfoDsn string key. Setting one does not
     * update the other, so code that changes the link must keep both in step.
     */
    protected UserInfo userInfo;

    /**
     * Calls the SugarRecord constructor explicitly; the fields keep their Java defaults of null or
     * 0.
     */
    public UserInfoRecruitTbl(){
        super();
    }

    public String getUserInfoRecruitDsn() {
        return userInfoRecruitDsn;
    }

    public void setUserInfoRecruitDsn(String userInfoRecruitDsn) {
        this.userInfoRecruitDsn = userInfoRecruitDsn;
    }

    public String getUserInfoDsn() {
        return userInfoDsn;
    }

    public void setUserInfoDsn(String userInfoDsn) {
        this.userInfoDsn = userInfoDsn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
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

    public String getMapLongitude() {
        return mapLongitude;
    }

    public void setMapLongitude(String mapLongitude) {
        this.mapLongitude = mapLongitude;
    }

    public String getMapLatitude() {
        return mapLatitude;
    }

    public void setMapLatitude(String mapLatitude) {
        this.mapLatitude = mapLatitude;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public String getBusinessLicenceUrl() {
        return businessLicenceUrl;
    }

    public void setBusinessLicenceUrl(String businessLicenceUrl) {
        this.businessLicenceUrl = businessLicenceUrl;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public short getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(short authStatus) {
        this.authStatus = authStatus;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
