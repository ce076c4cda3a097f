package com.zenvolio.app.util;

/**
 * The number 0, standing in for a missing (null) number so that intValue() and the like can be
 * called on it.
 */
public class DefaultNumber extends Number {

    @Override
    public int intValue() {
        return 0;
    }

    @Override
    public long longValue() {
        return 0L;
    }

    @Override
    public float floatValue() {
        return 0f;
    }

    @Override
    public double doubleValue() {
        return 0d;
    }
}
