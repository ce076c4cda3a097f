package com.zenvolio.app.util.text;

import android.content.Context;
import android.text.TextUtils;

/**
 * Turns what the user typed into the text sent to the server: each emoji becomes the
 * "[e]emoji_1f600[/e]" tag that EmojiReplacer turns back into the emoji (a flag, two regional
 * indicators, becomes "[e]emoji_1f1e8_1f1f3[/e]"); everything else is kept as typed.
 */
public class TextConverter {

    private static final int FIRST_EMOJI = 0x1F000;
    private static final int FIRST_REGIONAL_INDICATOR = 0x1F1E6;
    private static final int LAST_REGIONAL_INDICATOR = 0x1F1FF;

    private TextConverter() {
    }

    public static String convert(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (cp < FIRST_EMOJI) {
                out.appendCodePoint(cp);
                continue;
            }
            out.append("[e]emoji_").append(Integer.toHexString(cp));
            if (isRegionalIndicator(cp) && i < text.length() && isRegionalIndicator(text.codePointAt(i))) {
                int second = text.codePointAt(i);
                i += Character.charCount(second);
                out.append('_').append(Integer.toHexString(second));
            }
            out.append("[/e]");
        }
        return out.toString();
    }

    private static boolean isRegionalIndicator(int cp) {
        return cp >= FIRST_REGIONAL_INDICATOR && cp <= LAST_REGIONAL_INDICATOR;
    }
}
