package com.pelranor.Entity;

import com.pelranor.Entity.Super.OrderDateTbl;

/**
 * 订单流水详细
 */
public class OrderDate extends OrderDateTbl {
}
