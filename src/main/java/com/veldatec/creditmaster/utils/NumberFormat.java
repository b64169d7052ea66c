/*
 * Formats monetary amounts as strings with at most two decimals, optionally with thousands
 * grouping and a ¥ prefix, and parses such strings back into doubles. Each method builds its own
 * BigDecimal or DecimalFormat, so calls share no state. transformDouble strips the prefix and
 * grouping that the monetary formatters add.
 */
package com.veldatec.creditmaster.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化工具类
 */
public class NumberFormat {

    /**
     * 金额最多保留2位小数，去掉多余的0，去掉小数点
     */
    public static String formatDouble(double d) {
        // RoundingMode.UP rounds away from zero: 1.231 becomes 1.24 and −1.231 becomes −1.24.
        d = BigDecimal.valueOf(d).setScale(2, RoundingMode.UP).doubleValue();
        // Whole values print without a decimal point, so 5.0 gives "5"; others use Double's text,
        // so 1.5 gives "1.5" rather than "1.50".
        if (Math.round(d) - d == 0) {// 判断是否有小数位
            // 去掉多余的0
            return String.valueOf((long) d);// 去掉小数点,返回整数
        } else {
            return String.valueOf(d);// 返回小数
        }
    }

    /**
     * 金额最多保留2位小数，去掉多余的0，去掉小数点
     */
    public static String formatDoubleFromString(String dStr) {
        // Null or empty input gives "0.00", unlike the "0" formatDouble returns for zero.
        if (TextUtils.isEmpty(dStr)) {
            return "0.00";
        }
        double d = BigDecimal.valueOf(Double.parseDouble(dStr)).setScale(2, RoundingMode.UP).doubleValue();
        if (Math.round(d) - d == 0) {// 判断是否有小数位
            // 去掉多余的0
            return String.valueOf((long) d);// 去掉小数点,返回整数
        } else {
            return String.valueOf(d);// 返回小数
        }
    }

    /**
     * 金额保留2位小数，且小数位为0时保留
     */
    public static String formatDoubleHasDec(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(d);
    }

    /**
     * 金额最多保留2位小数，无¥
     */
    public static String formatDoubleToMonetary(double d) {
        // "#" digits suppress trailing zeros, so 1234.5 gives "1,234.5" and 1000 gives "1,000".
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
        return decimalFormat.format(d);
    }

    /**
     * 金额最多保留2位小数，有¥
     */
    public static String formatDoubleToMonetary2(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("¥" + "#,###.##");
        return decimalFormat.format(d);
    }

    /**
     * 金额最多保留2位小数，有¥
     */
    public static String formatDoubleToMonetary2FromString(String dStr) {
        if (TextUtils.isEmpty(dStr)) {
            return "0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat("¥" + "#,###.##");
        return decimalFormat.format(Double.parseDouble(dStr));
    }

    /**
     * 金额从String转为double，去掉¥和千分位逗号，无舍入
     */
    public static double transformDouble(String dStr) {
        // The pattern removes every ¥ and comma, so "¥1,234.5" parses as 1234.5.
        return Double.parseDouble(dStr.replaceAll("[" + "¥" + ",]*", ""));
    }
}
