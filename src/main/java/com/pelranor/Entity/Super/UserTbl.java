/*
 * Holds a user account for local persistence through the Sugar ORM: the user key, login name,
 * password and phone, a session token, a user type code, a status code and the creation time. The
 * accessors store and return the values exactly as given, with no conversion or checks.
 */
package com.pelranor.Entity.Super;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户
 */
public class UserTbl extends SugarRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This String key is distinct from the Long id that SugarRecord assigns when the object is
     * saved.
     */
    protected String userDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String username; // :  VARCHAR(200)  NOT NULL,
    protected String password; // :  VARCHAR(200)  NOT NULL,
    protected String tel; // :  varchar(50),
    protected String token; // :  VARCHAR(200),
    /**
     * userType and status are nullable Integers, so an account built with the no-argument
     * constructor has neither set until the caller sets them.
     */
    protected Integer userType; // :  INTEGER  NOT NULL,
    protected Integer status; // :  INTEGER  NOT NULL,
    protected Date createTime; // :  TIME NOT NULL,

    public UserTbl() {
        super();
    }

    public String getUserDsn() {
        return userDsn;
    }

    public void setUserDsn(String userDsn) {
        this.userDsn = userDsn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
