/*
 * Holds integer resource IDs for five layout resources, each a compile-time constant.
 */
package com.zenvolio.emojilibrary;

public final class R$layout {
    public static final int dialog_emoji_item = 2130903254;
    public static final int emojicon_item = 2130903270;
    public static final int fragment_emojiconpage = 2130903306;
    public static final int fragment_emojicons = 2130903307;
    public static final int fragment_grid = 2130903314;
}
