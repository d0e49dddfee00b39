/*
 * Holds the insurance record of one work entry: its own key, the work key, the policy number, the
 * insurance status code, the amount and the creation time. The accessors store and return values
 * unchanged.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 工作保险
 */
public class WorkSafeTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String workSafeDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String workDsn; // :  INTEGER  NOT NULL,
    /**
     * The policy number is text and stays null until it is set.
     */
    protected String safeNo; //保单号  VARCHAR(200),
    /**
     * safeStatus is a boxed Integer while the other status codes in these classes are Short, so
     * code that compares it with a Short must compare the unboxed numbers; equals between the two
     * types is always false.
     */
    protected Integer safeStatus; //0，未投保/ 1，已付款未投保/ 2，已完成投保
    protected BigDecimal amount; // :  NUMERIC(11,2),
    protected Date createTime; // :  TIME NOT NULL,

    public WorkSafeTbl() {
    }

    public String getWorkSafeDsn() {
        return workSafeDsn;
    }

    public void setWorkSafeDsn(String workSafeDsn) {
        this.workSafeDsn = workSafeDsn;
    }

    public String getWorkDsn() {
        return workDsn;
    }

    public void setWorkDsn(String workDsn) {
        this.workDsn = workDsn;
    }

    public String getSafeNo() {
        return safeNo;
    }

    public void setSafeNo(String safeNo) {
        this.safeNo = safeNo;
    }

    public Integer getSafeStatus() {
        return safeStatus;
    }

    public void setSafeStatus(Integer safeStatus) {
        this.safeStatus = safeStatus;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
