package com.zenvolio.app.util;

import android.text.TextUtils;

/**
 * The result string that the Alipay pay call returns, taken apart. It has the form
 * resultStatus={9000};result={...};memo={...}: resultStatus "9000" means paid, "8000" that the
 * payment is still being confirmed, anything else that it was not paid; result is the signed
 * result text and memo a message for the user.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * The text between the braces of key={...}; for example resultStatus={6001} gives "6001".
     */
    private String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = part.lastIndexOf("}");
        return end >= start ? part.substring(start, end) : part.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
