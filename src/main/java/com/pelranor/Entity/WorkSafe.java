/*
 * Extends WorkSafeTbl with three int status constants, 0 through 2, listed above them.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.WorkSafeTbl;

public class WorkSafe extends WorkSafeTbl {

    /*
    0，未投保
    1，已付款未投保
    2，已完成投保
     */
    public static final int SAFE_STATUS_NONE = 0;
    public static final int SAFE_STATUS_PAY = 1;
    public static final int SAFE_STATUS_SUCCESS = 2;




    /**
     * Only calls super.
     */
    public WorkSafe(){
        super();
    }
}
