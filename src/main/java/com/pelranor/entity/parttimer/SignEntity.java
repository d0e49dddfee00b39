/*
 * Holds a flat record of 43 fields (strings, ints and longs) and moves it between Android
 * components as a Parcelable. Each field has a plain getter and setter with no checks, so any
 * value, including a null string, is stored as given. writeToParcel writes the fields one after
 * another, and CREATOR passes the Parcel to the protected constructor, which reads them back in
 * exactly the same order and with the same primitive width. No names or counts go into the Parcel,
 * so keeping those two lists aligned is the only thing that puts each value back in its own field.
 */
package com.pelranor.entity.parttimer;

import android.os.Parcel;
import android.os.Parcelable;

public class SignEntity implements Parcelable {

    /**
     * Fields ending in Dt are split between int (this one, assessCDt, optCDt, optMDt, payCDt,
     * startDt, updDt) and long (assessMDt, crtDt, insMDt, jobDt, loginCDt, loginMDt). The declared
     * type decides which Parcel call pair carries each one.
     */
    private int alarmMDt;
    private int alarmMFlag;
    private String alarmMNote;
    private String assessC;
    private int assessCDt;
    private int assessCNo;
    private String assessM;
    /**
     * A long, so it can hold a value above 2147483647, which the int-typed assessCDt cannot. Its
     * Parcel slot is written and read as a long.
     */
    private long assessMDt;
    private int assessMNo;
    private String ccDsn;
    private String crtDsn;
    private long crtDt;
    private String dsn;
    private long insMDt;
    /**
     * Unlike alarmMFlag, loginCFlag, loginMFlag, optCFlag, optMFlag and payCFlag, which are int,
     * this field is a long. writeToParcel and the constructor use writeLong and readLong for it to
     * match.
     */
    private long insMFlag;
    private String insMNote;
    private String jobDsn;
    private long jobDt;
    private String jobListDsn;
    private String jobName;
    private long loginCDt;
    private int loginCFlag;
    private String loginCNode;
    private long loginMDt;
    private int loginMFlag;
    private String loginMNote;
    private int optCDt;
    private int optCFlag;
    private int optMDt;
    private int optMFlag;
    private String orDsn;
    private String payCDsn;
    private int payCDt;
    private int payCFlag;
    private int payFalg;
    private int payState;
    private int rtnState;
    private int startDt;
    private String title;
    private String updDsn;
    private int updDt;
    private String uuDsn;
    private String workDsn;


    public int getAlarmMDt() {
        return alarmMDt;
    }

    /**
     * Stores the value as given; no setter in this class performs range or null checks, so
     * validation is the caller's job.
     */
    public void setAlarmMDt(int alarmMDt) {
        this.alarmMDt = alarmMDt;
    }

    public int getAlarmMFlag() {
        return alarmMFlag;
    }

    public void setAlarmMFlag(int alarmMFlag) {
        this.alarmMFlag = alarmMFlag;
    }

    public String getAlarmMNote() {
        return alarmMNote;
    }

    public void setAlarmMNote(String alarmMNote) {
        this.alarmMNote = alarmMNote;
    }

    public String getAssessC() {
        return assessC;
    }

    public void setAssessC(String assessC) {
        this.assessC = assessC;
    }

    public int getAssessCDt() {
        return assessCDt;
    }

    public void setAssessCDt(int assessCDt) {
        this.assessCDt = assessCDt;
    }

    public int getAssessCNo() {
        return assessCNo;
    }

    public void setAssessCNo(int assessCNo) {
        this.assessCNo = assessCNo;
    }

    public String getAssessM() {
        return assessM;
    }

    public void setAssessM(String assessM) {
        this.assessM = assessM;
    }

    public long getAssessMDt() {
        return assessMDt;
    }

    public void setAssessMDt(long assessMDt) {
        this.assessMDt = assessMDt;
    }

    public int getAssessMNo() {
        return assessMNo;
    }

    public void setAssessMNo(int assessMNo) {
        this.assessMNo = assessMNo;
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

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public long getInsMDt() {
        return insMDt;
    }

    public void setInsMDt(long insMDt) {
        this.insMDt = insMDt;
    }

    public long getInsMFlag() {
        return insMFlag;
    }

    /**
     * Takes a long to match the field; passing an int widens it without loss.
     */
    public void setInsMFlag(long insMFlag) {
        this.insMFlag = insMFlag;
    }

    public String getInsMNote() {
        return insMNote;
    }

    public void setInsMNote(String insMNote) {
        this.insMNote = insMNote;
    }

    public String getJobDsn() {
        return jobDsn;
    }

    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
    }

    public long getJobDt() {
        return jobDt;
    }

    public void setJobDt(long jobDt) {
        this.jobDt = jobDt;
    }

    public String getJobListDsn() {
        return jobListDsn;
    }

    public void setJobListDsn(String jobListDsn) {
        this.jobListDsn = jobListDsn;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public long getLoginCDt() {
        return loginCDt;
    }

    public void setLoginCDt(long loginCDt) {
        this.loginCDt = loginCDt;
    }

    public int getLoginCFlag() {
        return loginCFlag;
    }

    public void setLoginCFlag(int loginCFlag) {
        this.loginCFlag = loginCFlag;
    }

    public String getLoginCNode() {
        return loginCNode;
    }

    public void setLoginCNode(String loginCNode) {
        this.loginCNode = loginCNode;
    }

    public long getLoginMDt() {
        return loginMDt;
    }

    public void setLoginMDt(long loginMDt) {
        this.loginMDt = loginMDt;
    }

    public int getLoginMFlag() {
        return loginMFlag;
    }

    public void setLoginMFlag(int loginMFlag) {
        this.loginMFlag = loginMFlag;
    }

    public String getLoginMNote() {
        return loginMNote;
    }

    public void setLoginMNote(String loginMNote) {
        this.loginMNote = loginMNote;
    }

    public int getOptCDt() {
        return optCDt;
    }

    public void setOptCDt(int optCDt) {
        this.optCDt = optCDt;
    }

    public int getOptCFlag() {
        return optCFlag;
    }

    public void setOptCFlag(int optCFlag) {
        this.optCFlag = optCFlag;
    }

    public int getOptMDt() {
        return optMDt;
    }

    public void setOptMDt(int optMDt) {
        this.optMDt = optMDt;
    }

    public int getOptMFlag() {
        return optMFlag;
    }

    public void setOptMFlag(int optMFlag) {
        this.optMFlag = optMFlag;
    }

    public String getOrDsn() {
        return orDsn;
    }

    public void setOrDsn(String orDsn) {
        this.orDsn = orDsn;
    }

    public String getPayCDsn() {
        return payCDsn;
    }

    public void setPayCDsn(String payCDsn) {
        this.payCDsn = payCDsn;
    }

    public int getPayCDt() {
        return payCDt;
    }

    public void setPayCDt(int payCDt) {
        this.payCDt = payCDt;
    }

    public int getPayCFlag() {
        return payCFlag;
    }

    public void setPayCFlag(int payCFlag) {
        this.payCFlag = payCFlag;
    }

    public int getPayFalg() {
        return payFalg;
    }

    public void setPayFalg(int payFalg) {
        this.payFalg = payFalg;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getRtnState() {
        return rtnState;
    }

    public void setRtnState(int rtnState) {
        this.rtnState = rtnState;
    }

    public int getStartDt() {
        return startDt;
    }

    public void setStartDt(int startDt) {
        this.startDt = startDt;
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

    public int getUpdDt() {
        return updDt;
    }

    public void setUpdDt(int updDt) {
        this.updDt = updDt;
    }

    public String getUuDsn() {
        return uuDsn;
    }

    public void setUuDsn(String uuDsn) {
        this.uuDsn = uuDsn;
    }

    public String getWorkDsn() {
        return workDsn;
    }

    public void setWorkDsn(String workDsn) {
        this.workDsn = workDsn;
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel layout, and the constructor must read each field with the
        // matching call at the same position. For example, writing a new value between assessC and
        // assessCDt without reading it at that point in the constructor would make assessCDt and
        // every later field take the wrong data.
        dest.writeInt(this.alarmMDt);
        dest.writeInt(this.alarmMFlag);
        // writeString accepts null, and the constructor's readString returns null for it, so an
        // unset note survives the round trip as null rather than an empty string.
        dest.writeString(this.alarmMNote);
        dest.writeString(this.assessC);
        dest.writeInt(this.assessCDt);
        dest.writeInt(this.assessCNo);
        dest.writeString(this.assessM);
        // This is the first long in the sequence. The reading side must use readLong here, because
        // readInt would consume too little and put every following read out of step.
        dest.writeLong(this.assessMDt);
        dest.writeInt(this.assessMNo);
        dest.writeString(this.ccDsn);
        dest.writeString(this.crtDsn);
        dest.writeLong(this.crtDt);
        dest.writeString(this.dsn);
        dest.writeLong(this.insMDt);
        // Written as a long because the field is long, although the neighbouring flags are written
        // with writeInt.
        dest.writeLong(this.insMFlag);
        dest.writeString(this.insMNote);
        dest.writeString(this.jobDsn);
        dest.writeLong(this.jobDt);
        dest.writeString(this.jobListDsn);
        dest.writeString(this.jobName);
        dest.writeLong(this.loginCDt);
        dest.writeInt(this.loginCFlag);
        dest.writeString(this.loginCNode);
        dest.writeLong(this.loginMDt);
        dest.writeInt(this.loginMFlag);
        dest.writeString(this.loginMNote);
        dest.writeInt(this.optCDt);
        dest.writeInt(this.optCFlag);
        dest.writeInt(this.optMDt);
        dest.writeInt(this.optMFlag);
        dest.writeString(this.orDsn);
        dest.writeString(this.payCDsn);
        dest.writeInt(this.payCDt);
        dest.writeInt(this.payCFlag);
        dest.writeInt(this.payFalg);
        dest.writeInt(this.payState);
        dest.writeInt(this.rtnState);
        dest.writeInt(this.startDt);
        dest.writeString(this.title);
        dest.writeString(this.updDsn);
        dest.writeInt(this.updDt);
        dest.writeString(this.uuDsn);
        // This is the last value written, and the constructor ends with the matching readString
        // for workDsn.
        dest.writeString(this.workDsn);
    }

    /**
     * Leaves strings null and numbers zero until the setters are called.
     */
    public SignEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Because it is protected,
     * rebuilding from outside the package or subclasses goes through CREATOR.
     */
    protected SignEntity(Parcel in) {
        this.alarmMDt = in.readInt();
        this.alarmMFlag = in.readInt();
        this.alarmMNote = in.readString();
        this.assessC = in.readString();
        this.assessCDt = in.readInt();
        this.assessCNo = in.readInt();
        this.assessM = in.readString();
        // Matches writeLong(assessMDt); both sides treat this slot as 64 bits.
        this.assessMDt = in.readLong();
        this.assessMNo = in.readInt();
        this.ccDsn = in.readString();
        this.crtDsn = in.readString();
        this.crtDt = in.readLong();
        this.dsn = in.readString();
        this.insMDt = in.readLong();
        // Read as a long to mirror writeLong(insMFlag); readInt here would split the value and
        // shift all later fields.
        this.insMFlag = in.readLong();
        this.insMNote = in.readString();
        this.jobDsn = in.readString();
        this.jobDt = in.readLong();
        this.jobListDsn = in.readString();
        this.jobName = in.readString();
        this.loginCDt = in.readLong();
        this.loginCFlag = in.readInt();
        this.loginCNode = in.readString();
        this.loginMDt = in.readLong();
        this.loginMFlag = in.readInt();
        this.loginMNote = in.readString();
        this.optCDt = in.readInt();
        this.optCFlag = in.readInt();
        this.optMDt = in.readInt();
        this.optMFlag = in.readInt();
        this.orDsn = in.readString();
        this.payCDsn = in.readString();
        this.payCDt = in.readInt();
        this.payCFlag = in.readInt();
        this.payFalg = in.readInt();
        this.payState = in.readInt();
        this.rtnState = in.readInt();
        this.startDt = in.readInt();
        this.title = in.readString();
        this.updDsn = in.readString();
        this.updDt = in.readInt();
        this.uuDsn = in.readString();
        // This closing read leaves the Parcel position where writeToParcel stopped.
        this.workDsn = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a SignEntity, for
     * example from Intent extras. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<SignEntity> CREATOR = new Creator<SignEntity>() {
        @Override
        public SignEntity createFromParcel(Parcel source) {
            return new SignEntity(source);
        }

        @Override
        public SignEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a Parcel carries an array
            // of these entities.
            return new SignEntity[size];
        }
    };
}
