/*
 * Replaces each [e]...[/e] tag in a text with the characters decoded by EmojiCodeParser, matching
 * the tags case-insensitively and without crossing tag boundaries.
 */
package com.zenvolio.app.util.emoji;

import android.content.Context;

import com.zenvolio.app.util.LogHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiReplacer {

    public static String replaceEmoji(Context context, String text){
        Pattern pattern = Pattern.compile("\\[e\\](.*?)\\[/e\\]", Pattern.CASE_INSENSITIVE);
        return replaceEmojiFrom(context, text, pattern,0);
    }

    /**
     * Handles only the first match at or after start. String.replace swaps every identical copy of
     * that tag at once. The recursion then resumes just past the inserted emoji on the new text,
     * and break stops the old matcher, which still refers to the previous text.
     */
    public static String replaceEmojiFrom(Context context, String text, Pattern pattern,int start){
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()){
            String e = matcher.group();
            if (matcher.start()<start){
                continue;
            }
            String emoji = EmojiCodeParser.decodeEmoji(e);
            LogHelper.log("mm","emoji = "+emoji);
            text = text.replace(e, emoji);
            //跳过已替换的emoji位置，递归替换剩余部分
            start = matcher.start()+emoji.length();
            if (start < text.length()){
                text = replaceEmojiFrom(context,text,pattern,start);
            }
            break;
        }
        return text;
    }
}
