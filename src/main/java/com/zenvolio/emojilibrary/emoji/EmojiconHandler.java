package com.zenvolio.emojilibrary.emoji;

import android.content.Context;
import android.text.Spannable;

import com.zenvolio.emojilibrary.EmojiconSpan;
import com.zenvolio.emojilibrary.R$drawable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji the panel knows: one drawable R$drawable.emoji_XXXX per emoji, named after its code
 * points in hex (emoji_1f600 is U+1F600; emoji_1f1e8_1f1f3 is the pair U+1F1E8 U+1F1F3; emoji_0031 is
 * the keycap "1" U+0031 U+20E3, plain digits and "#" staying text). The table
 * is read once from those field names, in name order, and split into the panel's five categories
 * by code point range.
 */
public final class EmojiconHandler {
    public static final int CATEGORY_PEOPLE = 0;
    public static final int CATEGORY_NATURE = 1;
    public static final int CATEGORY_OBJECTS = 2;
    public static final int CATEGORY_PLACES = 3;
    public static final int CATEGORY_SYMBOLS = 4;

    private static Map<String, Integer> drawables;
    private static List<List<Emojicon>> categories;
    private static int longestEmoji = 1;

    private EmojiconHandler() {
    }

    private static synchronized void load() {
        if (drawables != null) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        List<String> names = new ArrayList<>();
        Map<String, Integer> byName = new HashMap<>();
        for (Field field : R$drawable.class.getFields()) {
            if (field.getName().startsWith("emoji_")) {
                try {
                    byName.put(field.getName(), field.getInt(null));
                    names.add(field.getName());
                } catch (IllegalAccessException e) {
                    // public static final: never thrown
                }
            }
        }
        Collections.sort(names);
        List<List<Emojicon>> lists = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            lists.add(new ArrayList<Emojicon>());
        }
        for (String name : names) {
            String[] parts = name.substring("emoji_".length()).split("_");
            StringBuilder text = new StringBuilder();
            int first = Integer.parseInt(parts[0], 16);
            for (String part : parts) {
                text.appendCodePoint(Integer.parseInt(part, 16));
            }
            if (first < 0x80) {
                text.appendCodePoint(0x20E3); // "#" and the digits are emoji only as keycaps
            }
            String emoji = text.toString();
            int id = byName.get(name);
            map.put(emoji, id);
            longestEmoji = Math.max(longestEmoji, emoji.length());
            lists.get(categoryOf(first)).add(new Emojicon(emoji, id));
        }
        categories = lists;
        drawables = map;
    }

    static int categoryOf(int cp) {
        if ((cp >= 0x1F600 && cp <= 0x1F64F) || (cp >= 0x1F440 && cp <= 0x1F4AA) || cp == 0x263A
                || (cp >= 0x270A && cp <= 0x270D)) {
            return CATEGORY_PEOPLE;
        }
        if ((cp >= 0x1F300 && cp <= 0x1F320) || (cp >= 0x1F330 && cp <= 0x1F344) || (cp >= 0x1F400 && cp <= 0x1F43F)
                || (cp >= 0x2600 && cp <= 0x2603) || cp == 0x26A1 || cp == 0x26C4 || cp == 0x26C5 || cp == 0x2744
                || cp == 0x2B50) {
            return CATEGORY_NATURE;
        }
        if ((cp >= 0x1F3E0 && cp <= 0x1F3F0) || (cp >= 0x1F680 && cp <= 0x1F6FF) || (cp >= 0x1F1E6 && cp <= 0x1F1FF)
                || cp == 0x2693 || (cp >= 0x26EA && cp <= 0x26FD)) {
            return CATEGORY_PLACES;
        }
        if ((cp >= 0x1F345 && cp <= 0x1F3DF) || (cp >= 0x1F4AB && cp <= 0x1F4FF)) {
            return CATEGORY_OBJECTS;
        }
        return CATEGORY_SYMBOLS;
    }

    /**
     * The panel's emoji of one category (CATEGORY_*), in drawable name order.
     */
    public static List<Emojicon> getCategory(int category) {
        load();
        return categories.get(category);
    }

    /**
     * The drawable of this emoji text, or 0.
     */
    public static int getDrawableId(String emoji) {
        load();
        Integer id = drawables.get(emoji);
        return id == null ? 0 : id;
    }

    /**
     * Puts an image span over each known emoji in text[start, start + length) (length -1: to the
     * end), longest match first. With useSystemDefault the text is left to the system font.
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int textSize, int start, int length,
                                 boolean useSystemDefault) {
        if (useSystemDefault || text == null) {
            return;
        }
        load();
        int end = (length < 0 || start + length > text.length()) ? text.length() : start + length;
        for (EmojiconSpan old : text.getSpans(start, end, EmojiconSpan.class)) {
            text.removeSpan(old);
        }
        int i = Math.max(0, start);
        while (i < end) {
            int matched = 0;
            int id = 0;
            for (int n = Math.min(longestEmoji, end - i); n > 0; n--) {
                Integer found = drawables.get(text.subSequence(i, i + n).toString());
                if (found != null) {
                    matched = n;
                    id = found;
                    break;
                }
            }
            if (matched > 0) {
                text.setSpan(new EmojiconSpan(context, id, emojiSize, textSize), i, i + matched,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += matched;
            } else {
                i += Character.charCount(Character.codePointAt(text, i));
            }
        }
    }
}
