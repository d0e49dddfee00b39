/*
 * Serializable user entity that adds integer codes for the user type (customer 1, admin 2) and for
 * the account status (0, 1, 2).
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.UserTbl;

import java.io.Serializable;

/**
 * 用户
 */
public class User extends UserTbl implements Serializable {

    public static final int USER_TYPE_CUSTOMER = 1;
    public static final int USER_TYPE_ADMIN = 2;

    //User 状态
    public static final int STATUS_UNABLE = 0;
    public static final int STATUS_ABLE = 1;
    public static final int STATUS_FREEZE = 2;

}
