/*
 * Exposes one custom permission name as a constant under Manifest.permission.
 */
package com.pelranor;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.hyphenate.chatuidemo.permission.MIPUSH_RECEIVE";
    }

}
