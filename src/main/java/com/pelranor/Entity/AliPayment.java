/*
 * Serializable holder for an Alipay payment: order info string, its signature and the total fee,
 * with a no-arg constructor and plain accessors.
 */
package com.pelranor.Entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 支付宝支付信息（服务器生成）
 */
public class AliPayment implements Serializable {

    /**
     * A fixed id keeps serialized instances compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String orderInfo; //订单信息
    private String sign; //签名
    /**
     * BigDecimal keeps the amount exact in decimal, so a fee such as 0.10 is not rounded the way a
     * double would be.
     */
    private BigDecimal totalFee; //支付金额

    public AliPayment() {
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }
}
