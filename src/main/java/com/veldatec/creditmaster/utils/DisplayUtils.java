/*
 * Converts dp to pixels: dp times density, rounded. For example, 10 dp at density 2.75 gives 28
 * px.
 */
package com.veldatec.creditmaster.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DisplayUtils {

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
