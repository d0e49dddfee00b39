/*
 * Holds a bank code, a bank name and a selection flag, and lets them be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: code, name, then flag. A Parcel is read back in the order it was written, so a
 * mismatch would put values into the wrong fields.
 */
package com.pelranor.Wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *银行卡信息
 */
public class BankInfoEntity implements Parcelable {


    public BankInfoEntity(String bankDsn, String bank, boolean isChecked) {
        this.bankDsn = bankDsn;
        this.bank = bank;
        this.isChecked = isChecked;
    }

    /**
     * 银行代码
     */
    String bankDsn;
    /**
     * 银行名
     */
    String bank;
    /**
     * 是否选中
     */
    boolean isChecked;

    public String getBankDsn() {
        return bankDsn;
    }

    public void setBankDsn(String bankDsn) {
        this.bankDsn = bankDsn;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Two-argument form always starts unselected.
     */
    public BankInfoEntity(String bankDsn, String bank) {
        this.bankDsn = bankDsn;
        this.bank = bank;
        isChecked =false;
    }

    /**
     * Leaves both strings null and isChecked false.
     */
    public BankInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankDsn);
        dest.writeString(this.bank);
        // The flag is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected BankInfoEntity(Parcel in) {
        this.bankDsn = in.readString();
        this.bank = in.readString();
        // Any non-zero byte reads back as true.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android finds this creator through a public static field named CREATOR when it rebuilds the
     * object from a Parcel.
     */
    public static final Parcelable.Creator<BankInfoEntity> CREATOR = new Parcelable.Creator<BankInfoEntity>() {
        @Override
        public BankInfoEntity createFromParcel(Parcel source) {
            return new BankInfoEntity(source);
        }

        @Override
        public BankInfoEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill.
            return new BankInfoEntity[size];
        }
    };
}
