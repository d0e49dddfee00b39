/*
 * Holds the two-sided assessment of one order item as a serializable bean: for each party a
 * comment text, a score, a label string and the time that side commented, plus creation and update
 * stamps. The C and M field groups mirror each other and are set independently, so one side can be
 * filled while the other stays null.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.util.Date;

public class WorkAssessTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String workAssessDsn; // :  INTEGER  NOT NULL auto_increment,
    /**
     * Links to the order item by its string key; nothing here checks that the item exists.
     */
    protected String orderItemDsn; // :  INTEGER  NOT NULL,
    protected String assessC; // :  VARCHAR(2000),
    /**
     * Scores are boxed Short and stay null until set, which keeps an unset score distinct from a
     * stored 0.
     */
    protected Short assessCNo; // :  varchar(50)  NOT NULL,
    // 标签字段，求职者的
    protected String assessLabelC;
    protected String assessM; // :  VARCHAR(2000),
    protected Short assessMNo; // :  varchar(50)  NOT NULL,
    // 标签字段，雇主的
    protected String assessLabelM;

    /**
     * Each side's time is separate from updateTime, so setting a comment time leaves updateTime
     * unchanged.
     */
    protected Date assessCTime;//求职者的评论时间
    protected Date assessMTime;//雇主的评论时间

    /**
     * Both stamps are mutable Date objects shared with callers through the getters, so editing a
     * returned value changes this record.
     */
    protected Date createTime; // :  TIME NOT NULL,
    protected Date updateTime; // :  TIME NOT NULL,

    /**
     * Leaves every field null.
     */
    public WorkAssessTbl() {
    }

    public String getWorkAssessDsn() {
        return workAssessDsn;
    }

    public void setWorkAssessDsn(String workAssessDsn) {
        this.workAssessDsn = workAssessDsn;
    }

    public String getOrderItemDsn() {
        return orderItemDsn;
    }

    public void setOrderItemDsn(String orderItemDsn) {
        this.orderItemDsn = orderItemDsn;
    }

    public String getAssessC() {
        return assessC;
    }

    public void setAssessC(String assessC) {
        this.assessC = assessC;
    }

    public Short getAssessCNo() {
        return assessCNo;
    }

    public void setAssessCNo(Short assessCNo) {
        this.assessCNo = assessCNo;
    }

    public String getAssessM() {
        return assessM;
    }

    public void setAssessM(String assessM) {
        this.assessM = assessM;
    }

    public Short getAssessMNo() {
        return assessMNo;
    }

    public void setAssessMNo(Short assessMNo) {
        this.assessMNo = assessMNo;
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

    public Date getAssessCTime() {
        return assessCTime;
    }

    public void setAssessCTime(Date assessCTime) {
        this.assessCTime = assessCTime;
    }

    public Date getAssessMTime() {
        return assessMTime;
    }

    public void setAssessMTime(Date assessMTime) {
        this.assessMTime = assessMTime;
    }

    public String getAssessLabelC() {
        return assessLabelC;
    }

    public void setAssessLabelC(String assessLabelC) {
        this.assessLabelC = assessLabelC;
    }

    public String getAssessLabelM() {
        return assessLabelM;
    }

    public void setAssessLabelM(String assessLabelM) {
        this.assessLabelM = assessLabelM;
    }
}
