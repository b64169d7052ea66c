/*
 * Stores lists as JSON strings in a private SharedPreferences file named by the caller, with one
 * string per tag. setDataList overwrites the tag, and callers parse the JSON they read back.
 */
package com.bribedex.yaoyundata.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * 以JSON形式把列表存进SharedPreferences（省市缓存）
 */
public class ListDataSave {

    private SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public <T> void setDataList(String tag, List<T> dataList) {
        // apply writes to disk in the background, but getDataJson sees the new value at once.
        preferences.edit().putString(tag, new Gson().toJson(dataList)).apply();
    }

    /**
     * 未保存时返回""
     */
    public String getDataJson(String tag) {
        return preferences.getString(tag, "");
    }
}
