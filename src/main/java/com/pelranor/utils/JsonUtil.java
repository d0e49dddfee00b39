/*
 * Parses response strings shaped like {"flag":..., "obj":...} into a BaseResultEntity, or pulls
 * out single strings. The entity methods set the flag first, so a JSONException raised later is
 * printed and a partly filled entity is returned. The string helpers swallow errors and return
 * null.
 */
package com.pelranor.utils;

import android.support.annotation.Nullable;

import com.pelranor.entity.BaseResultEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	public static BaseResultEntity getBaseEntity(String result) {
		BaseResultEntity entity = new BaseResultEntity();
		JSONObject o;
		try {
			o = new JSONObject(result);
			entity.setFlag(o.getBoolean("flag"));
			if (entity.isFlag()) {
				// Takes only the first element of obj.data: for
				// {"flag":true,"obj":{"data":["a","b"]}} the result is "a" and obj holds the whole
				// obj text.
				String data = o.getJSONObject("obj").getJSONArray("data")
						.getString(0);
				entity.setResult(data);
				entity.setObj(o.getString("obj"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return entity;
	}
	public static BaseResultEntity getBaseEntityList(String result) {
		BaseResultEntity entity = new BaseResultEntity();
		JSONObject o;
		try {
			o = new JSONObject(result);
			entity.setFlag(o.getBoolean("flag"));
			if (entity.isFlag()) {
				// Keeps data's entire JSON text, e.g. the array string "[...]", for the caller to
				// parse.
				String data = o.getJSONObject("obj").getString("data");
				entity.setResult(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return entity;
	}
	public static BaseResultEntity getBaseEntityObject(String result) {
		BaseResultEntity entity = new BaseResultEntity();
		try {
			JSONObject o = new JSONObject(result);
			entity.setFlag(o.getBoolean("flag"));
			// Read even when flag is false.
			entity.setObj(o.getString("obj"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return entity;
	}

	public static String getSingleValue(String result, String name) {
		String str = null;
		try {
			// A missing "obj" or key yields null.
			JSONObject o = new JSONObject(result).getJSONObject("obj");
			str = o.getString(name);
		} catch (JSONException e) {
		}
		return str;
	}
	public static String getSingleValueOther(String result, String name) {
		String str = null;
		try {
			str = new JSONObject(result).getString(name);
		} catch (JSONException e) {
		}
		return str;
	}
	
	@Nullable
	public static String getJsonArrayByFirstr(String result) {
		String str = null;
		try {
			// An empty array or non-array input yields null.
			str = new JSONArray(result).getString(0);
		} catch (JSONException e) {
		}
		return str;
	}
	@Nullable
	public static String getJsonArrayBySecondTr(String result) {
		String str = null;
		try {
			str = new JSONArray(result).getString(1);
		} catch (JSONException e) {
		}
		return str;
	}
}
