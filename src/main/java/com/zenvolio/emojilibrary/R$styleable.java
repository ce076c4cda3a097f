/*
 * Groups the four Emojicon attribute IDs into one array, with an index constant for each entry.
 */
package com.zenvolio.emojilibrary;

public final class R$styleable {
    public static final int[] Emojicon = {2130772021, 2130772022, 2130772023, 2130772024};
    public static final int Emojicon_emojiconSize = 0;
    /**
     * Index 2 holds 2130772023, the emojiconTextLength ID, so indices follow array order, not
     * declaration order.
     */
    public static final int Emojicon_emojiconTextLength = 2;
    public static final int Emojicon_emojiconTextStart = 1;
    public static final int Emojicon_emojiconUseSystemDefault = 3;
}
