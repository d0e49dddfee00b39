/*
 * App-wide constant keys, storage paths, and the local database name and version. IMAGE is built
 * once, when the class loads, from the external storage root plus an app folder.
 */
package com.pelranor.constant;

import android.os.Environment;

public class Constants {
    /** activity intent参数 */
    public static final String ACTIVITY_PARAM = "com.pelranor_ACTIVITY_PARAM";
    public static final String HAS_LOGON = "com.pelranor_ACTIVITY_PARAM";
    /** 本地图片缓存位置 */
    public static final String IMAGE = Environment.getExternalStorageDirectory() + "/com.pelranor/image/";
    /** app某个位置的图片缓存位置 */
    public static final String IMAGE_CACHE_RELATIVE = "/com.pelranor/cache/img";
    public static final String DB_VERSION_NAME  = "delivery_database";
    public static final int DB_VERSION_CODE = 1;
}
