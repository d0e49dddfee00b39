/*
 * Bank card entity that adds two short card-type codes, where 2 marks Alipay.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.UserInfoBankTbl;

/**
 * 银行卡信息表
 */
public class UserInfoBank extends UserInfoBankTbl {

    /**
     * BankType.
     * 卡的类型
     */
    public static final short BANK_TYPE_DEBITCARD = 1;//借记卡
    public static final short BANK_TYPE_ALIPAY = 2;

}
