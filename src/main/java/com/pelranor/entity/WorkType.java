/*
 * Describes a named type entry that is stored through xUtils in a table named worktype and passed
 * between components as a Parcelable. Its isCheck flag is kept only in memory and in the Parcel,
 * not in the table.
 */
package com.pelranor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

@Table(name = "worktype")
public class WorkType implements Parcelable {

    /**
     * The table key is crtDsn, not dsn, and it is not generated. The two-argument constructor
     * leaves it null until setCrtDsn runs.
     */
    @Id
    @NoAutoIncrement
    private String crtDsn;
    private long crtDt;
    private String dsn;
    private String jobTypeName;
    /**
     * Transient keeps isCheck out of the table, so a row loaded from the database starts with it
     * false.
     */
    @Transient
    private boolean isCheck;

    public WorkType(String dsn, String jobTypeName) {
        this.jobTypeName = jobTypeName;
        this.dsn = dsn;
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

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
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

    public String getJobTypeName() {
        return jobTypeName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.crtDsn);
        dest.writeLong(this.crtDt);
        dest.writeString(this.dsn);
        dest.writeString(this.jobTypeName);
        // The boolean is sent as one byte, 1 or 0, and the Parcel constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public WorkType() {
    }

    protected WorkType(Parcel in) {
        this.crtDsn = in.readString();
        this.crtDt = in.readLong();
        this.dsn = in.readString();
        this.jobTypeName = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkType> CREATOR = new Parcelable.Creator<WorkType>() {
        @Override
        public WorkType createFromParcel(Parcel source) {
            return new WorkType(source);
        }

        @Override
        public WorkType[] newArray(int size) {
            return new WorkType[size];
        }
    };
}
