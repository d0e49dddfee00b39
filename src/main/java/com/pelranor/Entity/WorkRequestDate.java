/*
 * Adds nothing to WorkRequestDateTbl beyond a constructor that calls super.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.WorkRequestDateTbl;

public class WorkRequestDate extends WorkRequestDateTbl {

    public WorkRequestDate(){
        super();
    }
}
