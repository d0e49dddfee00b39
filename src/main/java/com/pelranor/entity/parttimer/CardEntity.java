/*
 * Holds a bank card's details as six strings, with no checks or formatting. Five fields have
 * setters, but dsn has only a getter, so nothing in this class assigns it and it stays null unless
 * it is filled from outside these methods.
 */
package com.pelranor.entity.parttimer;

/**
 * 绑定的银行卡
 */
public class CardEntity {
    private String dsn;
    private String bankCard; //卡号
    private String bank; //开户银行
    private String name; //持卡人
    private String documentNumber; //身份证号
    private String tel; //手机号

    public String getDsn() {
        return dsn;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBank() {
        return bank;
    }

    public String getName() {
        return name;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getTel() {
        return tel;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
