/*
 * Holds integer resource IDs for two color resources.
 */
package com.zenvolio.emojilibrary;

public final class R$color {
    public static final int horizontal_divider = 2131492959;
    public static final int horizontal_vertical = 2131492960;
}
