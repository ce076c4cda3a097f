/*
 * Date helpers: day and leap-year arithmetic on millisecond timestamps through one shared static
 * Calendar, plus conversion between milliseconds and fixed-pattern strings in the default time
 * zone.
 */
package com.zenvolio.app.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static Calendar calendar = Calendar.getInstance();

    /**
     * Counts leap years in the half-open range from the smaller year up to but not including the
     * larger, the years whose lengths are summed when stepping between the two; arguments may come
     * in either order.
     */
    public static int countLeapYears(int year1, int year2) {
        if (year1 == year2) {
            return 0;
        }
        if (year1 > year2) {
            int temp = year1;
            year1 = year2;
            year2 = temp;
        }
        int count = 0;
        for (int year = year1; year < year2; year++) {
            if (isLeapYear(year)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Calendar-day difference in the default time zone, ignoring time of day and floored at 0;
     * across years it counts from the earlier day through whole years to the later one, so day 360
     * of a 365-day year to day 5 of the next gives 5 + 365 + 0 - 360 = 10.
     */
    public static int daysBetween(long t1, long t2) {
        calendar.setTimeInMillis(t1);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(t2);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);

        int days = 0;
        if (year1 == year2) {
            days = Math.abs(day2 - day1);
        } else if (year1 > year2) {
            days = day1 + (Math.abs(year1 - year2)) * 365 + countLeapYears(year2, year1) - day2;
        } else {
            days = day2 + (Math.abs(year1 - year2)) * 365 + countLeapYears(year1, year2) - day1;
        }
        return days <= 0 ? 0 : days;
    }

    /**
     * 将yyyy-MM-dd HH:mm格式的字符转化为long型毫秒数
     */
    public static long parseToMillis(String time) {
        long strTime = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal = Calendar.getInstance();
        try {
            // A string that does not parse leaves the result at 0.
            cal.setTime(format.parse(time));
            strTime = cal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * 将long型毫秒数转化为yyyy-MM-dd HH:mm格式的字符串
     */
    public static String formatDateTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        date.setTime(millis);
        return format.format(date);
    }

    /**
     * 判断指定年份是否为闰年
     */
    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 将long型毫秒数转化为yyyy-MM-dd格式的字符串
     */
    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(millis);
        return format.format(date);
    }
}
