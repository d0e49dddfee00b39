/*
 * Keeps the logged-in user, the work type list and the work time list as Gson JSON strings in one
 * private SharedPreferences file, reached through a lazily created singleton built on the context
 * from APP.getInstance(). getUser reads back what saveUser wrote, and getMap builds request
 * parameters from that stored user's token, so a user must be saved first. Writes use apply, so
 * they return before reaching disk while later reads in the process already see them.
 */
package com.pelranor.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelranor.APP;
import com.pelranor.constant.Constants;
import com.pelranor.entity.UserEntity;
import com.pelranor.entity.WorkTime;
import com.pelranor.entity.WorkType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存在本机的数据：登录用户、兼职类型、兼职时间种类（以 json 存在 SharedPreferences 里）
 */
public class DBManager {
    private static DBManager instance;
    private final SharedPreferences mSp;
    private final Gson mGson = new Gson();

    private DBManager(Context context) {
        mSp = context.getSharedPreferences(Constants.DB_VERSION_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads cannot each build an instance.
     */
    public static synchronized DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager(APP.getInstance());
        }
        return instance;
    }

    // 登录用户，未登录时为 null
    public UserEntity getUser() {
        // With no stored user getString returns null, and Gson's fromJson returns null for null
        // input, which gives the not-logged-in null.
        return mGson.fromJson(mSp.getString("user", null), UserEntity.class);
    }

    public void saveUser(UserEntity user) {
        mSp.edit().putString("user", mGson.toJson(user)).apply();
    }

    public void clearUser() {
        mSp.edit().remove("user").apply();
    }

    // 每次一个新的请求参数表，已带 data.token
    public Map<String, String> getMap() {
        Map<String, String> map = new HashMap<String, String>();
        // Needs a saved user: with none, getUser returns null and this line throws
        // NullPointerException.
        map.put("data.token", getUser().getToken());
        return map;
    }

    public void saveType(List<WorkType> types) {
        mSp.edit().putString("worktype", mGson.toJson(types)).apply();
    }

    public void saveTime(List<WorkTime> times) {
        mSp.edit().putString("worktime", mGson.toJson(times)).apply();
    }

    public List<WorkTime> findTime() {
        List<WorkTime> list = mGson.fromJson(mSp.getString("worktime", null), new TypeToken<List<WorkTime>>() {
        }.getType());
        // A missing key parses to null, so callers get an empty list instead; the TypeToken keeps
        // WorkTime as the element type, which plain List.class would lose to Gson's default maps.
        return list == null ? new ArrayList<WorkTime>() : list;
    }
}
