/*
 * Formats a double with a DecimalPattern; for example 3.14159 with "0.00" gives "3.14".
 */
package com.zenvolio.app.util;

import java.text.DecimalFormat;

public class NumberFormatter {

    public static String formatNumber(double num, DecimalPattern decimalPattern) {
        DecimalFormat decimalFormat = new DecimalFormat(decimalPattern.toString());

        return decimalFormat.format(num);
    }

}
