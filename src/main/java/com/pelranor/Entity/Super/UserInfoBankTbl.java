/*
 * Links a user to a bank record and a card number as a serializable bean, with a short type code
 * saying which kind of account it is; the accessors only store and return values.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;

public class UserInfoBankTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String userInfoBankDsn; //  INTEGER  NOT NULL auto_increment,
    protected String userDsn; //  INTEGER  NOT NULL,
    protected String bankInfoDsn; //银行did NOT NULL,
    /**
     * The card number is kept as a String, so leading zeros and lengths beyond the long range
     * survive unchanged.
     */
    protected String bankCardNum; //银行卡卡号 NOT NULL,
    /**
     * Boxed Short, so an unset type is null rather than either of the listed codes.
     */
    protected Short type; //: 1 ，求职者银行卡/ 2，招聘者对公银行账号

    public UserInfoBankTbl(){
    }

    public String getUserInfoBankDsn() {
        return userInfoBankDsn;
    }

    public void setUserInfoBankDsn(String userInfoBankDsn) {
        this.userInfoBankDsn = userInfoBankDsn;
    }

    public String getUserDsn() {
        return userDsn;
    }

    public void setUserDsn(String userDsn) {
        this.userDsn = userDsn;
    }

    public String getBankInfoDsn() {
        return bankInfoDsn;
    }

    public void setBankInfoDsn(String bankInfoDsn) {
        this.bankInfoDsn = bankInfoDsn;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }
}
