/*
 * Label table entity with two short type codes, 1 and 2.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.LabelTbl;

/**
 * 标签表
 */
public class Label extends LabelTbl {

    protected static final short TYPE_M= 1;
    protected static final short TYPE_C= 2;

}
