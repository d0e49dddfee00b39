/*
 * Carries one record's values as private fields, each with one setter that stores its argument and
 * one getter that returns it. Nothing is checked or computed here. A record is filled either field
 * by field through the setters or all at once through the long constructor, and it is read back
 * only through the getters.
 */
package com.pelranor.riqixuanze;

public class WorkTimeEntity {
    /**
     * amt, price, insAmt, insPrice and payAmt are float, which holds only about seven significant
     * decimal digits, so longer values are rounded when stored.
     */
    private float amt;//金额
    private int beingPayNum;
    private int ccAgreementNum;
    private int ccOnfirmNum;
    private String crtDsn;
    /**
     * crtDt is a String while updDt below is an int, so the two are set and read in different
     * forms.
     */
    private String crtDt;
    private String dsn;
    /**
     * startDt and endDt are long, unlike the int startTm and endTm, so they can hold values beyond
     * the int range.
     */
    private long endDt;
    private int endTm;
    private float insAmt;
    private float insPrice;
    private String jobDsn;
    private int num;
    private float payAmt;
    private int postNum;
    private float price;//金额
    private int requestNum;
    private int salartType;
    private long startDt;
    private int startTm;
    private String updDsn;
    private int updDt;
    private String userDsn;


    /**
     * Leaves every number at 0 and every String at null until setters run; super() only reaches
     * Object's constructor.
     */
    public WorkTimeEntity(){
        super();
    }

    /**
     * Assigns all 23 fields in declaration order. Many neighbouring parameters share a type
     * (several ints in a row, floats, Strings), so swapped arguments compile without any error.
     */
    public WorkTimeEntity(float amt, int beingPayNum, int ccAgreementNum, int ccOnfirmNum, String crtDsn, String crtDt, String dsn, long endDt, int endTm, float insAmt, float insPrice, String jobDsn, int num, float payAmt, int postNum, float price, int requestNum, int salartType, long startDt, int startTm, String updDsn, int updDt, String userDsn) {
        this.amt = amt;
        this.beingPayNum = beingPayNum;
        this.ccAgreementNum = ccAgreementNum;
        this.ccOnfirmNum = ccOnfirmNum;
        this.crtDsn = crtDsn;
        this.crtDt = crtDt;
        this.dsn = dsn;
        this.endDt = endDt;
        this.endTm = endTm;
        this.insAmt = insAmt;
        this.insPrice = insPrice;
        this.jobDsn = jobDsn;
        this.num = num;
        this.payAmt = payAmt;
        this.postNum = postNum;
        this.price = price;
        this.requestNum = requestNum;
        this.salartType = salartType;
        this.startDt = startDt;
        this.startTm = startTm;
        this.updDsn = updDsn;
        this.updDt = updDt;
        this.userDsn = userDsn;
    }

    /**
     * Each setter stores its value as given, with no range or null check, so negative amounts or
     * null strings are kept as they are.
     */
    public void setAmt(float amt) {
        this.amt = amt;
    }

    public void setBeingPayNum(int beingPayNum) {
        this.beingPayNum = beingPayNum;
    }

    public void setCcAgreementNum(int ccAgreementNum) {
        this.ccAgreementNum = ccAgreementNum;
    }

    public void setCcOnfirmNum(int ccOnfirmNum) {
        this.ccOnfirmNum = ccOnfirmNum;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public void setCrtDt(String crtDt) {
        this.crtDt = crtDt;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
    }

    public void setEndTm(int endTm) {
        this.endTm = endTm;
    }

    public void setInsAmt(float insAmt) {
        this.insAmt = insAmt;
    }

    public void setInsPrice(float insPrice) {
        this.insPrice = insPrice;
    }

    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPayAmt(float payAmt) {
        this.payAmt = payAmt;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public void setSalartType(int salartType) {
        this.salartType = salartType;
    }

    public void setStartDt(long startDt) {
        this.startDt = startDt;
    }

    public void setStartTm(int startTm) {
        this.startTm = startTm;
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

    /**
     * Getters return the stored fields directly: an unset String comes back null and an unset
     * number comes back 0.
     */
    public float getAmt() {
        return amt;
    }

    public int getBeingPayNum() {
        return beingPayNum;
    }

    public int getCcAgreementNum() {
        return ccAgreementNum;
    }

    public int getCcOnfirmNum() {
        return ccOnfirmNum;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public String getCrtDt() {
        return crtDt;
    }

    public String getDsn() {
        return dsn;
    }

    /**
     * Returns a long, so callers that narrow it to int lose the high bits of values beyond the int
     * range.
     */
    public long getEndDt() {
        return endDt;
    }

    public int getEndTm() {
        return endTm;
    }

    public float getInsAmt() {
        return insAmt;
    }

    public float getInsPrice() {
        return insPrice;
    }

    public String getJobDsn() {
        return jobDsn;
    }

    public int getNum() {
        return num;
    }

    public float getPayAmt() {
        return payAmt;
    }

    public int getPostNum() {
        return postNum;
    }

    public float getPrice() {
        return price;
    }

    public int getRequestNum() {
        return requestNum;
    }

    public int getSalartType() {
        return salartType;
    }

    public long getStartDt() {
        return startDt;
    }

    public int getStartTm() {
        return startTm;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    /**
     * Returns an int, while getCrtDt returns a String, so callers handle the two dates
     * differently.
     */
    public int getUpdDt() {
        return updDt;
    }

    public String getUserDsn() {
        return userDsn;
    }
}
