/*
 * Keeps chat contacts in a local SQLite table keyed by username, with nick and avatar columns.
 * getContactList reads every row into a map keyed by username. saveContact inserts or replaces a
 * row, so saving an existing username overwrites its nick and avatar.
 */
package com.pelranor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelranor.HuanXin.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

//聊天联系人（昵称、头像）保存在本机数据库
public class UserDao {
    private static final String TABLE = "contacts";
    private final SQLiteOpenHelper helper;

    public UserDao(Context context) {
        // At version 1 the table is created the first time contacts.db is opened.
        helper = new SQLiteOpenHelper(context, "contacts.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        // No selection or ordering: every row is read, in whatever order SQLite returns.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"username", "nick", "avatar"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            EaseUser user = new EaseUser(cursor.getString(0));
            user.setNick(cursor.getString(1));
            user.setAvatar(cursor.getString(2));
            users.put(user.getUsername(), user);
        }
        // Closed after the loop; the empty map is returned when there are no rows.
        cursor.close();
        return users;
    }

    public void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNick());
        values.put("avatar", user.getAvatar());
        // SQLite REPLACE deletes any row with the same username before inserting, which gives an
        // upsert on the primary key.
        helper.getWritableDatabase().replace(TABLE, null, values);
    }
}
