/*
 * Converts dp to pixels with the system display density, rounding by adding 0.5: 10 dp at density
 * 2.75 gives 28.
 */
package com.bribedex.yaoyundata.utils;

import android.content.res.Resources;

/**
 * 界面尺寸工具
 */
public class UIUtils {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
