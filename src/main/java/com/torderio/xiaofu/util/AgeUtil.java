package com.torderio.xiaofu.util;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * Age in whole years from a birth date ("yyyy/MM/dd", "yyyy-MM-dd", or a year alone), counted
 * to today: a birthday not yet reached this year takes one year off. No date gives 0.
 */
public class AgeUtil {

    public static int getAge(String birthDate) {
        if (TextUtils.isEmpty(birthDate)) {
            return 0;
        }
        String[] parts = birthDate.trim().split("[/\\-.]");
        try {
            int year = Integer.parseInt(parts[0]);
            int month = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            int day = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int nowMonth = now.get(Calendar.MONTH) + 1;
            if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return Math.max(age, 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int calculateAge(String birthDate) {
        return getAge(birthDate);
    }
}
