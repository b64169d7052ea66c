package com.veldatec.creditmaster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
     * Call once per launch. It stores the current version name, so a second call in the same run reports
     * LMODE_AGAIN.
     */
    public void markOpenApp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String string = sp.getString("lastVersion", "");
        String version = getVersionName(context);
        // An empty stored value means a new install. Any other value that is not the current version
        // counts as an update.
        if (TextUtils.isEmpty(string)) {
            launchMode = LMODE_NEW_INSTALL;
            editor.putString("lastVersion", version).apply();
        } else if (!version.equals(string)) {
            launchMode = LMODE_UPDATE;
            editor.putString("lastVersion", version).apply();
        } else {
            launchMode = LMODE_AGAIN;
        }
    }

    private static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "1.0.0";
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0.0";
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
