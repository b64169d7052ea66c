package com.veldatec.creditmaster.retrofit.encrypt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地字符串存储（SharedPreferences），没有的key返回""
 */
public class SpEditor {

    private static final String SP_NAME = "sp_editor";

    private SharedPreferences sharedPreferences;

    private SpEditor(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new wrapper each call over the context's own SharedPreferences, so it always reads the
     * store of the current Application.
     */
    public static SpEditor getInstance(Context context) {
        return new SpEditor(context);
    }

    public void saveStringInfo(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String loadStringInfo(String key) {
        return sharedPreferences.getString(key, "");
    }
}
