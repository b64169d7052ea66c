/*
 * Opens the dialer with a number filled in, and the user still has to press call.
 */
package com.bribedex.yaoyundata.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class PhoneTool {

    /**
     * 打开拨号界面并填好号码（不需要CALL_PHONE权限）
     */
    public static void callPhone(Context context, String phone) {
        // The number is appended to "tel:" as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
