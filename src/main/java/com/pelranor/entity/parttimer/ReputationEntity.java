/*
 * Holds one string and four int values and moves them between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR hands the Parcel to the
 * protected constructor, which reads them back in that same order. Any new field must be added at
 * the same position on both sides.
 */
package com.pelranor.entity.parttimer;

import android.os.Parcel;
import android.os.Parcelable;

public class ReputationEntity implements Parcelable {

    /**
     * The only String field, so it goes through writeString and comes back as null if it was never
     * set.
     */
    private String assessMAverage;
    private int assessMBadnum;
    private int assessMNum;
    private int assessMScorenum;
    private int assessMTotal;

    public void setAssessMAverage(String assessMAverage) {
        this.assessMAverage = assessMAverage;
    }

    public void setAssessMBadnum(int assessMBadnum) {
        this.assessMBadnum = assessMBadnum;
    }

    public void setAssessMNum(int assessMNum) {
        this.assessMNum = assessMNum;
    }

    public void setAssessMScorenum(int assessMScorenum) {
        this.assessMScorenum = assessMScorenum;
    }

    public void setAssessMTotal(int assessMTotal) {
        this.assessMTotal = assessMTotal;
    }

    public String getAssessMAverage() {
        return assessMAverage;
    }

    public int getAssessMBadnum() {
        return assessMBadnum;
    }

    public int getAssessMNum() {
        return assessMNum;
    }

    public int getAssessMScorenum() {
        return assessMScorenum;
    }

    public int getAssessMTotal() {
        return assessMTotal;
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: the constructor reads one string, then four ints, so a
        // write added or moved here without the matching read shifts every later value.
        dest.writeString(this.assessMAverage);
        dest.writeInt(this.assessMBadnum);
        dest.writeInt(this.assessMNum);
        dest.writeInt(this.assessMScorenum);
        dest.writeInt(this.assessMTotal);
    }

    /**
     * Leaves the string null and the ints zero until the setters fill them.
     */
    public ReputationEntity() {
    }

    protected ReputationEntity(Parcel in) {
        this.assessMAverage = in.readString();
        this.assessMBadnum = in.readInt();
        this.assessMNum = in.readInt();
        this.assessMScorenum = in.readInt();
        this.assessMTotal = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparcelling; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Creator<ReputationEntity> CREATOR = new Creator<ReputationEntity>() {
        @Override
        public ReputationEntity createFromParcel(Parcel source) {
            return new ReputationEntity(source);
        }

        @Override
        public ReputationEntity[] newArray(int size) {
            return new ReputationEntity[size];
        }
    };
}
