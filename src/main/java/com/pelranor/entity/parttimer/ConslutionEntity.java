/*
 * Holds one record of 25 plain fields (amounts as doubles, identifiers and text as Strings, longs
 * ending in Dt, and int flags and states) and moves it between Android components as a Parcelable.
 * Callers fill it through the setters or the no-argument constructor. writeToParcel flattens the
 * fields in declaration order, and CREATOR rebuilds a copy through the Parcel constructor, which
 * reads them back in that same order. No method checks or derives any value, so whatever is set is
 * what gets sent and received.
 */
package com.pelranor.entity.parttimer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户申请作废
 */
public class ConslutionEntity implements Parcelable{
    /**
     * The double fields amt, discuAmt, insAmt, paidAmt and payAmt are stored and parcelled exactly
     * as set; nothing in this class rounds them or checks how they relate, for example whether
     * paidAmt exceeds payAmt.
     */
    private double amt;
    /**
     * String fields are null after the no-argument constructor; Parcel.writeString and readString
     * carry a null through, so a null that is sent comes back as null rather than an empty string.
     */
    private String ccDsn;
    private String crtDsn;
    /**
     * The long fields ending in Dt are kept as raw numbers with no conversion, and nothing checks
     * that discuStartDt comes before discuEndDt.
     */
    private long crtDt;
    private double discuAmt;
    private String discuCausation;
    private String discuDsn;
    private long discuEndDt;
    /**
     * The int fields discuFlag, discuState, num, payFlag and userType take any int; there is no
     * range or enum check, and a fresh instance holds 0 in each.
     */
    private int discuFlag;
    private long discuStartDt;
    private int discuState;
    private String dsn;
    private double insAmt;
    private String jobDsn;
    private String mmDsn;
    private String name;
    private int num;
    private double paidAmt;
    private double payAmt;
    private long payDt;
    private int payFlag;
    private String title;
    private String updDsn;
    private long updDt;
    private int userType;
    /**
     * Every getter and setter in this class reads or assigns one field directly with no
     * validation, so a value set here reaches writeToParcel unchanged.
     */
    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public String getCcDsn() {
        return ccDsn;
    }

    public void setCcDsn(String ccDsn) {
        this.ccDsn = ccDsn;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }

    public double getDiscuAmt() {
        return discuAmt;
    }

    public void setDiscuAmt(double discuAmt) {
        this.discuAmt = discuAmt;
    }

    public String getDiscuCausation() {
        return discuCausation;
    }

    public void setDiscuCausation(String discuCausation) {
        this.discuCausation = discuCausation;
    }

    public String getDiscuDsn() {
        return discuDsn;
    }

    public void setDiscuDsn(String discuDsn) {
        this.discuDsn = discuDsn;
    }

    public long getDiscuEndDt() {
        return discuEndDt;
    }

    public void setDiscuEndDt(long discuEndDt) {
        this.discuEndDt = discuEndDt;
    }

    public int getDiscuFlag() {
        return discuFlag;
    }

    public void setDiscuFlag(int discuFlag) {
        this.discuFlag = discuFlag;
    }

    public long getDiscuStartDt() {
        return discuStartDt;
    }

    public void setDiscuStartDt(long discuStartDt) {
        this.discuStartDt = discuStartDt;
    }

    public int getDiscuState() {
        return discuState;
    }

    public void setDiscuState(int discuState) {
        this.discuState = discuState;
    }

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public double getInsAmt() {
        return insAmt;
    }

    public void setInsAmt(double insAmt) {
        this.insAmt = insAmt;
    }

    public String getJobDsn() {
        return jobDsn;
    }

    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
    }

    public String getMmDsn() {
        return mmDsn;
    }

    public void setMmDsn(String mmDsn) {
        this.mmDsn = mmDsn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(double paidAmt) {
        this.paidAmt = paidAmt;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    public long getPayDt() {
        return payDt;
    }

    public void setPayDt(long payDt) {
        this.payDt = payDt;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }

    public long getUpdDt() {
        return updDt;
    }

    public void setUpdDt(long updDt) {
        this.updDt = updDt;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is not
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel keeps no field names, only a sequence of typed values, so this order must match the
     * Parcel constructor write for write and type for type. For example, amt goes out first as a
     * double and is read first with readDouble. If a String were inserted after crtDt here but not
     * in the constructor, discuAmt would be read from that String's bytes and every later field
     * would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amt);
        dest.writeString(this.ccDsn);
        dest.writeString(this.crtDsn);
        dest.writeLong(this.crtDt);
        dest.writeDouble(this.discuAmt);
        dest.writeString(this.discuCausation);
        dest.writeString(this.discuDsn);
        dest.writeLong(this.discuEndDt);
        dest.writeInt(this.discuFlag);
        dest.writeLong(this.discuStartDt);
        dest.writeInt(this.discuState);
        dest.writeString(this.dsn);
        dest.writeDouble(this.insAmt);
        dest.writeString(this.jobDsn);
        dest.writeString(this.mmDsn);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeDouble(this.paidAmt);
        dest.writeDouble(this.payAmt);
        dest.writeLong(this.payDt);
        dest.writeInt(this.payFlag);
        dest.writeString(this.title);
        dest.writeString(this.updDsn);
        dest.writeLong(this.updDt);
        dest.writeInt(this.userType);
    }

    /**
     * Leaves all fields at Java defaults (0, 0.0 or null) for callers that build the record
     * through the setters.
     */
    public ConslutionEntity() {
    }

    /**
     * Reads the 25 values back in exactly the order writeToParcel wrote them. It is protected, so
     * code outside the package and its subclasses obtains instances through CREATOR.
     */
    protected ConslutionEntity(Parcel in) {
        this.amt = in.readDouble();
        this.ccDsn = in.readString();
        this.crtDsn = in.readString();
        this.crtDt = in.readLong();
        this.discuAmt = in.readDouble();
        this.discuCausation = in.readString();
        this.discuDsn = in.readString();
        this.discuEndDt = in.readLong();
        this.discuFlag = in.readInt();
        this.discuStartDt = in.readLong();
        this.discuState = in.readInt();
        this.dsn = in.readString();
        this.insAmt = in.readDouble();
        this.jobDsn = in.readString();
        this.mmDsn = in.readString();
        this.name = in.readString();
        this.num = in.readInt();
        this.paidAmt = in.readDouble();
        this.payAmt = in.readDouble();
        this.payDt = in.readLong();
        this.payFlag = in.readInt();
        this.title = in.readString();
        this.updDsn = in.readString();
        this.updDt = in.readLong();
        this.userType = in.readInt();
    }

    /**
     * Android finds this public static field by name when unparcelling. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of the requested size with null
     * slots, so a size of 3 gives three empty slots.
     */
    public static final Parcelable.Creator<ConslutionEntity> CREATOR = new Parcelable.Creator<ConslutionEntity>() {
        @Override
        public ConslutionEntity createFromParcel(Parcel source) {
            return new ConslutionEntity(source);
        }

        @Override
        public ConslutionEntity[] newArray(int size) {
            return new ConslutionEntity[size];
        }
    };
}
