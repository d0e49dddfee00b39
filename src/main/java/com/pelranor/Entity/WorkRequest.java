/*
 * Extends WorkRequestTbl with status code constants for payment and for two agreement flags. It
 * also adds its own fields: job dates, linked OrderHead and Work objects, a pay number, order head
 * and item keys, and a price. These fields are plain holders, set and read through accessors with
 * no checks or derivation.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.WorkRequestTbl;

import java.math.BigDecimal;

public class WorkRequest extends WorkRequestTbl {

    /*
     0，待支付
     1，支付失败
     2, 待确认的工作申请
     3，已确认的工作申请
     */
    // 支付标志
    // 0，待支付的工作申请 / 1，支付失败的工作申请/ 2，待确认的工作申请/ 3，已确认的工作申请
    public static final Short PAY_FALG_NONE = 0;
    /**
     * The constants are boxed Short, so compare a flag against them with equals; a null flag
     * equals none of them.
     */
    public static final Short PAY_FALG_FAILURE = 1;
    public static final Short PAY_FALG_PAYMENT = 2;
    public static final Short PAY_FALG_SUCCESS = 3;
    // 发放薪资
    public static final Short OPTC_FLAG_NONE = 0;
    public static final Short OPTC_FLAG_AGREE = 1;
    public static final Short OPTC_FLAG_NOTAGREE = 2;
    // 确认薪资
    public static final Short OPTM_FLAG_NONE = 0;
    public static final Short OPTM_FLAG_AGREE = 1;
    public static final Short OPTM_FLAG_NOTAGREE = 2;

    //日期数组
    private String[] jobDate;

    //引入订单头 对象
    private OrderHead orderHead;

    /**
     * Primitive int, so an unset pay number reads as 0.
     */
    private int paynumber;
    private String orderHeadDsn;
    private String orderItemDsn;

    //引入订单 对象
    private Work work;
    public WorkRequest(){
        super();//调用基类构造函数
    }

    public int getPaynumber() {
        return paynumber;
    }

    public void setPaynumber(int paynumber) {
        this.paynumber = paynumber;
    }

    public String getOrderItemDsn() {
        return orderItemDsn;
    }

    public void setOrderItemDsn(String orderItemDsn) {
        this.orderItemDsn = orderItemDsn;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * request.
     */
    public String[] getJobDate() {
        return jobDate;
    }

    public void setJobDate(String[] jobDate) {
        this.jobDate = jobDate;
    }

    public String getOrderHeadDsn() {
        return orderHeadDsn;
    }

    public void setOrderHeadDsn(String orderHeadDsn) {
        this.orderHeadDsn = orderHeadDsn;
    }

    public OrderHead getOrderHead() {
        return orderHead;
    }

    public void setOrderHead(OrderHead orderHead) {
        this.orderHead = orderHead;
    }

    public Work getWork() {
        return work;
    }

    public void setWork(Work work) {
        this.work = work;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    private  BigDecimal price;

}
