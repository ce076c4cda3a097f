/*
 * Validates and formats 11-digit mobile numbers.
 */
package com.zenvolio.app.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    public static boolean isValidMobile(String mobile) {
        // The whole string must match: a three-character prefix from the 13, 15, 17 or 18 groups
        // followed by exactly eight digits; a null input throws.
        Pattern p = Pattern
                .compile("^((13[0-9])|(17[7,\\D])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    private final static StringBuffer buffer = new StringBuffer();

    /**
     * 格式化电话号码为 xxx - xxxx - xxxx
     */
    public static String formatMobile(String phoneNo) {
        // The shared buffer is cleared first; empty input or input not 11 characters long returns
        // an empty string. Example: 13812345678 gives 138 - 1234 - 5678.
        buffer.setLength(0);
        if (!TextUtils.isEmpty(phoneNo) && phoneNo.length() == 11) {
            buffer.append(phoneNo.substring(0, 3)).append(" - ").append(phoneNo.substring(3, 7)).append(" - ").append(phoneNo.substring(7, 11));
        }
        return buffer.toString();
    }

}
