/*
 * Sub-account row from the superclass, with state codes 0 to 2 and three extra fields: its flow
 * entries and two BigDecimal totals.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.SubAccountTbl;

import java.math.BigDecimal;
import java.util.List;

/**
 * 子账户
 */
public class SubAccount extends SubAccountTbl {
    /**
     * 账户状态
     */
    public static final Short STATE_EFFECTIVE = (short) 0;  //有效
    public static final Short STATE_FREEZE = (short) 1;     //冻结
    public static final Short STATE_CLOSE = (short) 2;      //关闭
    protected List<SubAccountSeq> list; //账户流水
    /**
     * payAll and includeAll are only stored here; nothing in the class sums them from list, so
     * callers must fill them, and they stay null until set.
     */
    protected BigDecimal payAll;
    protected BigDecimal includeAll;

    public List<SubAccountSeq> getList() {
        return list;
    }

    public void setList(List<SubAccountSeq> list) {
        this.list = list;
    }

    public BigDecimal getPayAll() {
        return payAll;
    }

    public void setPayAll(BigDecimal payAll) {
        this.payAll = payAll;
    }

    public BigDecimal getIncludeAll() {
        return includeAll;
    }

    public void setIncludeAll(BigDecimal includeAll) {
        this.includeAll = includeAll;
    }
}
