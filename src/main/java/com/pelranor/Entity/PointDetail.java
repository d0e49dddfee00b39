/*
 * Point detail row from the superclass, plus the codes 0 to 5 that record where each point change
 * came from.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.PointDetailTbl;

/**
 * 积分明细
 */
public class PointDetail extends PointDetailTbl {

    /**
     * POINT_SOURCE.
     * 积分来源
     */

    public static final Short POINTSOURCE_ADDORDER = (short) 0;//发布兼职
    public static final Short POINTSOURCE_RETURNORDER = (short) 1;//发布下架
    public static final Short POINTSOURCE_REGISTER = (short) 2;//注册会员
    public static final Short POINTSOURCE_SPLIT = (short) 3;//积分兑换
    public static final Short POINTSOURCE_FIND = (short) 4;//查看简历
    public static final Short POINTSOURCE_CANCEL = (short) 5;//取消报名

}
