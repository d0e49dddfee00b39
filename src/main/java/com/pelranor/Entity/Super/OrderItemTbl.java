/*
 * Holds one order item record as a serializable bean: the order it belongs to, a start date, start
 * and end times, two money amounts, a status code, a set of head counts, and creation and update
 * stamps. Each field is protected and is reached through a getter and setter pair that simply
 * returns or assigns it. There are no checks, defaults or derived values, so any consistency
 * between the counts or the times is left to the callers.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderItemTbl implements Serializable {

    /**
     * Fixed at 1, so serialized copies keep the same stream class version when fields are added or
     * removed; older streams still load, and fields they lack are left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both keys are carried as strings, so comparisons between items must use equals rather than
     * ==.
     */
    protected String orderItemDsn; // :  INTEGER NOT NULL auto_increment,
    protected String orderDsn; // :  INTEGER NOT NULL,
    protected Date startDt; // :  DATE,
    /**
     * The start and end times use the same java.util.Date type as the date field. The getters hand
     * back the same mutable Date object, so changing it in place alters this item too.
     */
    protected Date startTm; // :  TIME NOT NULL,
    protected Date endTm; // :  TIME NOT NULL,
    /**
     * Amounts are BigDecimal, so each keeps the scale it was set with; use compareTo when 2.0 and
     * 2.00 must count as equal, since equals treats them as different.
     */
    protected BigDecimal amt; // :  NUMERIC(11,2)  NOT NULL,
    protected BigDecimal insAmt; // :  NUMERIC(11,2)  NOT NULL,
    protected Short status; // :  INTEGER  NOT NULL,
    /**
     * The counters are boxed Integer and start as null, so unboxing one before it is set throws a
     * NullPointerException.
     */
    protected Integer num; //当天订单需求人
    protected Integer requestNum; //工作申请人
    protected Integer agreementNum; //商家同意人
    protected Integer beingPayNum; //支付人数
    protected Integer postNum; //待确认人数
    protected Integer onfirmNum; //已确认人数
    protected Date createTime; // :  TIME NOT NULL,
    protected Date updateTime; // :  TIME NOT NULL,

    public OrderItemTbl() {
    }

    public String getOrderItemDsn() {
        return orderItemDsn;
    }

    public void setOrderItemDsn(String orderItemDsn) {
        this.orderItemDsn = orderItemDsn;
    }

    public String getOrderDsn() {
        return orderDsn;
    }

    public void setOrderDsn(String orderDsn) {
        this.orderDsn = orderDsn;
    }

    public Date getStartDt() {
        return startDt;
    }

    public void setStartDt(Date startDt) {
        this.startDt = startDt;
    }

    public Date getStartTm() {
        return startTm;
    }

    public void setStartTm(Date startTm) {
        this.startTm = startTm;
    }

    public Date getEndTm() {
        return endTm;
    }

    public void setEndTm(Date endTm) {
        this.endTm = endTm;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getInsAmt() {
        return insAmt;
    }

    public void setInsAmt(BigDecimal insAmt) {
        this.insAmt = insAmt;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(Integer requestNum) {
        this.requestNum = requestNum;
    }

    public Integer getAgreementNum() {
        return agreementNum;
    }

    public void setAgreementNum(Integer agreementNum) {
        this.agreementNum = agreementNum;
    }

    public Integer getBeingPayNum() {
        return beingPayNum;
    }

    public void setBeingPayNum(Integer beingPayNum) {
        this.beingPayNum = beingPayNum;
    }

    public Integer getPostNum() {
        return postNum;
    }

    public void setPostNum(Integer postNum) {
        this.postNum = postNum;
    }

    public Integer getOnfirmNum() {
        return onfirmNum;
    }

    public void setOnfirmNum(Integer onfirmNum) {
        this.onfirmNum = onfirmNum;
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
