/*
 * Adds nothing to WorkDistressTbl; the constructor only calls the superclass.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.WorkDistressTbl;

public class WorkDistress extends WorkDistressTbl {

    public WorkDistress(){
        super();
    }
}
