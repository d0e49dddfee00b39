package com.pelranor.Entity;

import com.pelranor.Entity.Super.OrderTypeTbl;

/**
 * 订单分类
 */
public class OrderType extends OrderTypeTbl {
}
