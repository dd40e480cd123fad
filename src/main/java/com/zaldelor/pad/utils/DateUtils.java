package com.zaldelor.pad.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch-millisecond times for display and printing.
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDataTime(long milliseconds) {
        return formatDateCustom(milliseconds, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDataTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String formatDate(long milliseconds) {
        return formatDateCustom(milliseconds, "yyyy-MM-dd");
    }

    public static String formatDateCustom(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * The time as a string of epoch milliseconds; an empty one gives "".
     */
    public static String formatDateCustom(String milliseconds, String format) {
        if (TextUtils.isEmpty(milliseconds)) {
            return "";
        }
        return formatDateCustom(Long.parseLong(milliseconds), format);
    }

    /**
     * "yyyy/MM/dd HH:mm", used on printed labels.
     */
    public static String custFormatDate(long milliseconds) {
        return formatDateCustom(milliseconds, "yyyy/MM/dd HH:mm");
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateTime() {
        return formatDataTime(System.currentTimeMillis());
    }
}
