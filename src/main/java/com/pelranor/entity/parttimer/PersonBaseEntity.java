/*
 * Read-only profile holder: seven string fields with getters and no setters or constructors, so
 * nothing in the class assigns them.
 */
package com.pelranor.entity.parttimer;

/**
 * 兼职人员的基本资料
 */
public class PersonBaseEntity {
    private String namePath; //头像
    private String name;
    private String sex; //1 男 0 女
    /**
     * Kept as a String, like every field here, so no unit or range is enforced.
     */
    private String height;
    private String school;
    private String introduce; //自我介绍
    private String workExperience; //工作经历

    public String getNamePath() {
        return namePath;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getHeight() {
        return height;
    }

    public String getSchool() {
        return school;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getWorkExperience() {
        return workExperience;
    }
}
