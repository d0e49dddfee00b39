/*
 * Represents one application for a job: the applicant's key, a payment flag, two salary step
 * flags, the creation time, and two attached objects, a UserInfo and a Point, that travel with the
 * request. Every field has a getter and setter that pass values and object references through
 * unchanged.
 */
package com.pelranor.Entity.Super;

import com.pelranor.Entity.Point;
import com.pelranor.Entity.UserInfo;

import java.io.Serializable;
import java.util.Date;

/**
 * 工作申请
 */
public class WorkRequestTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String workRequestDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String userDsn; //申请者  INTEGER  NOT NULL,
    /**
     * payFalg is spelled this way in both the field and its accessors, so code or mappers that
     * bind by property name must use that spelling.
     */
    protected Short payFalg; //支付标志  INTEGER  NOT NULL,
    protected Short optCFlag; //发放薪资  INTEGER,
    protected Short optMFlag; //确认薪资  INTEGER,
    protected Date createTime; // :  TIME NOT NULL,
    /**
     * Because the class is Serializable, serializing a request also serializes userinfo and point,
     * so each of them must itself be Serializable or be null.
     */
    protected UserInfo userinfo;
    protected Point point;

    public WorkRequestTbl() {
    }

    public String getWorkRequestDsn() {
        return workRequestDsn;
    }

    public void setWorkRequestDsn(String workRequestDsn) {
        this.workRequestDsn = workRequestDsn;
    }

    public String getUserDsn() {
        return userDsn;
    }

    public void setUserDsn(String userDsn) {
        this.userDsn = userDsn;
    }

    public Short getPayFalg() {
        return payFalg;
    }

    public void setPayFalg(Short payFalg) {
        this.payFalg = payFalg;
    }

    public Short getOptCFlag() {
        return optCFlag;
    }

    public void setOptCFlag(Short optCFlag) {
        this.optCFlag = optCFlag;
    }

    public Short getOptMFlag() {
        return optMFlag;
    }

    public void setOptMFlag(Short optMFlag) {
        this.optMFlag = optMFlag;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
