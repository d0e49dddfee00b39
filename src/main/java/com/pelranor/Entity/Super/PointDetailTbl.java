/*
 * Holds one points ledger entry as a serializable bean: the points record it belongs to, the
 * numeric source code listed above that field, the job list key, the point value and its creation
 * time. All of these are set and read through plain accessors.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.util.Date;

public class PointDetailTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String pointDetailDsn; //  INTEGER  NOT NULL auto_increment,
    protected String pointDsn;//  INTEGER  NOT NULL,
    /*
        1，完善个人资料，
        2，完善派系资料，
        3，签订协议，
        4，编辑个人简历，
        5，认证求职者证件，
        6，完成工作
    */
    protected Short pointSource; //  INTEGER  NOT NULL,
    protected String jobListDsn; // :  INTEGER  NOT NULL,
    /**
     * The point value and the source are boxed Short, so each is null until set and holds at most
     * 32767; unboxing an unset one throws a NullPointerException.
     */
    protected Short point; //  INTEGER  NOT NULL,
    protected Date createTime; // 时间 NOT NULL,

    /**
     * Leaves every field null, so the source and the point stay null until their setters run.
     */
    public PointDetailTbl(){
    }

    public String getPointDetailDsn() {
        return pointDetailDsn;
    }

    public void setPointDetailDsn(String pointDetailDsn) {
        this.pointDetailDsn = pointDetailDsn;
    }

    public String getPointDsn() {
        return pointDsn;
    }

    public void setPointDsn(String pointDsn) {
        this.pointDsn = pointDsn;
    }

    public Short getPointSource() {
        return pointSource;
    }

    public void setPointSource(Short pointSource) {
        this.pointSource = pointSource;
    }

    public String getJobListDsn() {
        return jobListDsn;
    }

    public void setJobListDsn(String jobListDsn) {
        this.jobListDsn = jobListDsn;
    }

    public Short getPoint() {
        return point;
    }

    public void setPoint(Short point) {
        this.point = point;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
