/*
 * Null-safe emptiness test; whitespace-only strings such as " " count as not empty.
 */
package com.pelranor.utils;

public class StringUtil {

    // null 与 "" 都算空
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
