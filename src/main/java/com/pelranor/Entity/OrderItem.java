/*
 * Order item row from the superclass, plus the stage codes 0 to 3 (none, start, in progress, end)
 * for one item's progress.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.OrderItemTbl;

/**
 * 订单详细
 */
public class OrderItem extends OrderItemTbl {

    /**
     * SATATE.
     * 阶段
     */
    public static final Short SATATE_NONE = (short) 0;//未开始
    public static final Short SATATE_START = (short) 1;//开始
    public static final Short SATATE_ING = (short) 2;//执行中
    public static final Short SATATE_END = (short) 3;//结束







}
