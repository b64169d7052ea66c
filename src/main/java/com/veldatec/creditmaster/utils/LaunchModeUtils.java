package com.veldatec.creditmaster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class LaunchModeUtils {
    public final String FILE_NAME = "version";

    public static final int LMODE_NEW_INSTALL = 1;  //全新安装
    public static final int LMODE_UPDATE = 2;    //更新
    public static final int LMODE_AGAIN = 3;  //再次打开

    /**
     * Stays LMODE_AGAIN until markOpenApp runs, so isFirstOpen returns false before then.
     */
    private int launchMode = LMODE_AGAIN;

    private volatile static LaunchModeUtils instance = null;

    public LaunchModeUtils() {
    }

    public static LaunchModeUtils getInstance() {
        if (instance == null) {
            synchronized (LaunchModeUtils.class) {
                if (instance == null) {
                    instance = new LaunchModeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Call once per launch. It stores "1.0.0", so a second call in the same run reports
     * LMODE_AGAIN.
     */
    public void markOpenApp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String string = sp.getString("lastVersion", "");
        // An empty stored value means a new install. Any other value that is not "1.0.0" counts as
        // an update.
        if (TextUtils.isEmpty(string)) {
            launchMode = LMODE_NEW_INSTALL;
            editor.putString("lastVersion", "1.0.0").apply();
        } else if (!"1.0.0".equals(string)) {
            launchMode = LMODE_UPDATE;
            editor.putString("lastVersion", "1.0.0").apply();
        } else {
            launchMode = LMODE_AGAIN;
        }
    }

    public int getLaunchMode() {
        return launchMode;
    }

    /**
     * 是否第一次打开程序（全新安装或者版本更新）若下载了比原版本号大的版本安装，同样算作第一次打开版本
     *
     * @return 是否第一次打开
     */
    public boolean isFirstOpen() {
        return getLaunchMode() != LaunchModeUtils.LMODE_AGAIN;
    }
}
