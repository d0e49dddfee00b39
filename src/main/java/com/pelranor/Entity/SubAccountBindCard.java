/*
 * Withdrawal account row from the superclass, with codes for the card type (bank 1, Alipay 2) and
 * for whether the bank is in-house (0) or external (1).
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.SubAccountBindCardTbl;

/**
 * 提现账户
 */
public class SubAccountBindCard extends SubAccountBindCardTbl {

    /**
     * 类型
     */
    public static final Short CARD_TYPE_BANK = (short) 1;
    public static final Short CARD_TYPE_ALIPAY = (short) 2;

    /**
     * Bank_Type
     */
    public static final Short BANK_TYPE_Inline = (short) 0; //行内
    public static final Short BANK_TYPEE_EXTERNAL = (short) 1; //外部行
}
