/*
 * Records one movement on a sub-account's balance: the owning sub-account key, an income or
 * expense flag, the amount, the channel codes and the creation time. The getters and setters store
 * and return values unchanged. Nothing here makes the amount negative for an expense, so the
 * direction of a movement is read from seqflag alone.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 子账户流水
 */
public class SubAccountSeqTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String subAccountSeqDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String subAccountDsn; // :  INTEGER  NOT NULL,
    protected Short seqflag; //0，收入/ 1，支出
    protected BigDecimal amount; // :  NUMERIC(11,2)  NOT NULL,
    /**
     * cardType and bankType reuse the codes of the bind-card record and are copied into each row
     * rather than referenced, so later edits to a card do not change past rows.
     */
    protected Short cardType; //类型：1，银行卡/ 2，支付宝
    protected Short bankType; //0，行内/ 1，外部行
    protected Date createTime; // :  TIME NOT NULL,

    public SubAccountSeqTbl() {
    }

    public String getSubAccountSeqDsn() {
        return subAccountSeqDsn;
    }

    public void setSubAccountSeqDsn(String subAccountSeqDsn) {
        this.subAccountSeqDsn = subAccountSeqDsn;
    }

    public String getSubAccountDsn() {
        return subAccountDsn;
    }

    public void setSubAccountDsn(String subAccountDsn) {
        this.subAccountDsn = subAccountDsn;
    }

    public Short getSeqflag() {
        return seqflag;
    }

    public void setSeqflag(Short seqflag) {
        this.seqflag = seqflag;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Short getCardType() {
        return cardType;
    }

    public void setCardType(Short cardType) {
        this.cardType = cardType;
    }

    public Short getBankType() {
        return bankType;
    }

    public void setBankType(Short bankType) {
        this.bankType = bankType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
