package com.zallalia.qxn.wisdomsitepro.utils;

import android.text.TextUtils;

import cdsp.android.util.DateUtils;

import java.util.Date;

/**
 * Formats times that arrive as text: either epoch milliseconds such as "1555730400000" or a
 * server date such as "2019-04-20 11:20:00".
 */
public class DateUtil {

    /**
     * Milliseconds as yyyy-MM-dd.
     */
    public static String format(String millis) {
        return DateUtils.date2str(new Date(Long.parseLong(millis)), "yyyy-MM-dd");
    }

    /**
     * Milliseconds as MM-dd HH:mm.
     */
    public static String formatToMMddHHmm(String millis) {
        return DateUtils.date2str(new Date(Long.parseLong(millis)), "MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm. Milliseconds are formatted; a date text keeps its first 16 characters
     * (seconds dropped); anything shorter is returned as it is.
     */
    public static String formatYMDHM(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(time)) {
            return DateUtils.date2str(new Date(Long.parseLong(time)), "yyyy-MM-dd HH:mm");
        }
        return time.length() > 16 ? time.substring(0, 16) : time;
    }
}
