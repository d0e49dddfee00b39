/*
 * Holds one record of thirteen values: eleven strings and two boxed Long values. It is built
 * either through the all-argument constructor or through the empty constructor plus setters. It
 * has no parcelling or table mapping, so its values are read back only through its getters and
 * toString.
 */
package com.pelranor.entity;

public class LeaveMessage {
  private String crtDsn;
  private Long crtDt;
  private String dsn;
  private String ip;
  private String jobDsn;
  private String content;
  private String userName;
  private Long updDt;
  private String updDsn;
  private String userDsn;
  private String headImg;
  private String sendHead;
  private String senduser;


  /**
   * Parameters arrive in a different order from the field declarations: dsn, jobDsn, userDsn,
   * userName, content, ip, then crtDt, crtDsn, updDt, updDsn, headImg, sendHead, senduser. Because
   * most of them are Strings, swapping two neighbours compiles without error and silently stores
   * the values in the wrong fields, so callers must follow this exact order.
   */
  public LeaveMessage(String dsn, String jobDsn, String userDsn, String userName, String content, String ip, Long crtDt, String crtDsn, Long updDt, String updDsn, String headImg, String sendHead ,String senduser ) {
    this.dsn = dsn;
    this.jobDsn = jobDsn;
    this.userDsn = userDsn;
    this.userName = userName;
    this.content = content;
    this.ip = ip;
    this.crtDt = crtDt;
    this.crtDsn = crtDsn;
    this.updDt = updDt;
    this.updDsn = updDsn;
    this.headImg = headImg;
    this.sendHead = sendHead;
    this.senduser = senduser;
  }

  @Override
  public String toString() {
    // crtDt and updDt are appended without quotes because they are Long, and they print as null
    // when unset. Every String field is wrapped in single quotes, so a null String shows as
    // 'null'.
    return "LeaveMessage{" +
            "dsn='" + dsn + '\'' +
            ", jobDsn='" + jobDsn + '\'' +
            ", userDsn='" + userDsn + '\'' +
            ", userName='" + userName + '\'' +
            ", content='" + content + '\'' +
            ", ip='" + ip + '\'' +
            ", crtDt=" + crtDt +
            ", crtDsn='" + crtDsn + '\'' +
            ", updDt=" + updDt +
            ", updDsn='" + updDsn + '\'' +
            ", headImg='" + headImg + '\'' +
            ", sendHead='" + sendHead + '\'' +
            ", senduser='" + senduser + '\'' +
            '}';
  }

  public LeaveMessage() {
  }

  public String getDsn() {
    return dsn;
  }

  public void setDsn(String dsn) {
    this.dsn = dsn;
  }

  public String getJobDsn() {
    return jobDsn;
  }

  public void setJobDsn(String jobDsn) {
    this.jobDsn = jobDsn;
  }

  public String getUserDsn() {
    return userDsn;
  }

  public void setUserDsn(String userDsn) {
    this.userDsn = userDsn;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getIp() {
    return ip;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public Long getCrtDt() {
    return crtDt;
  }

  public void setCrtDt(Long crtDt) {
    this.crtDt = crtDt;
  }

  public String getCrtDsn() {
    return crtDsn;
  }

  public void setCrtDsn(String crtDsn) {
    this.crtDsn = crtDsn;
  }

  public Long getUpdDt() {
    return updDt;
  }

  public void setUpdDt(Long updDt) {
    this.updDt = updDt;
  }

  public String getUpdDsn() {
    return updDsn;
  }

  public void setUpdDsn(String updDsn) {
    this.updDsn = updDsn;
  }

  /**
   * These accessor names keep a lowercase h as they stand, so callers must use getheadImg and
   * setheadImg, not getHeadImg.
   */
  public String getheadImg() {
    return headImg;
  }

  public void setheadImg(String headImg) {
    this.headImg = headImg;
  }

  public String getSendHead() {
    return sendHead;
  }

  public void setSendHead(String sendHead) {
    this.sendHead = sendHead;
  }

  public String getSenduser() {
    return senduser;
  }

  public void setSenduser(String senduser) {
    this.senduser = senduser;
  }
}
