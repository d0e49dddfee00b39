/*
 * Holds one posted job order as a plain serializable bean: the poster's key, job and salary codes,
 * place and map coordinates, contact data, price, head count, schedule, payment and lifecycle
 * codes, a view counter and timestamps. Every field is protected and is reached through a getter
 * and setter pair that stores or returns the value unchanged, with no validation, defaults or
 * derived values. Callers may fill the fields in any order. Nothing here ties one field to
 * another, so a value such as the payment total stays whatever was last set.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单头
 */
public class OrderHeadTbl implements Serializable {

    /**
     * A fixed stream version for Java serialization; changing it makes instances written under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Keys are held as String even though the noted column type is an integer, so orders must be
     * compared with equals rather than ==, and a numeric key such as 42 travels as the text "42".
     */
    protected String orderHeadDsn; // :  INTEGER  NOT NULL auto_increment,
    protected String userDsn; //发布者  INTEGER  NOT NULL,
    protected String title; // :  VARCHAR(200),
    protected String jobType; //兼职类型  INTEGER  NOT NULL,
    /**
     * Codes use a boxed Short so that null can mean not set; nothing here limits them to the
     * listed values, so an unexpected code such as 9 is stored as it is.
     */
    protected Short jobDtType; //工作类型  INTEGER,
    protected Short salartyType; //薪资类型：1，小时/ 2，天
    protected Integer cityCode; // :  INTEGER,
    protected String detailAddress; // :  VARCHAR(1000),
    protected String mapLongitude; // :  VARCHAR(200),
    protected String mapLatitude; // :  VARCHAR(200),
    protected String name; //联系人  VARCHAR(200),
    protected String tel; // :  varchar(50),
    protected String description; // :  VARCHAR(2000),
    /**
     * Money fields use BigDecimal so that amounts like 12.50 keep exact cents; compare them with
     * compareTo, because equals also compares scale and treats 12.5 and 12.50 as different.
     */
    protected BigDecimal price; // :  NUMERIC(11,2)  NOT NULL,
    protected Integer num; //需求人数  INTEGER  NOT NULL,
    protected Integer dayNum; //工作天数  INTEGER,
    /**
     * Date objects are mutable, and the getters and setters pass the same reference through, so
     * changing a returned Date also changes this order.
     */
    protected Date startDt; // :  TIME,
    protected Date endDt; // :  TIME,
    /**
     * Stored apart from price, num and dayNum; no code here computes it, so it agrees with them
     * only if the caller sets it that way.
     */
    protected BigDecimal paymentAmount; //支付总额  NUMERIC(11,2),
    protected BigDecimal insPrice; //保险金额  NUMERIC(11,2),
    protected Short payType; //支付方式：1，全部/ 2，单个
    protected Short payStatus; //支付状态：1，未支付/ 2，已支付/ 3，取消
    protected Date payTime; // :  TIME,
    protected Short state; //0，创建/ 1，发布/ 2，下架/ 3，结束
    protected Short deleteFlag; // :  INTEGER  NOT NULL,
    /**
     * The view counter is a nullable Integer while recruitCount below is a primitive int, so an
     * unset count reads as null but an unset recruitCount reads as 0.
     */
    protected Integer count; //浏览量
    protected int recruitCount; //招聘人数
    protected Date createTime; // :  TIME NOT NULL,
    protected Date updateTime; // :  TIME NOT NULL,

    /**
     * The no-argument constructor leaves every reference field null and recruitCount at 0;
     * reflection-based mappers need such a constructor to build the bean.
     */
    public OrderHeadTbl() {
    }

    public String getOrderHeadDsn() {
        return orderHeadDsn;
    }

    public void setOrderHeadDsn(String orderHeadDsn) {
        this.orderHeadDsn = orderHeadDsn;
    }

    public String getUserDsn() {
        return userDsn;
    }

    public void setUserDsn(String userDsn) {
        this.userDsn = userDsn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public Short getJobDtType() {
        return jobDtType;
    }

    public void setJobDtType(Short jobDtType) {
        this.jobDtType = jobDtType;
    }

    public Short getSalartyType() {
        return salartyType;
    }

    public void setSalartyType(Short salartyType) {
        this.salartyType = salartyType;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getMapLongitude() {
        return mapLongitude;
    }

    public void setMapLongitude(String mapLongitude) {
        this.mapLongitude = mapLongitude;
    }

    public String getMapLatitude() {
        return mapLatitude;
    }

    public void setMapLatitude(String mapLatitude) {
        this.mapLatitude = mapLatitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getDayNum() {
        return dayNum;
    }

    public void setDayNum(Integer dayNum) {
        this.dayNum = dayNum;
    }

    public Date getStartDt() {
        return startDt;
    }

    public void setStartDt(Date startDt) {
        this.startDt = startDt;
    }

    public Date getEndDt() {
        return endDt;
    }

    public void setEndDt(Date endDt) {
        this.endDt = endDt;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public BigDecimal getInsPrice() {
        return insPrice;
    }

    public void setInsPrice(BigDecimal insPrice) {
        this.insPrice = insPrice;
    }

    public Short getPayType() {
        return payType;
    }

    public void setPayType(Short payType) {
        this.payType = payType;
    }

    public Short getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Short payStatus) {
        this.payStatus = payStatus;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Short getState() {
        return state;
    }

    public void setState(Short state) {
        this.state = state;
    }

    public Short getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Short deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getRecruitCount() {
        return recruitCount;
    }

    public void setRecruitCount(int recruitCount) {
        this.recruitCount = recruitCount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
