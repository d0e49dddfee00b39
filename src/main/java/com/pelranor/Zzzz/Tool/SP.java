/*
 * Stores and reads single values in the private share_data preferences file, choosing the typed
 * method from the runtime class of the value or default. A value written by put must be read back
 * with a default of the same type.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.content.SharedPreferences;

/*SP：SharedPreferences存取，按值的类型保存，按默认值的类型读取*/
public class SP {
    public static final String FILE_NAME = "share_data";

    /**
     * String, Integer, Boolean, Float and Long keep their type; anything else, null included, is
     * stored as String.valueOf, so null becomes the text null. apply writes to disk in the
     * background.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or the default when the key is absent. A null default, or one of
     * another type, returns null without reading; a key stored under another type makes the typed
     * getter throw ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
