/*
 * Masks contact names for display.
 */
package com.bribedex.yaoyundata.utils;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class MyStringUtils {

    /**
     * 联系人姓名只显示第一个字，其余用*代替，如 "张三丰" → "张**"
     */
    public static String makeContactsStr(String contacts) {
        if (TextUtils.isEmpty(contacts)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(contacts.substring(0, 1));
        // Adds one star per remaining character, so "李四" becomes "李*". A one-character name comes
        // back unchanged.
        for (int i = 1; i < contacts.length(); i++) {
            builder.append("*");
        }
        return builder.toString();
    }
}
