package com.veldatec.creditmaster.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    private static volatile ToastUtils instance;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
