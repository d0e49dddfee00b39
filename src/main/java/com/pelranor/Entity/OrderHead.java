/*
 * Holds one order head row from the superclass, plus the codes for its stage, salary, payment,
 * delete flag and time filter, and extra fields kept beside the row: items, type, point,
 * assessments, labels and various keys. The codes are boxed Short objects, so compare a Short
 * field against them with equals rather than ==. Nothing here loads, derives or checks the extra
 * fields. Each getter returns whatever its setter last stored, or null (0 for the int fields) if
 * it was never set.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.OrderHeadTbl;

import java.util.Date;
import java.util.List;

/**
 * 订单头
 */
public class OrderHead extends OrderHeadTbl {

    /**
     * STEP_NUM.
     * 阶段
     */

    public static final Short SATATE_CREATE = (short) 0;
    /**
     * SATATE_CREATE through SATATE_END take the values 0 to 3 in declaration order.
     */
    public static final Short SATATE_PUBLIC = (short) 1;
    public static final Short SATATE_SALEOFF = (short) 2;
    public static final Short SATATE_END = (short) 3;

    /**
     * SALARTY_TYPE.
     * 薪资类型
     */
    public static final Short SALARTY_TYPE_H1 = (short) 1;
    /**
     * Salary type codes start at 1, so a 0 or null value matches neither of them.
     */
    public static final Short SALARTY_TYPE_D2 = (short) 2;

    /**
     * PAY_STATUS.
     * 支付状态
     */
    public static final Short PAY_STATUS_NO = (short) 1;
    /**
     * Payment status codes are 1 to 3; a null or 0 value matches none of them.
     */
    public static final Short PAY_STATUS_YES = (short) 2;
    public static final Short PAY_STATUS_CANCEL = (short) 3;

    /**
     * PAY_TYPE.
     * 支付类型
     */
    public static final Short PAY_TYPE_ALL = (short) 1;
    public static final Short PAY_TYPE_SINGLE = (short) 2;

    /**
     * DELETE_FLAG.
     * 删除标识
     */
    public static final Short DELETE_YES = (short) 0;
    /**
     * DELETE_YES is 0 and DELETE_NO is 1, so a row whose flag is 1 counts as not deleted.
     */
    public static final Short DELETE_NO = (short) 1;

    /**
     * TIME_TYPE.
     * 筛选时间类型
     */
    public static final Short ALL_TIME = (short) 0;
    /**
     * The time filter codes 0 to 2 are also collected in ORDER_TIME_TYPES below.
     */
    public static final Short THE_LAST_MONTH = (short) 1;
    public static final Short A_MONTH_AGO = (short) 2;

    /**
     * Elements sit in code order, so the index equals the code: ORDER_TIME_TYPES[1] is
     * THE_LAST_MONTH (1) and ORDER_TIME_TYPES[2] is A_MONTH_AGO (2).
     */
    public static final Short ORDER_TIME_TYPES[] = {ALL_TIME, THE_LAST_MONTH, A_MONTH_AGO};




    //多个工作起始日期
    private Date[] jobDate;
    /**
     * The order's item rows are null until set, and nothing here ties them to this head.
     */
    private List<OrderItem> items;
    private OrderType orderType;
    private Point point;
    private String recruitName;
    private int recruitCount;
    /**
     * This assessment list is separate from the single workAssess below, and the class does not
     * keep the two consistent.
     */
    private List<WorkAssess> list;

    private Date orderDt;

    /**
     * Plain strings named after the item, work and assessment records; nothing here validates
     * them.
     */
    private String orderItemDsn;
    private String workDsn;
    private String workAssessDsn;
    private WorkAssess workAssess;
    private Short start;
    private String uDsn;
    /**
     * An int, so an unset value reads as 0 rather than null.
     */
    private int orderTm;
    private List<Label> li;
    private String groupId;

    public Date[] getJobDate() {
        return jobDate;
    }

    public void setJobDate(Date[] jobDate) {
        this.jobDate = jobDate;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public String getRecruitName() {
        return recruitName;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    /**
     * Overriding the superclass accessors sends every getRecruitCount and setRecruitCount call on
     * an OrderHead, including calls made from superclass code, to this class's own recruitCount
     * field.
     */
    @Override
    public int getRecruitCount() {
        return recruitCount;
    }

    @Override
    public void setRecruitCount(int recruitCount) {
        this.recruitCount = recruitCount;
    }

    public List<WorkAssess> getList() {
        return list;
    }

    public void setList(List<WorkAssess> list) {
        this.list = list;
    }

    public Date getOrderDt() {
        return orderDt;
    }

    public void setOrderDt(Date orderDt) {
        this.orderDt = orderDt;
    }

    public String getOrderItemDsn() {
        return orderItemDsn;
    }

    public void setOrderItemDsn(String orderItemDsn) {
        this.orderItemDsn = orderItemDsn;
    }

    public String getWorkDsn() {
        return workDsn;
    }

    public void setWorkDsn(String workDsn) {
        this.workDsn = workDsn;
    }

    public String getWorkAssessDsn() {
        return workAssessDsn;
    }

    public void setWorkAssessDsn(String workAssessDsn) {
        this.workAssessDsn = workAssessDsn;
    }

    public WorkAssess getWorkAssess() {
        return workAssess;
    }

    public void setWorkAssess(WorkAssess workAssess) {
        this.workAssess = workAssess;
    }

    public Short getStart() {
        return start;
    }

    public void setStart(Short start) {
        this.start = start;
    }

    public String getuDsn() {
        return uDsn;
    }

    public void setuDsn(String uDsn) {
        this.uDsn = uDsn;
    }

    public int getOrderTm() {
        return orderTm;
    }

    public void setOrderTm(int orderTm) {
        this.orderTm = orderTm;
    }

    public List<Label> getLi() {
        return li;
    }

    public void setLi(List<Label> li) {
        this.li = li;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
