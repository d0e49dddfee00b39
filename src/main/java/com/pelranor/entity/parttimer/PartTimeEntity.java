/*
 * Holds one record of part-time job data as plain fields and lets Android pass it between
 * components through a Parcel. Callers fill it with the no-argument constructor and the setters,
 * or receive it rebuilt by CREATOR, which hands the Parcel to the protected constructor.
 * writeToParcel and that constructor form a pair: the constructor reads the fields back in exactly
 * the order and with exactly the Parcel types the writer used, so the two method bodies must be
 * edited together. toString renders every field in declaration order as one line of text.
 */
package com.pelranor.entity.parttimer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前类：兼职信息
 */

public class PartTimeEntity implements Parcelable{

    /**
     * Values such as amt, insAmt, insPrice, payAmt, price, rtnAmt and the totals are stored as
     * double and cross the Parcel with writeDouble/readDouble, so they keep binary floating-point
     * results; for example 0.1 plus 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double amt;
    private int area;
    private int assess_m_no;
    private String authDsn;
    private int authState;
    private int ccOnfirmNum;
    private String crtDsn;
    /**
     * crtDt, endDt and startDt are long and travel as 8-byte writeLong/readLong. Other time-named
     * fields such as endTime, startTime, payDt and updDt are int and travel as writeInt/readInt.
     * Changing a field's Java type means changing its Parcel call on both the write and the read
     * side.
     */
    private long crtDt;
    private int dateNum;
    private String discuFlag;
    private String discuState;
    private String dsn;
    private long endDt;
    private int endTime;
    private String head;
    private double insAmt;
    private double insPrice;
    private double insuranceTotal;
    private String jobContacts;
    private String jobDescription;
    private String jobDsn;
    private String jobDt;
    private int jobDtType;
    private String jobLList;
    private String jobName;
    private String jobOrderTitle;
    private String jobPlace;
    private String jobRList;
    private int jobState;
    private String jobTel;
    private String jobTitle;
    private String jobType;
    private String jobTypeName;

    private String loginCFlag;
    private String loginMFlag;
    /**
     * Coordinates are kept as String, not numbers, so a null or non-numeric text is stored and
     * passed through the Parcel unchanged; any conversion to a number happens outside this class.
     */
    private String mapLatitude;
    private String mapLongitude;
    private String name;
    private int num;
    private String orDsn;
    private double payAmt;
    private String payCFlag;
    private String payDsn;
    private int payDt;
    private int payFlag;
    private int postNum;
    private double price;

    /**
     * requestNum is a String, while count-like fields such as num and postNum are int, so it is
     * written with writeString and may hold any text, including null.
     */
    private String requestNum;
    private double rtnAmt;
    private double rtninsAmt;
    private int salartyType;
    private double salaryTotal;

    private String startDate;
    private long startDt;
    private int startTime;
    /**
     * statrtDt is a separate int field alongside the long startDt and the String startDate. Each
     * has its own setter, getter, Parcel slot and toString entry, so renaming or merging any of
     * them touches all of those places.
     */
    private int statrtDt;

    private String strDsn;
    private String tel;
    private double total;
    private String updDsn;
    private int updDt;

    private String userDsn;
    private String userName;
    private int userType;

    /**
     * Leaves every field at its Java default (0 for int and long, 0.0 for double, null for String)
     * until setters run. A Parcel written from such an object stores those defaults and reads them
     * back unchanged.
     */
    public PartTimeEntity() {
    }

    /**
     * Rebuilds an object from a Parcel positioned at data written by writeToParcel. Each read
     * consumes the next value in sequence, so the order here mirrors the writer call for call. If
     * one read used a different type than its write, for example readInt where writeLong was used,
     * every later field would be read from a shifted position and get wrong values. The
     * constructor is protected, so code outside the package and subclasses gets instances through
     * CREATOR or the public constructor.
     */
    protected PartTimeEntity(Parcel in) {
        this.amt = in.readDouble();
        this.area = in.readInt();
        this.assess_m_no = in.readInt();
        // readString returns null for a String that was written as null, so nullable text fields
        // survive the round trip as null rather than as an empty string.
        this.authDsn = in.readString();
        this.authState = in.readInt();
        this.ccOnfirmNum = in.readInt();
        this.crtDsn = in.readString();
        this.crtDt = in.readLong();
        this.dateNum = in.readInt();
        this.discuFlag = in.readString();
        this.discuState = in.readString();
        this.dsn = in.readString();
        this.endDt = in.readLong();
        this.endTime = in.readInt();
        this.head = in.readString();
        this.insAmt = in.readDouble();
        this.insPrice = in.readDouble();
        this.insuranceTotal = in.readDouble();
        this.jobContacts = in.readString();
        this.jobDescription = in.readString();
        this.jobDsn = in.readString();
        this.jobDt = in.readString();
        this.jobDtType = in.readInt();
        this.jobLList = in.readString();
        this.jobName = in.readString();
        this.jobOrderTitle = in.readString();
        this.jobPlace = in.readString();
        this.jobRList = in.readString();
        this.jobState = in.readInt();
        this.jobTel = in.readString();
        this.jobTitle = in.readString();
        this.jobType = in.readString();
        this.jobTypeName = in.readString();
        this.loginCFlag = in.readString();
        this.loginMFlag = in.readString();
        this.mapLatitude = in.readString();
        this.mapLongitude = in.readString();
        this.name = in.readString();
        this.num = in.readInt();
        this.orDsn = in.readString();
        this.payAmt = in.readDouble();
        this.payCFlag = in.readString();
        this.payDsn = in.readString();
        this.payDt = in.readInt();
        this.payFlag = in.readInt();
        this.postNum = in.readInt();
        this.price = in.readDouble();
        this.requestNum = in.readString();
        this.rtnAmt = in.readDouble();
        this.rtninsAmt = in.readDouble();
        this.salartyType = in.readInt();
        this.salaryTotal = in.readDouble();
        this.startDate = in.readString();
        // This readLong and the readInt right after it must stay paired with the writer's
        // writeLong for startDt and writeInt for statrtDt; swapping them would misread both values
        // and everything after them.
        this.startDt = in.readLong();
        this.startTime = in.readInt();
        this.statrtDt = in.readInt();
        this.strDsn = in.readString();
        this.tel = in.readString();
        this.total = in.readDouble();
        this.updDsn = in.readString();
        this.updDt = in.readInt();
        this.userDsn = in.readString();
        this.userName = in.readString();
        // userType is the last value read, matching the writer's final writeInt; a field added to
        // the end of writeToParcel needs a matching read after this one.
        this.userType = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this public static field named CREATOR; the framework
     * looks it up by name to unmarshal PartTimeEntity objects, for example from an Intent extra or
     * a Bundle.
     */
    public static final Creator<PartTimeEntity> CREATOR = new Creator<PartTimeEntity>() {
        @Override
        public PartTimeEntity createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads every field in the writer's order.
            return new PartTimeEntity(in);
        }

        // Returns an array of the requested size with every slot null; Android uses it when a
        // typed array of these objects is unmarshalled.
        @Override
        public PartTimeEntity[] newArray(int size) {
            return new PartTimeEntity[size];
        }
    };
    /**
     * Setters assign without checks: negative numbers, zero, null and empty strings are all stored
     * as given and later written to the Parcel as they are.
     */
    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAssess_m_no(int assess_m_no) {
        this.assess_m_no = assess_m_no;
    }

    public void setAuthDsn(String authDsn) {
        this.authDsn = authDsn;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setCcOnfirmNum(int ccOnfirmNum) {
        this.ccOnfirmNum = ccOnfirmNum;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setDiscuFlag(String discuFlag) {
        this.discuFlag = discuFlag;
    }

    public void setDiscuState(String discuState) {
        this.discuState = discuState;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setInsAmt(double insAmt) {
        this.insAmt = insAmt;
    }

    public void setInsPrice(double insPrice) {
        this.insPrice = insPrice;
    }

    public void setInsuranceTotal(double insuranceTotal) {
        this.insuranceTotal = insuranceTotal;
    }

    public void setJobContacts(String jobContacts) {
        this.jobContacts = jobContacts;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
    }

    public void setJobDt(String jobDt) {
        this.jobDt = jobDt;
    }

    public void setJobDtType(int jobDtType) {
        this.jobDtType = jobDtType;
    }

    public void setJobLList(String jobLList) {
        this.jobLList = jobLList;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobOrderTitle(String jobOrderTitle) {
        this.jobOrderTitle = jobOrderTitle;
    }

    public void setJobPlace(String jobPlace) {
        this.jobPlace = jobPlace;
    }

    public void setJobRList(String jobRList) {
        this.jobRList = jobRList;
    }

    public void setJobState(int jobState) {
        this.jobState = jobState;
    }

    public void setJobTel(String jobTel) {
        this.jobTel = jobTel;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public void setLoginCFlag(String loginCFlag) {
        this.loginCFlag = loginCFlag;
    }

    public void setLoginMFlag(String loginMFlag) {
        this.loginMFlag = loginMFlag;
    }

    public void setMapLatitude(String mapLatitude) {
        this.mapLatitude = mapLatitude;
    }

    public void setMapLongitude(String mapLongitude) {
        this.mapLongitude = mapLongitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrDsn(String orDsn) {
        this.orDsn = orDsn;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    public void setPayCFlag(String payCFlag) {
        this.payCFlag = payCFlag;
    }

    public void setPayDsn(String payDsn) {
        this.payDsn = payDsn;
    }

    public void setPayDt(int payDt) {
        this.payDt = payDt;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRequestNum(String requestNum) {
        this.requestNum = requestNum;
    }

    public void setRtnAmt(double rtnAmt) {
        this.rtnAmt = rtnAmt;
    }

    public void setRtninsAmt(double rtninsAmt) {
        this.rtninsAmt = rtninsAmt;
    }

    public void setSalartyType(int salartyType) {
        this.salartyType = salartyType;
    }

    public void setSalaryTotal(double salaryTotal) {
        this.salaryTotal = salaryTotal;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDt(long startDt) {
        this.startDt = startDt;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStatrtDt(int statrtDt) {
        this.statrtDt = statrtDt;
    }

    public void setStrDsn(String strDsn) {
        this.strDsn = strDsn;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }

    public void setUpdDt(int updDt) {
        this.updDt = updDt;
    }

    public void setUserDsn(String userDsn) {
        this.userDsn = userDsn;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Getters return the stored values directly. String fields come back as the same reference
     * that was set or read, and unset fields return their defaults.
     */
    public double getAmt() {
        return amt;
    }

    public int getArea() {
        return area;
    }

    public int getAssess_m_no() {
        return assess_m_no;
    }

    public String getAuthDsn() {
        return authDsn;
    }

    public int getAuthState() {
        return authState;
    }

    public int getCcOnfirmNum() {
        return ccOnfirmNum;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public long getCrtDt() {
        return crtDt;
    }

    public int getDateNum() {
        return dateNum;
    }

    public String getDiscuFlag() {
        return discuFlag;
    }

    public String getDiscuState() {
        return discuState;
    }

    public String getDsn() {
        return dsn;
    }

    public long getEndDt() {
        return endDt;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getHead() {
        return head;
    }

    public double getInsAmt() {
        return insAmt;
    }

    public double getInsPrice() {
        return insPrice;
    }

    public double getInsuranceTotal() {
        return insuranceTotal;
    }

    public String getJobContacts() {
        return jobContacts;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getJobDsn() {
        return jobDsn;
    }

    public String getJobDt() {
        return jobDt;
    }

    public int getJobDtType() {
        return jobDtType;
    }

    public String getJobLList() {
        return jobLList;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobOrderTitle() {
        return jobOrderTitle;
    }

    public String getJobPlace() {
        return jobPlace;
    }

    public String getJobRList() {
        return jobRList;
    }

    public int getJobState() {
        return jobState;
    }

    public String getJobTel() {
        return jobTel;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobType() {
        return jobType;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public String getLoginCFlag() {
        return loginCFlag;
    }

    public String getLoginMFlag() {
        return loginMFlag;
    }

    public String getMapLatitude() {
        return mapLatitude;
    }

    public String getMapLongitude() {
        return mapLongitude;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getOrDsn() {
        return orDsn;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public String getPayCFlag() {
        return payCFlag;
    }

    public String getPayDsn() {
        return payDsn;
    }

    public int getPayDt() {
        return payDt;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public int getPostNum() {
        return postNum;
    }

    public double getPrice() {
        return price;
    }

    public String getRequestNum() {
        return requestNum;
    }

    public double getRtnAmt() {
        return rtnAmt;
    }

    public double getRtninsAmt() {
        return rtninsAmt;
    }

    public int getSalartyType() {
        return salartyType;
    }

    public double getSalaryTotal() {
        return salaryTotal;
    }

    public String getStartDate() {
        return startDate;
    }

    public long getStartDt() {
        return startDt;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStatrtDt() {
        return statrtDt;
    }

    public String getStrDsn() {
        return strDsn;
    }

    public String getTel() {
        return tel;
    }

    public double getTotal() {
        return total;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public int getUpdDt() {
        return updDt;
    }

    public String getUserDsn() {
        return userDsn;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Returning 0 tells Android that the flattened data contains no special objects such as file
     * descriptors; the fields are only primitives and Strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends every field to dest in declaration order. flags is not consulted, so the output is
     * the same whether or not PARCELABLE_WRITE_RETURN_VALUE is set. Adding a field means adding a
     * write here and a read at the same position in the Parcel constructor, plus a setter, getter
     * and toString entry if needed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout begins with a double, then two ints, then a String; the reader must consume
        // them with readDouble, readInt, readInt and readString in that same order.
        dest.writeDouble(this.amt);
        dest.writeInt(this.area);
        dest.writeInt(this.assess_m_no);
        dest.writeString(this.authDsn);
        dest.writeInt(this.authState);
        dest.writeInt(this.ccOnfirmNum);
        dest.writeString(this.crtDsn);
        dest.writeLong(this.crtDt);
        dest.writeInt(this.dateNum);
        dest.writeString(this.discuFlag);
        dest.writeString(this.discuState);
        dest.writeString(this.dsn);
        dest.writeLong(this.endDt);
        dest.writeInt(this.endTime);
        dest.writeString(this.head);
        dest.writeDouble(this.insAmt);
        dest.writeDouble(this.insPrice);
        dest.writeDouble(this.insuranceTotal);
        dest.writeString(this.jobContacts);
        dest.writeString(this.jobDescription);
        dest.writeString(this.jobDsn);
        dest.writeString(this.jobDt);
        dest.writeInt(this.jobDtType);
        dest.writeString(this.jobLList);
        dest.writeString(this.jobName);
        dest.writeString(this.jobOrderTitle);
        dest.writeString(this.jobPlace);
        dest.writeString(this.jobRList);
        dest.writeInt(this.jobState);
        dest.writeString(this.jobTel);
        dest.writeString(this.jobTitle);
        dest.writeString(this.jobType);
        dest.writeString(this.jobTypeName);
        dest.writeString(this.loginCFlag);
        dest.writeString(this.loginMFlag);
        dest.writeString(this.mapLatitude);
        dest.writeString(this.mapLongitude);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeString(this.orDsn);
        dest.writeDouble(this.payAmt);
        dest.writeString(this.payCFlag);
        dest.writeString(this.payDsn);
        dest.writeInt(this.payDt);
        dest.writeInt(this.payFlag);
        dest.writeInt(this.postNum);
        dest.writeDouble(this.price);
        dest.writeString(this.requestNum);
        dest.writeDouble(this.rtnAmt);
        dest.writeDouble(this.rtninsAmt);
        dest.writeInt(this.salartyType);
        dest.writeDouble(this.salaryTotal);
        dest.writeString(this.startDate);
        dest.writeLong(this.startDt);
        dest.writeInt(this.startTime);
        dest.writeInt(this.statrtDt);
        dest.writeString(this.strDsn);
        dest.writeString(this.tel);
        dest.writeDouble(this.total);
        dest.writeString(this.updDsn);
        dest.writeInt(this.updDt);
        dest.writeString(this.userDsn);
        dest.writeString(this.userName);
        // This is the last value written; anything appended after it needs a matching read at the
        // end of the Parcel constructor, or it stays unread.
        dest.writeInt(this.userType);
    }

    /**
     * Builds a single line listing all fields. String fields are wrapped in single quotes and
     * numbers are not. A null String prints as 'null' in quotes, so it looks the same as the
     * four-letter text null.
     */
    @Override
    public String toString() {
        // For a freshly constructed object the output starts PartTimeEntity{amt=0.0, area=0,
        // assess_m_no=0, authDsn='null', and after setAmt(12.5) the first entry reads amt=12.5.
        return "PartTimeEntity{" +
                "amt=" + amt +
                ", area=" + area +
                ", assess_m_no=" + assess_m_no +
                ", authDsn='" + authDsn + '\'' +
                ", authState=" + authState +
                ", ccOnfirmNum=" + ccOnfirmNum +
                ", crtDsn='" + crtDsn + '\'' +
                ", crtDt=" + crtDt +
                ", dateNum=" + dateNum +
                ", discuFlag='" + discuFlag + '\'' +
                ", discuState='" + discuState + '\'' +
                ", dsn='" + dsn + '\'' +
                ", endDt=" + endDt +
                ", endTime=" + endTime +
                ", head='" + head + '\'' +
                ", insAmt=" + insAmt +
                ", insPrice=" + insPrice +
                ", insuranceTotal=" + insuranceTotal +
                ", jobContacts='" + jobContacts + '\'' +
                ", jobDescription='" + jobDescription + '\'' +
                ", jobDsn='" + jobDsn + '\'' +
                ", jobDt='" + jobDt + '\'' +
                ", jobDtType=" + jobDtType +
                ", jobLList='" + jobLList + '\'' +
                ", jobName='" + jobName + '\'' +
                ", jobOrderTitle='" + jobOrderTitle + '\'' +
                ", jobPlace='" + jobPlace + '\'' +
                ", jobRList='" + jobRList + '\'' +
                ", jobState=" + jobState +
                ", jobTel='" + jobTel + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", jobType='" + jobType + '\'' +
                ", jobTypeName='" + jobTypeName + '\'' +
                ", loginCFlag='" + loginCFlag + '\'' +
                ", loginMFlag='" + loginMFlag + '\'' +
                ", mapLatitude='" + mapLatitude + '\'' +
                ", mapLongitude='" + mapLongitude + '\'' +
                ", name='" + name + '\'' +
                ", num=" + num +
                ", orDsn='" + orDsn + '\'' +
                ", payAmt=" + payAmt +
                ", payCFlag='" + payCFlag + '\'' +
                ", payDsn='" + payDsn + '\'' +
                ", payDt=" + payDt +
                ", payFlag=" + payFlag +
                ", postNum=" + postNum +
                ", price=" + price +
                ", requestNum='" + requestNum + '\'' +
                ", rtnAmt=" + rtnAmt +
                ", rtninsAmt=" + rtninsAmt +
                ", salartyType=" + salartyType +
                ", salaryTotal=" + salaryTotal +
                ", startDate='" + startDate + '\'' +
                ", startDt=" + startDt +
                ", startTime=" + startTime +
                ", statrtDt=" + statrtDt +
                ", strDsn='" + strDsn + '\'' +
                ", tel='" + tel + '\'' +
                ", total=" + total +
                ", updDsn='" + updDsn + '\'' +
                ", updDt=" + updDt +
                ", userDsn='" + userDsn + '\'' +
                ", userName='" + userName + '\'' +
                ", userType=" + userType +
                '}';
    }
}
