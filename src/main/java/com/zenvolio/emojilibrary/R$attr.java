/*
 * Holds integer IDs for four custom attributes, matching the entries of R$styleable.Emojicon.
 */
package com.zenvolio.emojilibrary;

public final class R$attr {
    public static final int emojiconSize = 2130772021;
    public static final int emojiconTextLength = 2130772023;
    public static final int emojiconTextStart = 2130772022;
    public static final int emojiconUseSystemDefault = 2130772024;
}
