package com.zenvolio.emojilibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenvolio.emojilibrary.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji picked last, most recent first, at most 40, kept in shared preferences.
 */
public class EmojiconRecents {
    private static final String PREFS = "emojicon";
    private static final String KEY = "recent_emojis";
    private static final String SEPARATOR = "~";
    private static final int MAX = 40;

    public static List<Emojicon> load(Context context) {
        List<Emojicon> list = new ArrayList<>();
        String saved = prefs(context).getString(KEY, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String emoji : saved.split(SEPARATOR)) {
                if (emoji.length() > 0) {
                    list.add(Emojicon.fromChars(emoji));
                }
            }
        }
        return list;
    }

    public static void push(Context context, Emojicon emojicon) {
        List<Emojicon> list = load(context);
        list.remove(emojicon);
        list.add(0, emojicon);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        StringBuilder text = new StringBuilder();
        for (Emojicon e : list) {
            if (text.length() > 0) {
                text.append(SEPARATOR);
            }
            text.append(e.getEmoji());
        }
        prefs(context).edit().putString(KEY, text.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
