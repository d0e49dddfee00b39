/*
 * Serializable row of the bank table: id, name, type flag, two icon urls and a creation time,
 * reached only through getters and setters. Fields are protected and boxed, so subclasses can read
 * them directly and each is null until set.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.util.Date;

/**
 * 银行卡信息表
 */
public class BankTypeTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String bankTypeDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String bankName; // :  VARCHAR(200),
    /**
     * Boxed Short: compare with equals, and note that unboxing a null value throws
     * NullPointerException.
     */
    protected Short bankType; //0，行内/ 1，外部行
    protected String url; //银行图标  VARCHAR(1000),
    /**
     * The class stores both icon variants and does not choose between them.
     */
    protected String urlBlue; //银行图标（蓝）  VARCHAR(1000),
    /**
     * The getter returns the stored Date object itself, so changing it changes this record.
     */
    protected Date createTime; // :  TIME NOT NULL,

    public BankTypeTbl() {
    }

    public String getBankTypeDsn() {
        return bankTypeDsn;
    }

    public void setBankTypeDsn(String bankTypeDsn) {
        this.bankTypeDsn = bankTypeDsn;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Short getBankType() {
        return bankType;
    }

    public void setBankType(Short bankType) {
        this.bankType = bankType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlBlue() {
        return urlBlue;
    }

    public void setUrlBlue(String urlBlue) {
        this.urlBlue = urlBlue;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
