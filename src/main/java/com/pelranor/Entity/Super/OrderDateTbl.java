/*
 * Serializable detail row tying one work date to an order head. orderHeadDsn holds the parent
 * order's id as a string, and jobDate holds the date.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单流水详细
 */
public class OrderDateTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String orderDateDsn; // :  INTEGER  NOT NULL auto_increment,
    /**
     * Refers to the parent order as a string id rather than holding the order object.
     */
    protected String orderHeadDsn; // :  INTEGER  NOT NULL,
    /**
     * The getter returns the stored Date object itself, so changing it changes this record.
     */
    protected Date jobDate; //工作日期  DATE  NOT NULL,
    protected Date createTime; // :  TIME NOT NULL,

    public OrderDateTbl() {
    }

    public String getOrderDateDsn() {
        return orderDateDsn;
    }

    public void setOrderDateDsn(String orderDateDsn) {
        this.orderDateDsn = orderDateDsn;
    }

    public String getOrderHeadDsn() {
        return orderHeadDsn;
    }

    public void setOrderHeadDsn(String orderHeadDsn) {
        this.orderHeadDsn = orderHeadDsn;
    }

    public Date getJobDate() {
        return jobDate;
    }

    public void setJobDate(Date jobDate) {
        this.jobDate = jobDate;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
