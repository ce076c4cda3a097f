/*
 * Turns durations and epoch timestamps into display strings: clock-style durations, mute
 * countdowns, and relative labels such as today, yesterday, a month-day or a full date. The
 * relative-date methods build DateParts for now and for the target time, then compare year, then
 * month, then day. A day difference counts only when year and month match. SimpleDateFormat
 * patterns are kept as shared static fields; only the month-day-dash and year-month-day ones are
 * used here.
 */
package com.zenvolio.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeFormat {

    /**
     * dateYmdFormat backs formatFullDate and monthDayDashFormat backs formatShortDate; both are
     * shared by every call.
     */
    private static final SimpleDateFormat dateYmdFormat = new SimpleDateFormat("yyyy年M月d日");
    private static final SimpleDateFormat monthDayCnFormat = new SimpleDateFormat("M月d日");
    private static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("H:mm");
    private static final SimpleDateFormat monthDayDashFormat = new SimpleDateFormat("MM-dd");

    /**
     * 'EE' prints the abbreviated weekday in the default locale. monthDayWeekFormat and
     * monthDayWeekAltFormat use the same pattern.
     */
    public static final SimpleDateFormat monthDayWeekFormat = new SimpleDateFormat("MM'月'dd'日 'EE");
    public static final SimpleDateFormat monthDayWeekTimeFormat = new SimpleDateFormat(
            "MM'月'dd'日 'EE HH:mm");
    public static final SimpleDateFormat monthDayWeekAltFormat = new SimpleDateFormat("MM'月'dd'日 'EE");

    public static final SimpleDateFormat dateMinuteFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    public static final SimpleDateFormat dateSecondFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * Month and day are unpadded, so the third month's seventh day prints with ".3.7" after the
     * year.
     */
    public static final SimpleDateFormat dottedDateFormat = new SimpleDateFormat("yyyy.M.d");

    /**
     * 获取系统的当前时间
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * 将时间秒数格式化为 3:45:32
     */
    public static String formatDurationClock(int milliseconds) {
        // Inputs below 1000 are treated as seconds and scaled to milliseconds. For example, 90
        // becomes 90000 ms, 90 seconds, minute 1 and second 30, printed "1:30". Inputs from 1000
        // up are read as milliseconds.
        if (milliseconds < 1000) {
            milliseconds *= 1000;
        }
        int second = milliseconds / 1000;
        // Zero seconds is raised to one, so an input of 0 prints "00:01".
        if (second == 0) {
            second = 1;
        }

        // Hours have no upper bound, so 360000 seconds prints "100:00:00".
        int hour = second / 3600;
        int minute = (second % 3600) / 60;
        second = (second % 3600) % 60;

        StringBuilder sb = new StringBuilder();
        sb.append(hour == 0 ? "" : hour + ":");
        // Minutes are printed unpadded unless zero, so 3725 seconds prints "1:2:05"; seconds get a
        // leading zero below 10.
        sb.append(minute == 0 ? "00" : minute).append(":");
        sb.append(second == 0 ? "00" : (second >= 10 ? second : ("0" + second)));

        return sb.toString();
    }

    /**
     * 禁言剩余时间
     */
    public static String formatMuteRemaining(long millis) {
        String result = "";
        long minute = millis / 1000 / 60;
        long second = millis / 1000 % 60;

        // Minutes and seconds are both truncated from millis. Under an hour, more than 30 leftover
        // seconds round the minute up, and any positive amount under a minute shows as 1. For
        // example, 150000 ms stays at 2 and 151000 ms becomes 3. Zero or a negative value prints 0
        // minutes.
        if (minute < 60) {
            if (minute == 0 && millis > 0) {
                minute = 1;
            } else if (second > 30) {
                minute++;
            }
            result = "禁言中，约" + minute + "分钟";
        } else if (minute < 60 * 24) {
            // Between one hour and one day, 30 or more leftover minutes round the hour up, so 90
            // minutes gives 2 hours.
            int hour = (int) minute / 60;
            minute = (int) minute % 60;

            if (minute >= 30) {
                hour++;
            }
            result = "禁言中，约" + hour + "小时";
        } else {
            // Here hour holds the leftover minutes past whole days. Twelve or more leftover hours
            // round the day up: 36 hours is 2160 minutes, day 1 with 720 left over, so it prints 2
            // days.
            int hour = (int) minute % (24 * 60);
            int day = (int) minute / (24 * 60);
            if (hour / 60 >= 12) {
                day++;
            }
            result = "禁言中，约" + day + "天";
        }
        return result + "后解禁";
    }

    /**
     * 将毫秒数格式化为 3:45:32
     */
    public static String formatMillisClock(int milliseconds) {
        // Same layout as formatDurationClock, but with no scaling of small inputs and no
        // one-second minimum, so 500 prints "00:00".
        int second = milliseconds / 1000;
        int hour = second / 3600;
        int minute = (second % 3600) / 60;
        second = (second % 3600) % 60;

        StringBuilder sb = new StringBuilder();
        sb.append(hour == 0 ? "" : hour + ":");
        sb.append(minute == 0 ? "00" : minute).append(":");
        sb.append(second == 0 ? "00" : (second >= 10 ? second : ("0" + second)));

        return sb.toString();
    }

    /**
     * 将一个毫秒值转换成x天x小时x分钟格式
     */
    public static String formatElapsedDhm(long millis) {
        // Any part that is zero is left out, and any leftover second rounds the minutes up.
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, so it prints 1天1小时2分钟. Input under
        // one second returns an empty string.
        long second = millis / 1000;
        long day = second / (60 * 60 * 24);
        long hour = second % (60 * 60 * 24) / 3600;
        long minute = second % 3600 / 60;
        long remainingSecond = second % 3600 % 60;
        if (remainingSecond > 0) {
            minute++;
        }
        return (day == 0 ? "" : (day + "天")) + (hour == 0 ? "" : (hour + "小时"))
                + (minute == 0 ? "" : (minute + "分钟"));
    }

    /**
     * 将秒数格式化为 15:32
     * 注意 输入的参数 是 秒 ，转换后 自动为 分钟 ： 秒
     */
    public static String formatMinutesSeconds(int milliseconds) {
        // Works on whole seconds. For example, 95 gives minute 1 and second 35, printed "01:35".
        // Minutes above 99 print in full, so 6000 gives "100:00".
        StringBuilder sb = new StringBuilder();
        int minute = milliseconds / 60;
        if (minute == 0 || minute < 10) {
            sb.append("0" + minute);
        } else {
            sb.append(minute);
        }
        sb.append(":");
        int seconds = milliseconds % 60;
        if (seconds == 0 || seconds < 10) {
            sb.append("0" + seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    /**
     * yyyy年M月d日 HH:mm 格式的表示聊天时间
     */
    public static String formatChatTime(long createTime) {
        // "昨天" is chosen only when year and month match and the day of month differs by exactly
        // one. A message from the last day of the previous month therefore takes the month-day
        // branch.
        DateParts nowParts = new DateParts(new Date());
        DateParts msgParts = new DateParts(new Date(createTime));

        if (nowParts.year == msgParts.year) {
            if (nowParts.month == msgParts.month) {
                if (nowParts.day == msgParts.day) {
                    return msgParts.hourMinute;
                } else if ((nowParts.day - msgParts.day) == 1) {
                    return "昨天 " + msgParts.hourMinute;
                } else {
                    return msgParts.month + "月" + msgParts.day + "日 " + msgParts.hourMinute;
                }
            } else {
                return msgParts.month + "月" + msgParts.day + "日 " + msgParts.hourMinute;
            }
        } else {
            return msgParts.year + "年" + msgParts.month + "月" + msgParts.day + "日 "
                    + msgParts.hourMinute;
        }
    }

    /**
     * 将一个毫秒数格式化成 MM:SS 或者 H:MM:SS 的格式
     */
    public static String formatClockHms(int milliseconds) {
        // Hours appear only when nonzero, and minutes and seconds are padded to two digits. For
        // example, 3725000 ms gives "1:02:05" and 65000 ms gives "01:05".
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        int totalSeconds = milliseconds / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        builder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 格式如下：15:30，昨天，6月3日，2014年12月1日。
     */
    public static String formatRelativeDate(long milliseconds) {
        // Uses the same year, month and day comparisons as formatChatTime, but keeps the time only
        // for today.
        DateParts nowParts = new DateParts(new Date());
        DateParts msgParts = new DateParts(new Date(milliseconds));

        if (nowParts.year == msgParts.year) {
            if (nowParts.month == msgParts.month) {
                if (nowParts.day == msgParts.day) {
                    return msgParts.hourMinute;
                } else if ((nowParts.day - msgParts.day) == 1) {
                    return "昨天";
                } else {
                    return msgParts.month + "月" + msgParts.day + "日";
                }
            } else {
                return msgParts.month + "月" + msgParts.day + "日";
            }
        } else {
            return msgParts.year + "年" + msgParts.month + "月" + msgParts.day + "日";
        }
    }

    /**
     * 格式如下：2014年5月12日 11:50
     */
    public static String formatRelativeDateTime(long milliseconds) {
        // Builds exactly the same strings as formatChatTime for every input.
        DateParts nowParts = new DateParts(new Date());
        DateParts msgParts = new DateParts(new Date(milliseconds));

        if (nowParts.year == msgParts.year) {
            if (nowParts.month == msgParts.month) {
                if (nowParts.day == msgParts.day) {
                    return msgParts.hourMinute;
                } else if ((nowParts.day - msgParts.day) == 1) {
                    return "昨天 " + msgParts.hourMinute;
                } else {
                    return msgParts.month + "月" + msgParts.day + "日 " + msgParts.hourMinute;
                }
            } else {
                return msgParts.month + "月" + msgParts.day + "日 " + msgParts.hourMinute;
            }
        } else {
            return msgParts.year + "年" + msgParts.month + "月" + msgParts.day + "日 "
                    + msgParts.hourMinute;
        }
    }

    /**
     * 格式如下：2014-2-12 11:50
     */
    public static String formatDateTime(long milliseconds) {
        // Year, month and day come unpadded from DateParts, while the time stays two-digit HH:mm.
        DateParts msgParts = new DateParts(new Date(milliseconds));
        return msgParts.year + "-" + msgParts.month + "-" + msgParts.day + " "
                + msgParts.hourMinute;
    }

    /**
     * 格式如下：上午11:50，下午15:30，昨天，6-3，2014-12-1。
     */
    public static String formatRelativeDayPeriod(long milliseconds) {
        DateParts nowParts = new DateParts(new Date());
        DateParts msgParts = new DateParts(new Date(milliseconds));
        String prefix = "";
        // The morning prefix covers hours 0 through 12 and the afternoon prefix covers 13 through
        // 23. The time itself stays in 24-hour form, so 15:30 shows as 下午15:30.
        if (msgParts.hour > 12) {
            prefix = "下午";
        } else {
            prefix = "上午";
        }
        if (nowParts.year == msgParts.year) {
            if (nowParts.month == msgParts.month) {
                if (nowParts.day == msgParts.day) {
                    return prefix + msgParts.hourMinute;
                } else if ((nowParts.day - msgParts.day) == 1) {
                    return "昨天";
                } else {
                    return msgParts.month + "-" + msgParts.day;
                }
            } else {
                return msgParts.month + "-" + msgParts.day;
            }
        } else {
            return msgParts.year + "-" + msgParts.month + "-" + msgParts.day;
        }

    }

    /**
     * 上午10:10，下午13:10，昨天上午10:10，7月1日上午10:10，2014年7月1日
     */
    public static String formatDateAmPm(long milliseconds) {
        // Same prefix rule as formatRelativeDayPeriod. Every result in the current year keeps the
        // prefixed time; other years show the date alone.
        DateParts nowParts = new DateParts(new Date());
        DateParts msgParts = new DateParts(new Date(milliseconds));
        String prefix = "";
        if (msgParts.hour > 12) {
            prefix = "下午";
        } else {
            prefix = "上午";
        }
        if (nowParts.year == msgParts.year) {
            if (nowParts.month == msgParts.month) {
                if (nowParts.day == msgParts.day) {
                    return prefix + msgParts.hourMinute;
                } else if ((nowParts.day - msgParts.day) == 1) {
                    return "昨天" + prefix + msgParts.hourMinute;
                } else {
                    return msgParts.month + "月" + msgParts.day + "日" + prefix
                            + msgParts.hourMinute;
                }
            } else {
                return msgParts.month + "月" + msgParts.day + "日" + prefix
                        + msgParts.hourMinute;
            }
        } else {
            return msgParts.year + "年" + msgParts.month + "月" + msgParts.day + "日";
        }
    }

    /**
     * 多少时间之前
     */
    public static String formatTimeAgo(long milliseconds) {
        String result = "";
        Date now = new Date();
        // Minutes and hours are truncated from the gap to now. For example, 59 seconds ago gives
        // "刚刚" and 150 minutes ago gives "2小时前".
        long duration = now.getTime() - milliseconds;
        long minutes = duration / 1000 / 60;
        long hours = minutes / 60;

        DateParts nowParts = new DateParts(now);
        DateParts msgParts = new DateParts(new Date(milliseconds));

        if (nowParts.year == msgParts.year) {
            if (nowParts.month == msgParts.month) {
                if (nowParts.day == msgParts.day) {
                    if (minutes == 0) {
                        result = "刚刚";
                    } else if (hours == 0) {
                        result = minutes + "分钟前";
                    } else {
                        result = hours + "小时前";
                    }
                } else if ((nowParts.day - msgParts.day) == 1) {
                    result = "昨天";
                } else if ((nowParts.day - msgParts.day) < 7) {
                    result = (nowParts.day - msgParts.day) + "天前";
                } else {
                    result = msgParts.month + "-" + msgParts.day;
                }
            } else {
                result = msgParts.month + "-" + msgParts.day;
            }
        } else {
            result = msgParts.year + "-" + msgParts.month + "-" + msgParts.day;
        }
        return result;
    }

    /**
     * 格式如下： 今天,昨天,06-12,2014-06-12
     **/
    public static String formatShortDate(long milliseconds) {
        DateParts nowParts = new DateParts(new Date());
        DateParts otherParts = new DateParts(new Date(milliseconds));
        // Today and yesterday are recognised only within the same year and month. Everything else
        // uses a padded MM-dd, with the year in front when the year differs.
        if (nowParts.year == otherParts.year && nowParts.month == otherParts.month) {
            if (nowParts.day == otherParts.day) {
                return "今天";
            } else if ((nowParts.day - otherParts.day) == 1) {
                return "昨天";
            }
        }

        if (nowParts.year == otherParts.year) {
            return monthDayDashFormat.format(new Date(milliseconds));
        } else {
            return otherParts.year + "-" + monthDayDashFormat.format(new Date(milliseconds));
        }
    }

    /**
     * 格式如下：2014年5月5日
     **/
    public static String formatFullDate(long milliseconds) {
        return dateYmdFormat.format(new Date(milliseconds));
    }

}
