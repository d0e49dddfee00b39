/*
 * Carries one record about a person tied to a job as plain fields and makes it passable through an
 * Android Parcel. Instances are filled through setters or rebuilt by CREATOR from a Parcel written
 * by writeToParcel. The Parcel constructor must read the fields in exactly the order and types the
 * writer uses.
 */
package com.pelranor.entity.parttimer;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonEntity implements Parcelable{
    /**
     * ccAgreementNum : 0
     * crtDsn : string
     * crtDt : 0
     * dsn : string
     * head : string
     * jobDsn : string
     * jobDt : 0
     * jobListDsn : string
     * mmDsn : string
     * name : string
     * optCFlag : 0
     * optMFlag : 0
     * payFalg : 0
     * startDt : 0
     * updDsn : string
     * updDt : 0
     * userName : string
     * uuDsn : string
     * workDsn : string
     */

    private int ccAgreementNum;
    private String crtDsn;
    /**
     * crtDt and jobDt are long and use writeLong/readLong, while startDt and updDt are int and use
     * writeInt/readInt; each Parcel call follows its field's Java type, so changing a type means
     * changing both calls.
     */
    private long crtDt;
    private String dsn;
    private String head;
    private String jobDsn;
    private long jobDt;
    private String jobListDsn;
    private String mmDsn;
    private String name;
    private int optCFlag;
    private int optMFlag;
    private int payFalg;
    private int startDt;
    private String updDsn;
    private int updDt;
    private String userName;
    private String uuDsn;
    private String workDsn;

    /**
     * All fields start at their defaults, 0 for numbers and null for Strings, until setters run.
     */
    public PersonEntity() {
    }

    /**
     * Reads nineteen values in the writer's sequence, starting with an int, a String and a long. A
     * type or order change on only one side shifts every later field and corrupts their values.
     */
    protected PersonEntity(Parcel in) {
        ccAgreementNum = in.readInt();
        crtDsn = in.readString();
        crtDt = in.readLong();
        dsn = in.readString();
        head = in.readString();
        jobDsn = in.readString();
        jobDt = in.readLong();
        jobListDsn = in.readString();
        mmDsn = in.readString();
        name = in.readString();
        optCFlag = in.readInt();
        optMFlag = in.readInt();
        payFalg = in.readInt();
        startDt = in.readInt();
        updDsn = in.readString();
        updDt = in.readInt();
        userName = in.readString();
        uuDsn = in.readString();
        workDsn = in.readString();
    }

    /**
     * This is the public static CREATOR that Android finds by name to rebuild PersonEntity objects
     * from a Parcel. newArray returns a null-filled array of the requested size.
     */
    public static final Creator<PersonEntity> CREATOR = new Creator<PersonEntity>() {
        @Override
        public PersonEntity createFromParcel(Parcel in) {
            return new PersonEntity(in);
        }

        @Override
        public PersonEntity[] newArray(int size) {
            return new PersonEntity[size];
        }
    };
    /**
     * Setters store values without checks, including null, empty strings and negative numbers, and
     * those values are written to the Parcel as they are.
     */
    public void setCcAgreementNum(int ccAgreementNum) {
        this.ccAgreementNum = ccAgreementNum;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
    }

    public void setJobDt(long jobDt) {
        this.jobDt = jobDt;
    }

    public void setJobListDsn(String jobListDsn) {
        this.jobListDsn = jobListDsn;
    }

    public void setMmDsn(String mmDsn) {
        this.mmDsn = mmDsn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptCFlag(int optCFlag) {
        this.optCFlag = optCFlag;
    }

    public void setOptMFlag(int optMFlag) {
        this.optMFlag = optMFlag;
    }

    public void setPayFalg(int payFalg) {
        this.payFalg = payFalg;
    }

    public void setStartDt(int startDt) {
        this.startDt = startDt;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }

    public void setUpdDt(int updDt) {
        this.updDt = updDt;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuDsn(String uuDsn) {
        this.uuDsn = uuDsn;
    }

    public void setWorkDsn(String workDsn) {
        this.workDsn = workDsn;
    }

    /**
     * Getters return the stored values directly, and unset fields return their defaults.
     */
    public int getCcAgreementNum() {
        return ccAgreementNum;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public long getCrtDt() {
        return crtDt;
    }

    public String getDsn() {
        return dsn;
    }

    public String getHead() {
        return head;
    }

    public String getJobDsn() {
        return jobDsn;
    }

    public long getJobDt() {
        return jobDt;
    }

    public String getJobListDsn() {
        return jobListDsn;
    }

    public String getMmDsn() {
        return mmDsn;
    }

    public String getName() {
        return name;
    }

    public int getOptCFlag() {
        return optCFlag;
    }

    public int getOptMFlag() {
        return optMFlag;
    }

    public int getPayFalg() {
        return payFalg;
    }

    public int getStartDt() {
        return startDt;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public int getUpdDt() {
        return updDt;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuDsn() {
        return uuDsn;
    }

    public String getWorkDsn() {
        return workDsn;
    }


    /**
     * Returning 0 means there are no file descriptors to flag; every field is an int, a long or a
     * String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order and ignores flags. Any added, removed or retyped
     * field must be changed here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ccAgreementNum);
        dest.writeString(crtDsn);
        dest.writeLong(crtDt);
        dest.writeString(dsn);
        dest.writeString(head);
        dest.writeString(jobDsn);
        dest.writeLong(jobDt);
        dest.writeString(jobListDsn);
        dest.writeString(mmDsn);
        dest.writeString(name);
        dest.writeInt(optCFlag);
        dest.writeInt(optMFlag);
        dest.writeInt(payFalg);
        dest.writeInt(startDt);
        dest.writeString(updDsn);
        dest.writeInt(updDt);
        dest.writeString(userName);
        dest.writeString(uuDsn);
        dest.writeString(workDsn);
    }
}
