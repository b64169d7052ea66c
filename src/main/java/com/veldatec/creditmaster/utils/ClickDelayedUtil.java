/*
 * Filters repeated taps: a tap is refused when it hits the same view id as the last accepted tap
 * within 500 ms.
 */
package com.veldatec.creditmaster.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击
 */
public class ClickDelayedUtil {

    //同一个控件两次点击的最小间隔
    private static final long MIN_DELAY_TIME = 500;

    private static int lastViewId = View.NO_ID;
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * @return true 可以响应这次点击；false 同一控件在间隔内再次点击
     */
    public static boolean noDoubleClick(View view) {
        long time = SystemClock.elapsedRealtime();
        // Example: taps on one view at 1000 and 1300 ms give 300 < 500, so the second is refused
        // and lastClickTime stays 1000. Views without an id all share NO_ID.
        if (view.getId() == lastViewId && time - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastViewId = view.getId();
        lastClickTime = time;
        return true;
    }
}
