/*
 * Carries a resume's fields as plain values. Every field but status is a String, and none is
 * checked or converted here, so formats such as the birthday pattern and the sex code hold only if
 * callers keep them. Eleven fields have both a getter and a setter; status has only a setter, and
 * the two ID-photo fields have only getters.
 */
package com.pelranor.entity.parttimer;

/**
 * 个人简历（每个字段以 memeber.字段名 提交，不要另加字段）
 */
public class ResumeEntity {
    private String name;
    private String university;
    private String tel;
    private String idNumberShow; //身份证号
    /**
     * Height and weight are free text; no unit or numeric range is applied.
     */
    private String height;
    private String weight;
    private String personalProfile; //自我介绍
    private String workingExperience; //工作经历
    private String jobIntention; //求职意向
    private String sex; //1 男 0 女
    private String birthday; //yyyy-M-d
    /**
     * The only int field; it has a setter and no getter, so nothing in this class reads it back,
     * and it is 0 until set.
     */
    private int status;
    /**
     * Both photo fields have getters only, so they stay null unless they are filled from outside
     * the class's methods.
     */
    private String identityPic; //身份证正面
    private String identitybackPic; //身份证反面

    public String getName() {
        return name;
    }

    public String getUniversity() {
        return university;
    }

    public String getTel() {
        return tel;
    }

    public String getIdNumberShow() {
        return idNumberShow;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public String getWorkingExperience() {
        return workingExperience;
    }

    public String getJobIntention() {
        return jobIntention;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdentityPic() {
        return identityPic;
    }

    public String getIdentitybackPic() {
        return identitybackPic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setIdNumberShow(String idNumberShow) {
        this.idNumberShow = idNumberShow;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public void setWorkingExperience(String workingExperience) {
        this.workingExperience = workingExperience;
    }

    public void setJobIntention(String jobIntention) {
        this.jobIntention = jobIntention;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
