/*
 * Tracks one work entry: its own key, an application key, the amount, payment and settlement
 * flags, attendance and negotiation state, a negotiation record key, three operation flags, and
 * creation and update times. The key fields are Strings whose names mirror key fields of the other
 * classes here, but nothing in this class checks that the referenced records exist. The accessors
 * store and return values unchanged, and no setter refreshes updateTime.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 工作
 */
public class WorkTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String workDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String workRequestDsn; // :  INTEGER  NOT NULL,
    protected BigDecimal amount; // :  NUMERIC(11,2),
    /**
     * payCFlag, payState and payFlag are three separate codes, and no code here keeps them
     * consistent, so payFlag 1 can sit beside payCFlag 0.
     */
    protected Short payCFlag; //支付状态：0，未支付/ 1，已支付
    protected Short payState; // :  INTEGER,
    protected Short payFlag; //结算标志：0，未结算/ 1，已结算
    /**
     * Only codes 2 and 3 are listed for the attendance flag; any other value is stored without a
     * check.
     */
    protected Short loginCFlag; //签到状态：2，缺勤/ 3，缺勤驳回
    protected Short discuState; //磋商状态  INTEGER,
    /**
     * discuDsn stays null until it is set and is not cleared when discuState changes.
     */
    protected String discuDsn; //磋商  INTEGER,
    protected Short optCFlag; // :  INTEGER,
    protected Short optMFlag; // :  INTEGER,
    protected Short optMState; // :  INTEGER,
    /**
     * createTime and updateTime are mutable Date references shared with the caller, because the
     * accessors pass them through without copying.
     */
    protected Date createTime; // :  TIME NOT NULL,
    protected Date updateTime; // :  TIME NOT NULL,

    public WorkTbl() {
    }

    public String getWorkDsn() {
        return workDsn;
    }

    public void setWorkDsn(String workDsn) {
        this.workDsn = workDsn;
    }

    public String getWorkRequestDsn() {
        return workRequestDsn;
    }

    public void setWorkRequestDsn(String workRequestDsn) {
        this.workRequestDsn = workRequestDsn;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Short getPayCFlag() {
        return payCFlag;
    }

    public void setPayCFlag(Short payCFlag) {
        this.payCFlag = payCFlag;
    }

    public Short getPayState() {
        return payState;
    }

    public void setPayState(Short payState) {
        this.payState = payState;
    }

    public Short getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(Short payFlag) {
        this.payFlag = payFlag;
    }

    public Short getLoginCFlag() {
        return loginCFlag;
    }

    public void setLoginCFlag(Short loginCFlag) {
        this.loginCFlag = loginCFlag;
    }

    public Short getDiscuState() {
        return discuState;
    }

    public void setDiscuState(Short discuState) {
        this.discuState = discuState;
    }

    public String getDiscuDsn() {
        return discuDsn;
    }

    public void setDiscuDsn(String discuDsn) {
        this.discuDsn = discuDsn;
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

    public Short getOptMState() {
        return optMState;
    }

    public void setOptMState(Short optMState) {
        this.optMState = optMState;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
