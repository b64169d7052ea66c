/*
 * Converts between Date and text, with the pattern given on each call.
 */
package com.veldatec.creditmaster.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期和字符串互转
 */
public class BaseDateUtil {

    /**
     * 日期转字符串，date为null时返回""
     */
    public static String getDateString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // Makes a new SimpleDateFormat per call, since that class is not thread-safe. An invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 字符串转日期，格式不符时返回null
     */
    public static Date getDate(String date, String pattern) {
        try {
            // Only ParseException is caught. Text whose start matches the pattern still parses,
            // even with extra characters after it.
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
