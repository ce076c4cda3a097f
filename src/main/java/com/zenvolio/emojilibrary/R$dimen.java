/*
 * Holds integer resource IDs for two dimension resources.
 */
package com.zenvolio.emojilibrary;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165209;
    public static final int activity_vertical_margin = 2131165259;
}
