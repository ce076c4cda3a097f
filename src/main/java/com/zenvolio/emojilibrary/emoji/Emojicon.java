package com.zenvolio.emojilibrary.emoji;

import java.io.Serializable;

/**
 * One emoji: its text (one or more code points) and the drawable that shows it, 0 when the panel
 * has no picture for it.
 */
public class Emojicon implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String emoji;
    private final int icon;

    public Emojicon(String emoji, int icon) {
        this.emoji = emoji;
        this.icon = icon;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return fromChars(new String(Character.toChars(codePoint)));
    }

    public static Emojicon fromChars(String chars) {
        return new Emojicon(chars, EmojiconHandler.getDrawableId(chars));
    }

    public String getEmoji() {
        return emoji;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }

    @Override
    public String toString() {
        return emoji;
    }
}
