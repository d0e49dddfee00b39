/*
 * Extends WorkSafePayTbl with boxed Short constants for four payment types and four payment flags;
 * the constructor only calls super.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.WorkSafePayTbl;

/**
 * 工作保险支付实体类
 */
public class WorkSafePay extends WorkSafePayTbl {

    // 付款类型
    public static final Short PAY_TYPE_UNIONPAY  = 1;  // 银联在线
    public static final Short PAY_TYPE_ALIPAY  = 2;
    public static final Short PAY_TYPE_REMITTANCE = 3;  // 对公汇款
    public static final Short PAY_TYPE_GLBPAY  = 4;  // 兼职支付

    // 付款标志
    public static final Short PAY_FLAG_NONE      = 0; // 未支付
    /**
     * Flags 0 to 3 fall in the autoboxing cache, but comparing a stored Short with equals avoids
     * depending on that cache.
     */
    public static final Short PAY_FLAG_FAIL      = 1; // 支付失败
    public static final Short PAY_FLAG_PAYIMG    = 2; // 已上传打款凭证
    public static final Short PAY_FLAG_SUCCESS   = 3; // 支付完成




    public WorkSafePay(){
        super();
    }
}
