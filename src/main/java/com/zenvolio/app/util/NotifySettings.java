/*
 * Reads notification preferences, each defaulting to on, and decides whether the current time of
 * day falls in the allowed window.
 */
package com.zenvolio.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NotifySettings {

    public static boolean isMsgNotifyEnabled() {
        return PreferenceUtil.getBoolean("msg_nofity", true);
    }

    public static boolean isNotifyVoiceEnabled() {
        return PreferenceUtil.getBoolean("msg_notify_voice", true);
    }

    public static boolean isNotifyShockEnabled() {
        return PreferenceUtil.getBoolean("msg_nofity_shock", true);
    }

    private static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * With night mode on, the default, only times from 08:00 to 23:00 inclusive return true; 23:01
     * is after the end and returns false. Both sides are parsed from HH:mm, so only hours and
     * minutes are compared.
     */
    public static boolean isNotifyTime() {
        if (PreferenceUtil.getBoolean("night_mode", true)) {
            Date date = new Date();
            String format = TIME_FORMAT.format(date);
            try {
                Date start = TIME_FORMAT.parse("08:00");
                Date end = TIME_FORMAT.parse("23:00");
                Date now = TIME_FORMAT.parse(format);
                if (now.after(end) || now.before(start)) {
                    return false;
                }
            } catch (ParseException e) {
                // A parse failure falls through to true.
                e.printStackTrace();
            }
        }
        return true;
    }
}
