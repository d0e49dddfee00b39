/*
 * Holds one sub-account of a user: its own key, the owning user key, the withdrawable balance, a
 * state code and the creation time. The accessors only copy values in and out, so no rule here
 * stops the balance going negative or changing while the state marks the account frozen or closed.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 子账户
 */
public class SubAccountTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String subAccountDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String userDsn; // :  INTEGER  NOT NULL,
    /**
     * A new instance has a null balance, not zero, so code that adds to it has to handle null
     * first.
     */
    protected BigDecimal cashamount; //可提现金额  NUMERIC(11,2),
    protected Short state; //0，有效/ 1，冻结/ 2，关闭
    protected Date createTime; // :  TIME NOT NULL,

    public SubAccountTbl() {
    }

    public String getSubAccountDsn() {
        return subAccountDsn;
    }

    public void setSubAccountDsn(String subAccountDsn) {
        this.subAccountDsn = subAccountDsn;
    }

    public String getUserDsn() {
        return userDsn;
    }

    public void setUserDsn(String userDsn) {
        this.userDsn = userDsn;
    }

    public BigDecimal getCashamount() {
        return cashamount;
    }

    public void setCashamount(BigDecimal cashamount) {
        this.cashamount = cashamount;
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
