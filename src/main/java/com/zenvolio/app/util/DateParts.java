/*
 * Splits a Date in the default time zone into year, month (1–12), day and 24-hour hour, plus an
 * "HH:mm" string, for TimeFormat's field-by-field comparisons.
 */
package com.zenvolio.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 解析日期
 */
class DateParts {


    int year;
    int month;
    int day;
    int hour;
    String hourMinute;

    public DateParts(Date date) {
        year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        month = Integer.parseInt(new SimpleDateFormat("MM").format(date));
        day = Integer.parseInt(new SimpleDateFormat("dd").format(date));
        hour = Integer.parseInt(new SimpleDateFormat("HH").format(date));
        hourMinute = (new SimpleDateFormat("HH:mm")).format(date);
    }

}
