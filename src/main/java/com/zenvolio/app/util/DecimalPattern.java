/*
 * Three fixed DecimalFormat patterns; toString returns the raw pattern string, which
 * NumberFormatter hands to DecimalFormat.
 */
package com.zenvolio.app.util;

public enum DecimalPattern {

    ZERO_POINT_ZERO_ZERO("0.00"), ZERO_ZERO_POINT_ZERO_ZERO("00.00"), ZERO_ZERO_POINT_ZERO("00.0");

    private String pattern;

    DecimalPattern(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public String toString() {
        return this.pattern;
    }

}
