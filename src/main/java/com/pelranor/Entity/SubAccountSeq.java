/*
 * Sub-account flow row from the superclass that carries the same card and bank type codes, with
 * the same values, as SubAccountBindCard.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.SubAccountSeqTbl;

/**
 * 子账户流水
 */
public class SubAccountSeq extends SubAccountSeqTbl {


    /**
     * 类型
     */
    public static final Short CARD_TYPE_BANK = (short) 1;
    public static final Short CARD_TYPE_ALIPAY = (short) 2;
    public static final Short BANK_TYPE_Inline = (short) 0;
    public static final Short BANK_TYPEE_EXTERNAL = (short) 1;
}
