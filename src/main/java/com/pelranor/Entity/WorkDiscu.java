/*
 * Adds nothing to WorkDiscuTbl; its no-argument constructor only calls super.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.WorkDiscuTbl;

public class WorkDiscu extends WorkDiscuTbl {

    public WorkDiscu(){
        super();
    }
}
