/*
 * Holds one row linking a work request to an order item by their string keys, with a creation
 * stamp, through plain serializable accessors.
 */
package com.pelranor.Entity.Super;

import java.io.Serializable;
import java.util.Date;

public class WorkRequestDateTbl implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String workRequestDateDsn; //  INTEGER  NOT NULL auto_increment,
    /**
     * Together these two keys form the link; nothing here stops the same pair from being stored
     * twice.
     */
    protected String workRequestDsn; //  INTEGER  NOT NULL,
    protected String orderItemDsn; //  INTEGER  NOT NULL,
    /**
     * The getter returns this same Date object.
     */
    protected Date createTime; //时间 NOT NULL,

    /**
     * Leaves both keys and the stamp null until they are set.
     */
    public WorkRequestDateTbl(){
    }

    public String getWorkRequestDateDsn() {
        return workRequestDateDsn;
    }

    public void setWorkRequestDateDsn(String workRequestDateDsn) {
        this.workRequestDateDsn = workRequestDateDsn;
    }

    public String getOrderItemDsn() {
        return orderItemDsn;
    }

    public void setOrderItemDsn(String orderItemDsn) {
        this.orderItemDsn = orderItemDsn;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getWorkRequestDsn() {
        return workRequestDsn;
    }

    public void setWorkRequestDsn(String workRequestDsn) {
        this.workRequestDsn = workRequestDsn;
    }
}
