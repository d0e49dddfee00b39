/*
 * Work row from the superclass, with flag codes for complaint, retry and payment handling, and
 * extra fields for the due and sign-out dates, an assessment, a distress record and other values
 * carried with it. Most accessors read and write fields declared here. getAmount and setAmount use
 * the inherited amount field, while getDiscuDsn and setDiscuDsn are overridden to use this class's
 * own discuDsn.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.WorkTbl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 工作
 */
public class Work extends WorkTbl {

    /**
     * OPT标识
     */
    public static final Short OPTC_FLAG_AGREE = (short) 1;//投诉同意
    public static final Short OPTC_FLAG_NOTAGREE = (short) 2;//投诉不同意

    /**
     * The OPTM flag and the OPTM state each use 0 for none and 1 for agree.
     */
    public static final Short OPTM_FLAG_AGREE = (short) 1;//重试门槛同意
    public static final Short OPTM_FLAG_NONE = (short) 0;

    public static final Short OPTM_STATE_AGREE = (short) 1; //已重选
    public static final Short OPTM_STATE_NONE = (short) 0;

    public static final Short OPTC_FLAG_SUCCESS = (short) 2;//投诉判定成功
    public static final Short OPTC_FLAG_FAIL = (short) 3;//投诉判定失败

    /**
     * A PAY_FLAG of 1 means settled and 0 means not settled.
     */
    public static final Short PAY_FLAG_SUCCESS = (short) 1;//表示已经结算
    public static final Short PAY_FLAG_NONE = (short) 0;//表示未结算


    private Date startTm;//应到日期

    public Date getStartTm() {
        return startTm;
    }

    public void setStartTm(Date startTm) {
        this.startTm = startTm;
    }

    /**
     * endTm is declared further down; Java allows a method to use a field declared later in the
     * class.
     */
    public Date getEndTm() {
        return endTm;
    }

    public void setEndTm(Date endTm) {
        this.endTm = endTm;
    }

    private Date endTm;//签退日期
    private WorkAssess workAssess;
    private WorkDistress workDistress;

    /**
     * A single Date here, unlike the Date[] jobDate on OrderHead.
     */
    private Date jobDate;
    private String safeNo;
    private String name;
    /**
     * num and number are separate BigDecimal fields with no link between them here; both are null
     * until set.
     */
    private BigDecimal num;
    private String cau;
    private String assDsn;
    private BigDecimal number;

    public WorkDistress getWorkDistress() {
        return workDistress;
    }

    public void setWorkDistress(WorkDistress workDistress) {
        this.workDistress = workDistress;
    }

    public WorkAssess getWorkAssess() {
        return workAssess;
    }

    public void setWorkAssess(WorkAssess workAssess) {
        this.workAssess = workAssess;
    }

    public Date getJobDate() {
        return jobDate;
    }

    public void setJobDate(Date jobDate) {
        this.jobDate = jobDate;
    }

    public String getSafeNo() {
        return safeNo;
    }

    public void setSafeNo(String safeNo) {
        this.safeNo = safeNo;
    }

    /**
     * amount is not declared in this class, so this override reads and writes the field inherited
     * from the superclass directly.
     */
    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public String getCau() {
        return cau;
    }

    public void setCau(String cau) {
        this.cau = cau;
    }

    public String getAssDsn() {
        return assDsn;
    }

    public void setAssDsn(String assDsn) {
        this.assDsn = assDsn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNumber() {
        return number;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    /**
     * Declared here so the overridden accessors below keep discuDsn in this class instead of going
     * through the superclass accessors.
     */
    private String discuDsn;

    @Override
    public String getDiscuDsn() {
        return discuDsn;
    }

    @Override
    public void setDiscuDsn(String discuDsn) {
        this.discuDsn = discuDsn;
    }
}
