/*
 * Turns text into a string of upper-case pinyin initials for its Chinese characters, copying
 * characters up to code 128 unchanged and answering '#' when nothing is left.
 */
package com.zenvolio.app.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class ChineseInitialsUtil {

    /**
     * 把汉字转换为字母。如果有非汉字字符，则会原样输出。
     */
    public static String toInitials(String text) {
        if (text != null) {
            text = text.trim();
        }
        // A null text is not guarded and throws NullPointerException here.
        char[] chars = text.toCharArray();
        String initials = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        HanyuPinyinCaseType hanyuPinyin = HanyuPinyinCaseType.UPPERCASE;
        format.setCaseType(hanyuPinyin);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            // Characters above 128 are looked up with pinyin4j; a character with several readings
            // uses the first one, and one with no reading throws inside the try and is dropped.
            if (chars[i] > 128) {
                try {
                    initials += PinyinHelper.toHanyuPinyinStringArray(chars[i], format)[0].charAt(0);
                } catch (Exception e) {
                }
            } else {
                initials += chars[i];
            }
        }
        // Blank input, or input where every character was dropped, returns '#'.
        if (TextUtils.isEmpty(initials)) {
            return "#";
        }
        return initials;
    }

}
