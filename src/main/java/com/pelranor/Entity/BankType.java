/*
 * Bank card table entity that adds two short codes telling inline bank types from external ones.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.BankTypeTbl;

/**
 * 银行卡信息表
 */
public class BankType extends BankTypeTbl {

    protected static final short BANK_TYPE_Inline = 0;
    protected static final short BANK_TYPE_EXTERNAL = 1;


}
