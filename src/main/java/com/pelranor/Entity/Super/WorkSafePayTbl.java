/*
 * Records one payment toward a work insurance record: its own key, the insurance record key, a
 * payment channel code, a payment progress code, the amount, the payment time and the creation
 * time. The getter and setter pairs only store and return values, so moving payFlag through its
 * codes is left to the caller.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 工作保险支付
 */
public class WorkSafePayTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String workSafePayDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String workSafeDsn; // :  INTEGER  NOT NULL,
    /**
     * payType is a boxed Short, so a record can exist with no channel chosen (null).
     */
    protected Short payType; //1，银联/ 2，支付宝/ 3，对公汇款/ 4，兼职支付
    protected Short payFlag; //0，未支付/ 1，支付失败/ 2，已上传打款凭证/ 3，支付完成
    protected BigDecimal amount; // :  NUMERIC(11,2),
    /**
     * payTime stays null until a caller sets it; nothing here sets it when payFlag changes.
     */
    protected Date payTime; // :  TIME,
    protected Date createTime; // :  TIME NOT NULL,

    public WorkSafePayTbl() {
    }

    public String getWorkSafePayDsn() {
        return workSafePayDsn;
    }

    public void setWorkSafePayDsn(String workSafePayDsn) {
        this.workSafePayDsn = workSafePayDsn;
    }

    public String getWorkSafeDsn() {
        return workSafeDsn;
    }

    public void setWorkSafeDsn(String workSafeDsn) {
        this.workSafeDsn = workSafeDsn;
    }

    public Short getPayType() {
        return payType;
    }

    public void setPayType(Short payType) {
        this.payType = payType;
    }

    public Short getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(Short payFlag) {
        this.payFlag = payFlag;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
