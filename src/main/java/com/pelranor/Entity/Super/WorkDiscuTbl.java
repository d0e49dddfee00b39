/*
 * Stores one negotiation over a work record: its own key, the key of the work it belongs to, the
 * proposed amount, the stated reason, a state code and the creation time. Each field is only
 * stored and returned by its getter and setter pair.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 磋商
 */
public class WorkDiscuTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String discuDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String workDsn; // :  INTEGER  NOT NULL,
    /**
     * num is a money amount held as BigDecimal, so 80.00 keeps its two decimals; compare amounts
     * with compareTo.
     */
    protected BigDecimal num; //磋商金额  NUMERIC(11,2),
    protected String cau; //磋商原因  VARCHAR(2000),
    /**
     * No codes are listed for state, and nothing limits its values.
     */
    protected Short state; // :  INTEGER,
    protected Date createTime; // :  TIME NOT NULL,

    public WorkDiscuTbl() {
    }

    public String getDiscuDsn() {
        return discuDsn;
    }

    public void setDiscuDsn(String discuDsn) {
        this.discuDsn = discuDsn;
    }

    public String getWorkDsn() {
        return workDsn;
    }

    public void setWorkDsn(String workDsn) {
        this.workDsn = workDsn;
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

    public Short getState() {
        return state;
    }

    public void setState(Short state) {
        this.state = state;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
