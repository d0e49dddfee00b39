/*
 * Serializable label row: string id, name, type and creation time, with accessors. The type tells
 * employer labels (1) from job-seeker labels (2).
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.util.Date;

/**
 * 标签表
 */
public class LabelTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String id; // :  INTEGER  NOT NULL auto_increment,
    protected String labelName; // :  VARCHAR(200),
    /**
     * The setter accepts any Short, including values other than 1 and 2, and null.
     */
    protected Short labType; //1，雇主标签/ 2，求职者标签
    /**
     * The getter returns the stored Date object itself, so changing it changes this record.
     */
    protected Date createTime; // :  TIME NOT NULL,

    public LabelTbl() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public Short getLabType() {
        return labType;
    }

    public void setLabType(Short labType) {
        this.labType = labType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
