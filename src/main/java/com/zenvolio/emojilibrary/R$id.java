/*
 * Holds integer view ID constants; each is a compile-time int literal, so code can use it as a
 * switch case label.
 */
package com.zenvolio.emojilibrary;

public final class R$id {
    public static final int emojicon_icon = 2131559320;
    public static final int emojicon_icon_name = 2131559281;
    public static final int emojicon_icon_show = 2131559280;
    public static final int emojis_backspace = 2131559379;
    public static final int emojis_pager = 2131559380;
    /**
     * The six tab IDs run consecutively from 2131559373 to 2131559378, matching the index in each
     * name.
     */
    public static final int emojis_tab_0_recents = 2131559373;
    public static final int emojis_tab_1_people = 2131559374;
    public static final int emojis_tab_2_nature = 2131559375;
    public static final int emojis_tab_3_objects = 2131559376;
    public static final int emojis_tab_4_cars = 2131559377;
    public static final int emojis_tab_5_punctuation = 2131559378;
    public static final int emoji_pager = 2131559371;
    public static final int emojis_tab = 2131559372;
    public static final int gridView = 2131558814;
}
