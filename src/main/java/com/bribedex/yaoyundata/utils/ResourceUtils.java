/*
 * Looks up drawables by name at run time.
 */
package com.bribedex.yaoyundata.utils;

import android.content.Context;

/**
 * 资源工具
 */
public class ResourceUtils {

    /**
     * 按名称取drawable资源id，如 "c1" → R.drawable.c1
     */
    public static int getResource(Context context, String name) {
        // Returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
