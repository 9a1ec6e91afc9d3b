/*
 * Builds string lists for year and year-month pickers from the current date, formats millisecond
 * timestamps with the utilcode TimeUtils library, and computes month lengths through Calendar.
 * getYears and getYearMonthList read today's date via getCurrentYear and getCurrentYearAndMonth,
 * so their results grow as time passes.
 */
package com.torderio.xiaofu.util;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式选择工具类
 */

public class DatePickerUtils {

    /**
     * 获取年份列表
     */
    public static ArrayList<String> getYears() {
        // getCurrentYear never returns less than 1900, so the list always holds at least "1900";
        // in 2024 it holds 125 entries, "1900" through "2024".
        int currentYear = getCurrentYear();
        ArrayList<String> years = new ArrayList<>();
        int minYear = 1900;
        years.add(minYear + "");
        for (int i = minYear + 1; i <= currentYear; i++) {
            years.add("" + i);
        }
        return years;
    }


    public static ArrayList<YearMonth> getYearMonthList() {
        ArrayList<YearMonth> list = new ArrayList<>();
        // Index 0 is the year and index 1 the month counted from 1.
        int[] date = getCurrentYearAndMonth();

        // 2017 is always listed with all twelve months, whatever the current date.
        YearMonth first = new YearMonth();
        first.year = "2017";
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add("" + i);
        }

        first.months = months;
        list.add(first);

        // If the current year is 2017 or earlier, this loop does not run and the list holds only
        // the 2017 entry.
        for (int i = 2018; i <= date[0]; i++) {
            YearMonth yearMonth = new YearMonth();
            yearMonth.year = i + "";
            ArrayList<String> month = new ArrayList<>();
            // The current year lists months only up to today's month, so in March it gets "1",
            // "2", "3".
            if (i == date[0]) {
                for (int j = 1; j <= date[1]; j++) {
                    month.add("" + j);
                }
            } else {
                for (int j = 1; j <= 12; j++) {
                    month.add("" + j);
                }
            }

            yearMonth.months = month;

            list.add(yearMonth);
        }

        return list;
    }

    /**
     * 格式化时间戳
     */
    public static String formatTime(final long time) {

        return com.blankj.utilcode.util.TimeUtils.millis2String(time);
    }

    /**
     * 格式化时间戳
     */
    public static String formatTimeWithFormat(final long time, final DateFormat format) {
        // A null format falls back to the library's default pattern via formatTime.
        if (format == null) {
            return formatTime(time);
        }

        return com.blankj.utilcode.util.TimeUtils.millis2String(time, format);

    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        return Math.max(year, 1900);
    }

    public static int[] getCurrentYearAndMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int[] result = new int[2];
        result[0] = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to give 1 to 12.
        result[1] = calendar.get(Calendar.MONTH) + 1;
        return result;
    }

    /** The number of days of the month (1-12) in the year. */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves only year, month and day set; the month is shifted to Calendar's
        // zero-based form, so year 2024 month 2 yields 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * One picker entry: a year and the months selectable in it, both as strings.
     */
    public static class YearMonth {
        public String year;
        public ArrayList<String> months;
    }
}
