/*
 * Holds a user's base profile as a serializable SugarRecord subclass: name, sex, contact details,
 * head picture, birthday, two forms of an ID number, front and back ID image addresses, chat
 * handles, a publish type, an authentication status and an IM id. It also carries object links to
 * the personal and recruiter profiles, the account User and a Point record, each kept separately
 * from the userDsn string key. Every accessor just stores or returns its value, so no field is
 * derived from another and no status change is checked.
 */
package com.pelranor.Entity.Super;

import com.pelranor.Entity.Point;
import com.pelranor.Entity.User;
import com.pelranor.Entity.UserInfoPersonal;
import com.pelranor.Entity.UserInfoRecruit;
import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * 用户基础信息
 */
public class UserInfoTbl extends SugarRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String userInfoDsn; //  INTEGER  NOT NULL auto_increment,
    protected String userDsn;
    protected String name; //  VARCHAR(200),
    protected Short sex; //  INTEGER  NOT NULL,
    protected String tel; //  varchar(50)  ,
    protected String email; //  VARCHAR(1000),
    protected String headPic; //  VARCHAR(1000),
    /**
     * Birthday is a String here, not a Date, so its format is whatever the caller stores, and any
     * date arithmetic needs parsing first.
     */
    protected String birthday; //  date  NOT NULL,
    /**
     * The hidden and shown ID number forms are independent fields, so updating one does not
     * refresh the other.
     */
    protected String idNumberHide; //  VARCHAR(2000),
    protected String idNumberShow; //  VARCHAR(1000),
    protected String identityUrl; //  VARCHAR(1000),
    protected String identitybackUrl; //  VARCHAR(1000),
    // 求职者微信 qq号
    protected String qq; //  VARCHAR(200),
    protected String weixin; //  VARCHAR(200),
    /**
     * Boxed Short, so an unset type is null and matches neither of the listed values.
     */
    protected Short publishType; //  求职者发布兼职类型  2.手动选择 3.智能推荐
    /**
     * Null until set; reading it into a short before a value is assigned throws a
     * NullPointerException on unboxing.
     */
    protected Short authStatus; //  INTEGER  NOT NULL,
       /*
     0,提交未认证，
     1,提交未认证，
     2,认证通过，
     3,重新认证未认证，
     4,重新认证未认证
     */
    protected UserInfoPersonal userInfoPersonal;
    /**
     * The linked profile objects are held by reference only, and nothing in this class fills them,
     * so each stays null until its setter is called.
     */
    protected UserInfoRecruit userInfoRecruit;
    protected User user;

    protected String imId;

    /**
     * Point is linked by object, like the profiles, and is null until setPoint is called.
     */
    protected Point point;
    /**
     * Runs the SugarRecord constructor and leaves all fields null.
     */
    public UserInfoTbl(){
        super();
    }

    public String getUserInfoDsn() {
        return userInfoDsn;
    }

    public void setUserInfoDsn(String userInfoDsn) {
        this.userInfoDsn = userInfoDsn;
    }

    public Short getSex() {
        return sex;
    }

    public void setSex(Short sex) {
        this.sex = sex;
    }

    public String getUserDsn() {
        return userDsn;
    }

    public void setUserDsn(String userDsn) {
        this.userDsn = userDsn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdNumberHide() {
        return idNumberHide;
    }

    public void setIdNumberHide(String idNumberHide) {
        this.idNumberHide = idNumberHide;
    }

    public String getIdNumberShow() {
        return idNumberShow;
    }

    public void setIdNumberShow(String idNumberShow) {
        this.idNumberShow = idNumberShow;
    }

    public String getIdentityUrl() {
        return identityUrl;
    }

    public void setIdentityUrl(String identityUrl) {
        this.identityUrl = identityUrl;
    }

    public String getIdentitybackUrl() {
        return identitybackUrl;
    }

    public void setIdentitybackUrl(String identitybackUrl) {
        this.identitybackUrl = identitybackUrl;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public Short getPublishType() {
        return publishType;
    }

    public void setPublishType(Short publishType) {
        this.publishType = publishType;
    }

    public Short getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Short authStatus) {
        this.authStatus = authStatus;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserInfoRecruit getUserInfoRecruit() {
        return userInfoRecruit;
    }

    public void setUserInfoRecruit(UserInfoRecruit userInfoRecruit) {
        this.userInfoRecruit = userInfoRecruit;
    }

    public UserInfoPersonal getUserInfoPersonal() {
        return userInfoPersonal;
    }

    public void setUserInfoPersonal(UserInfoPersonal userInfoPersonal) {
        this.userInfoPersonal = userInfoPersonal;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
