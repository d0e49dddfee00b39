/*
 * Describes one payout account bound to a sub-account, either a bank card or an Alipay account
 * according to the card type code, with the bank name, card number, holder name and two icon
 * links. Because it extends SugarRecord, it can be persisted to the device's local SQLite database
 * through that ORM, which derives table columns from these field names. Besides that, it has only
 * plain getter and setter pairs.
 */
package com.pelranor.Entity.Super;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.Date;

/**
 * 提现账户
 */
public class SubAccountBindCardTbl extends SugarRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This String key is separate from the numeric id that SugarRecord itself assigns on save;
     * this class does not link the two.
     */
    protected String subAccountBindCardDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String subAccountDsn; // :  INTEGER  NOT NULL,
    protected Short cardType; //类型：1，银行卡/ 2，支付宝
    protected Short bankType; //0，行内/ 1，外部行
    protected String bankname; // :  VARCHAR(200),
    protected String bankcardno; // :  VARCHAR(200),
    protected String bankcardname; //持卡人  VARCHAR(200),
    protected String url; //银行图标  VARCHAR(1000),
    protected String urlBlue; //银行图标（蓝）  VARCHAR(1000),
    protected Date createTime; // :  TIME NOT NULL,

    /**
     * Calling super() keeps SugarRecord's own initialisation, and the ORM needs this public
     * no-argument constructor to rebuild rows into objects.
     */
    public SubAccountBindCardTbl() {
        super();
    }

    public String getSubAccountBindCardDsn() {
        return subAccountBindCardDsn;
    }

    public void setSubAccountBindCardDsn(String subAccountBindCardDsn) {
        this.subAccountBindCardDsn = subAccountBindCardDsn;
    }

    public String getSubAccountDsn() {
        return subAccountDsn;
    }

    public void setSubAccountDsn(String subAccountDsn) {
        this.subAccountDsn = subAccountDsn;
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

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getBankcardname() {
        return bankcardname;
    }

    public void setBankcardname(String bankcardname) {
        this.bankcardname = bankcardname;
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
