package com.zaldelor.pad.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting for pickers, request dates and ages.
 */
public class MyDateUtils {

    /**
     * "yyyy-MM-dd", the form dates are sent in.
     */
    public static String formatDate(Date date) {
        return getTime(date, "yyyy-MM-dd");
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDate() {
        return formatDate(new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateTime() {
        return getTime(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static Date getTime(String date, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
    }

    public static Date stringDate(String date, String format) throws ParseException {
        return getTime(date, format);
    }

    /**
     * The time given as a string of epoch milliseconds, formatted.
     */
    public static String formatDateCustom(String milliseconds, String format) {
        return DateUtils.formatDateCustom(milliseconds, format);
    }

    /**
     * Whole years from birthday to today.
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
