/*
 * Shows toasts from any thread through one lazily made instance: directly on the main thread, and
 * elsewhere by posting to the main looper.
 */
package com.veldatec.creditmaster.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast工具类（也在下载线程里调用：那时转到主线程显示）
 */
public class ToastUtils {

    /**
     * Marked volatile so that the double-checked lock in getInstance publishes a fully built
     * object.
     */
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
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            // Toast.makeText needs a looper thread, so calls from other threads are posted to the
            // main looper. The toast then shows after this method returns.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, duration).show());
        }
    }
}
