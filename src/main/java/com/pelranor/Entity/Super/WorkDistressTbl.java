/*
 * Holds one work distress record as a serializable bean with two parallel claim groups, one for
 * wages and one for insurance, each made of a flag, a reason note and a request time, plus
 * creation and update stamps. The accessors only assign and return, so moving a flag between its
 * listed codes does not set its time or note.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.util.Date;

public class WorkDistressTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String workDistressDsn; //  INTEGER  NOT NULL auto_increment,
    /**
     * Flags are boxed Short and start null, which is none of the listed codes 0, 1 or 2. A switch
     * on an unset flag unboxes it and throws a NullPointerException, so code that switches on a
     * flag must handle null first.
     */
    protected Short alarmMFlag; //工资赔偿标志：0，未申请/ 1，已同意赔偿/ 2，不同意赔偿,
    protected Date alarmMTime; //工资申请时间,
    protected String alarmMNote; //工资申请原因,
    protected Short insMFlag; //保险赔偿标志：0，未申请/ 1，已同意赔偿/ 2，不同意赔偿,
    protected String insMNote; //保险申请原因,
    protected Date insMTime; //保险申请时间,
    protected Date createTime; //时间 NOT NULL,
    protected Date updateTime; //时间 NOT NULL,

    /**
     * No-argument constructor; every field stays null until its setter runs.
     */
    public WorkDistressTbl(){
    }

    public String getWorkDistressDsn() {
        return workDistressDsn;
    }

    public void setWorkDistressDsn(String workDistressDsn) {
        this.workDistressDsn = workDistressDsn;
    }

    public Short getAlarmMFlag() {
        return alarmMFlag;
    }

    public void setAlarmMFlag(Short alarmMFlag) {
        this.alarmMFlag = alarmMFlag;
    }

    public Date getAlarmMTime() {
        return alarmMTime;
    }

    public void setAlarmMTime(Date alarmMTime) {
        this.alarmMTime = alarmMTime;
    }

    public String getAlarmMNote() {
        return alarmMNote;
    }

    public void setAlarmMNote(String alarmMNote) {
        this.alarmMNote = alarmMNote;
    }

    public Short getInsMFlag() {
        return insMFlag;
    }

    public void setInsMFlag(Short insMFlag) {
        this.insMFlag = insMFlag;
    }

    public String getInsMNote() {
        return insMNote;
    }

    public void setInsMNote(String insMNote) {
        this.insMNote = insMNote;
    }

    public Date getInsMTime() {
        return insMTime;
    }

    public void setInsMTime(Date insMTime) {
        this.insMTime = insMTime;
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
