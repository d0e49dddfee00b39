/*
 * Serializable credit record: an id string plus counts of evaluations, total score and bad
 * evaluations, with accessors. Being Serializable, it is what the recruiter center passes as the
 * "point" extra.
 */
package com.pelranor.Entity;

import java.io.Serializable;

/**
 * 信用积分
 */
public class Point implements Serializable {

    /**
     * A fixed id keeps serialized instances compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    protected String pointDsn; //  INTEGER  NOT NULL auto_increment,
    /**
     * These counts are boxed, so each is null until set, and unboxing a null one throws
     * NullPointerException.
     */
    protected Integer num; // 评价次数
    protected Integer total; // 评分总数
    protected Integer badNum; // 差评次数

    public Point() {
    }

    public String getPointDsn() {
        return pointDsn;
    }

    public void setPointDsn(String pointDsn) {
        this.pointDsn = pointDsn;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getBadNum() {
        return badNum;
    }

    public void setBadNum(Integer badNum) {
        this.badNum = badNum;
    }
}
