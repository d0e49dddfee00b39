/*
 * Recruiter row from the superclass, with codes for whether it is authenticated and whether it is
 * valid.
 */
package com.pelranor.Entity;

import com.pelranor.Entity.Super.UserInfoRecruitTbl;

/**
 * 招聘者个人信息
 */
public class UserInfoRecruit extends UserInfoRecruitTbl {

    /**
     * The reference to constants declared further down compiles because they are qualified
     * constant variables. Their short values widen to int, giving {0, 1}.
     */
    public static final int STATUS[] = {UserInfoRecruit.STATUS_UNABLE, UserInfoRecruit.STATUS_ABLE};

    /**
     * AUTHSTATUS.
     * 是否认证
     */
    public static final short AUTHSTATUS_UNABLE = 0;
    public static final short AUTHSTATUS_ABLE = 1;

    public static final short STATUS_UNABLE = 0; // 无效
    public static final short STATUS_ABLE = 1;//有效
}
