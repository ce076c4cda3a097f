/*
 * Turns a tagged emoji code into its characters. After the tags are removed, the text after the
 * first underscore is read as hex code points.
 */
package com.zenvolio.app.util.emoji;

public class EmojiCodeParser {

    private static final String TAG = EmojiCodeParser.class.getSimpleName();

    public static String decodeEmoji(String emojiCode){
        String stripped = emojiCode.replace("[e]","").replace("[/e]","");
        String code = stripped.substring(stripped.indexOf("_")+1);
        String emoji;
        // A code under six characters is one hex code point, so "x_1f600" yields the single code
        // point 0x1F600. Longer codes such as "x_1f1e8_1f1f3" are split on "_", and the first two
        // code points are joined. Supplementary code points become two chars each.
        if (code.length()<6){
            emoji = new String(Character.toChars(Integer.parseInt(code, 16)));
        }else {
            String[] codes = code.split("_");
            char[] chars1 = Character.toChars(Integer.parseInt(codes[0], 16));
            char[] chars2 = Character.toChars(Integer.parseInt(codes[1], 16));
            char[] all = new char[chars1.length + chars2.length];
            for (int i = 0;i<chars1.length;i++){
                all[i] = chars1[i];
            }
            for (int j=chars1.length;j<all.length;j++){
                all[j] = chars2[j-chars1.length];
            }
            emoji = new String(all);
        }
        return emoji;
    }

}
