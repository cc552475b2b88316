/*
 * Time helpers: one cuts a time string to its first 19 characters, the other formats the current
 * time for use as a folder name.
 */
package com.fenmevo.tool;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */

public class TimeUtils {
    public static String getTime1(String Starttime){
        // Longer strings keep their first 19 characters; shorter ones return unchanged, and null
        // throws.
        if(Starttime.length() > 19){
            Starttime = Starttime.substring(0,19);
        }
        return Starttime;
    }


    public static String getSystemTime() {
        // Underscores in place of separators give a name usable as a single folder, as
        // fileOldBackup uses it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        return formatter.format(new Date(System.currentTimeMillis()));
    }
}
