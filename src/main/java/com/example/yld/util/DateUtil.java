/*
 * Converts between Date objects, formatted strings and epoch milliseconds using China-locale
 * formats, and tests whether a timestamp falls within the past day.
 */
package com.example.yld.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtil {
    /**
     * One day is 86,400,000 ms; the L suffix makes the final multiplication a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * 当前毫秒数（用作文件名）
     */
    public static long millis() {
        return System.currentTimeMillis();
    }

    /**
     * 时间转 "HH:mm"（营业时间）
     */
    public static String formatsTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，格式不对时返回 0
     */
    public static long getstrtoLong(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 距离给定时间是否还不到一天（下单一天内可以取消订单）
     */
    public static boolean converdayTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // A future time gives a negative diff and returns false; a time exactly 24 hours old is
        // already excluded.
        return diff >= 0 && diff < DAY;
    }
}
