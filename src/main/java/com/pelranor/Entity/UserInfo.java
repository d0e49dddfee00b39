/*
 * Shared user row from the superclass, with role, auth status, publisher type and sex codes, plus
 * form fields for a password change, an application count and the user's orders.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.UserInfoTbl;

import java.util.List;

/**
 * 用户公共信息
 */
public class UserInfo extends UserInfoTbl {

    /**
     * 用户类型
     */
    public static final String USER_ROLE_APPLY = "100000"; //申请者
    /**
     * Roles are string codes, so compare them with equals; they are not in numeric order, since
     * publisher is 100003 and admin is 100002.
     */
    public static final String USER_ROLE_PUBLISH = "100003"; //发布者
    public static final String USER_ROLE_ADMIN = "100002"; //管理员

    /**
     * 认证状态
     */
    public static final short AUTHSTATUS_UNABLE = 0; // 未认证
    public static final short AUTHSTATUS_WAIT = 1; //等待认证
    public static final short AUTHSTATUS_ABLE = 2; //已经认证

    /**
     * 发布者类型
     */
    public static final Short PUBLISH_TYPE_DEFAULT = (short) 0;
    public static final Short PUBLISH_TYPE_PERSONAL = (short) 1;
    public static final Short PUBLISH_TYPE_BUSINESS = (short) 2;
    public static final Short PUBLISH_TYPE_GOVERNMENT = (short) 3;
    /**
     * Index equals code: PUBLISH_TYPES[0] is PUBLISH_TYPE_DEFAULT (0) and PUBLISH_TYPES[2] is
     * PUBLISH_TYPE_BUSINESS (2).
     */
    public static final Short PUBLISH_TYPES[] = {PUBLISH_TYPE_DEFAULT, PUBLISH_TYPE_PERSONAL, PUBLISH_TYPE_BUSINESS, PUBLISH_TYPE_GOVERNMENT};


    /**
     * 性别
     */
    public static final Short SEX_MALE = (short)1;
    /**
     * Male is 1 and female is 0.
     */
    public static final Short SEX_FEMALE = (short)0;
    /**
     * Both new password fields are held as given; nothing here checks that they match.
     */
    protected String newPassword;                      //修改的密码
    protected String confirmNewPassword;               //确认修改的密码
    protected Integer number;   //申请次数
    protected List<OrderHead> list;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public List<OrderHead> getList() {
        return list;
    }

    public void setList(List<OrderHead> list) {
        this.list = list;
    }
}
