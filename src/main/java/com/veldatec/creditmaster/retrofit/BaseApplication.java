/*
 * Keeps the application context in a static field so that code without a Context can reach it
 * through getContext.
 */
package com.veldatec.creditmaster.retrofit;

import android.app.Application;
import android.content.Context;

/**
 * 网络模块的Application，保存全局Context（拦截器读取SpEditor时使用）
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
