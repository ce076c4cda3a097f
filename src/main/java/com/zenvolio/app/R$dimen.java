/*
 * Holds named int constants that act as Android resource identifiers for dimension values, one per
 * field, with no methods and no state that changes. Every value lies between 0x7f070000 and
 * 0x7f0700d4 and shares the 0x7f07 prefix, which keeps them apart from the 0x7f0a, 0x7f0e and
 * 0x7f05 prefixes used by the integer, menu and raw classes beside it. Code reads a field by its
 * name; the field order carries no meaning, because the values are not sorted by it.
 */
package com.zenvolio.app;

/**
 * Final and made only of static fields, so it is used without creating instances. Each field is a
 * static final int set to a literal, which makes it a compile-time constant that javac copies into
 * every class that reads it; changing a value here leaves readers that were already compiled
 * holding the old number until they are rebuilt.
 */
public final class R$dimen {

    /**
     * The first field listed holds 0x7f070015 (2131165205 in decimal), not the lowest value, so
     * nothing should rely on a field's position or on arithmetic between neighbouring fields.
     */
    public final static int abc_action_bar_content_inset_material=0x7f070015;
    public final static int abc_action_bar_default_height_material=0x7f07000a;
    public final static int abc_action_bar_default_padding_material=0x7f07000b;
    public final static int abc_action_bar_icon_vertical_padding_material=0x7f07001a;
    public final static int abc_action_bar_navigation_padding_start_material=0x7f070016;
    public final static int abc_action_bar_overflow_padding_end_material=0x7f070017;
    public final static int abc_action_bar_overflow_padding_start_material=0x7f07001b;
    public final static int abc_action_bar_progress_bar_size=0x7f07000c;
    public final static int abc_action_bar_stacked_max_height=0x7f07001c;
    public final static int abc_action_bar_stacked_tab_max_width=0x7f07001d;
    /**
     * From here the values climb by one per line in name order, 0x7f07001e, 0x7f07001f, 0x7f070020
     * and onward, skipping only those fields whose values fall in the low block below 0x7f07001e.
     */
    public final static int abc_action_bar_subtitle_bottom_margin_material=0x7f07001e;
    public final static int abc_action_bar_subtitle_top_margin_material=0x7f07001f;
    public final static int abc_action_button_min_height_material=0x7f070020;
    public final static int abc_action_button_min_width_material=0x7f070021;
    public final static int abc_action_button_min_width_overflow_material=0x7f070022;
    /**
     * Holds 0x7f070000, the smallest value in the class, 2131165184 in decimal. Its top byte 0x7f
     * is below 0x80, so this value and every other value here is a positive int.
     */
    public final static int abc_alert_dialog_button_bar_height=0x7f070000;
    public final static int abc_button_inset_horizontal_material=0x7f070023;
    public final static int abc_button_inset_vertical_material=0x7f070024;
    public final static int abc_button_padding_horizontal_material=0x7f070025;
    public final static int abc_button_padding_vertical_material=0x7f070026;
    public final static int abc_config_prefDialogWidth=0x7f07000f;
    public final static int abc_control_corner_material=0x7f070027;
    public final static int abc_control_inset_material=0x7f070028;
    public final static int abc_control_padding_material=0x7f070029;
    public final static int abc_dialog_list_padding_vertical_material=0x7f07002a;
    public final static int abc_dialog_min_width_major=0x7f07002b;
    public final static int abc_dialog_min_width_minor=0x7f07002c;
    public final static int abc_dialog_padding_material=0x7f07002d;
    public final static int abc_dialog_padding_top_material=0x7f07002e;
    public final static int abc_disabled_alpha_material_dark=0x7f07002f;
    public final static int abc_disabled_alpha_material_light=0x7f070030;
    public final static int abc_dropdownitem_icon_width=0x7f070031;
    public final static int abc_dropdownitem_text_padding_left=0x7f070032;
    public final static int abc_dropdownitem_text_padding_right=0x7f070033;
    public final static int abc_edit_text_inset_bottom_material=0x7f070034;
    public final static int abc_edit_text_inset_horizontal_material=0x7f070035;
    public final static int abc_edit_text_inset_top_material=0x7f070036;
    public final static int abc_floating_window_z=0x7f070037;
    public final static int abc_list_item_padding_horizontal_material=0x7f070038;
    public final static int abc_panel_menu_list_width=0x7f070039;
    public final static int abc_search_view_preferred_width=0x7f07003a;
    /**
     * Holds 0x7f070010, and abc_switch_padding below holds 0x7f070018; both come from the low
     * block, so the climbing run dips here and resumes at 0x7f07003b.
     */
    public final static int abc_search_view_text_min_width=0x7f070010;
    public final static int abc_switch_padding=0x7f070018;
    public final static int abc_text_size_body_1_material=0x7f07003b;
    public final static int abc_text_size_body_2_material=0x7f07003c;
    public final static int abc_text_size_button_material=0x7f07003d;
    public final static int abc_text_size_caption_material=0x7f07003e;
    public final static int abc_text_size_display_1_material=0x7f07003f;
    public final static int abc_text_size_display_2_material=0x7f070040;
    public final static int abc_text_size_display_3_material=0x7f070041;
    public final static int abc_text_size_display_4_material=0x7f070042;
    public final static int abc_text_size_headline_material=0x7f070043;
    public final static int abc_text_size_large_material=0x7f070044;
    public final static int abc_text_size_medium_material=0x7f070045;
    public final static int abc_text_size_menu_material=0x7f070046;
    public final static int abc_text_size_small_material=0x7f070047;
    public final static int abc_text_size_subhead_material=0x7f070048;
    /**
     * The two toolbar text sizes hold the adjacent values 0x7f07000d and 0x7f07000e, even though
     * abc_text_size_title_material sits between them at 0x7f070049.
     */
    public final static int abc_text_size_subtitle_material_toolbar=0x7f07000d;
    public final static int abc_text_size_title_material=0x7f070049;
    public final static int abc_text_size_title_material_toolbar=0x7f07000e;
    /**
     * Holds 0x7f070019 from the low block, while the two fields after it hold 0x7f07004a and
     * 0x7f07004b and continue the upper run.
     */
    public final static int activity_horizontal_margin=0x7f070019;
    public final static int activity_horizontal_margin_small=0x7f07004a;
    public final static int activity_vertical_margin=0x7f07004b;
    public final static int arc_menu_child_padding=0x7f07004c;
    public final static int arc_menu_child_size=0x7f07004d;
    public final static int arc_switch_size=0x7f07004e;
    public final static int avatar_item_height=0x7f07004f;
    public final static int avatar_size_manager=0x7f070050;
    public final static int avatar_size_medium=0x7f070051;
    public final static int avatar_size_member=0x7f070052;
    public final static int avatar_size_normal=0x7f070053;
    public final static int avatar_size_small=0x7f070054;
    public final static int avatar_size_smallest=0x7f070055;
    public final static int avatar_text_horizontal_margin=0x7f070056;
    public final static int bottom_bar_height=0x7f070057;
    public final static int bottom_bar_height_large=0x7f070058;
    public final static int button_height=0x7f070059;
    public final static int buyer_page_verticel_padding=0x7f07005a;
    public final static int buyer_page_verticel_padding2=0x7f07005b;
    public final static int buyer_page_verticel_padding_top=0x7f07005c;
    public final static int buyer_page_verticel_padding_top2=0x7f07005d;
    public final static int chat_menu_margin=0x7f07005e;
    public final static int chat_menu_padding=0x7f07005f;
    public final static int chatting_vertical_padding=0x7f070060;
    public final static int city_text_size=0x7f070061;
    public final static int cloud_video_height_and_width=0x7f070062;
    public final static int comment_role_head_img=0x7f070063;
    public final static int content_view_margin_top=0x7f070064;
    public final static int default_gap=0x7f070065;
    /**
     * These four dialog_fixed fields hold the consecutive values 0x7f070011 to 0x7f070014 in line
     * order, another low-block run inside the climbing sequence, which resumes at 0x7f070066 for
     * dialog_margin_left_right.
     */
    public final static int dialog_fixed_height_major=0x7f070011;
    public final static int dialog_fixed_height_minor=0x7f070012;
    public final static int dialog_fixed_width_major=0x7f070013;
    public final static int dialog_fixed_width_minor=0x7f070014;
    public final static int dialog_margin_left_right=0x7f070066;
    public final static int disabled_alpha_material_dark=0x7f070067;
    public final static int disabled_alpha_material_light=0x7f070068;
    public final static int divider_height=0x7f070069;
    public final static int drawable_ring_size=0x7f07006a;
    public final static int edit_height=0x7f07006b;
    public final static int feed_bottom_bar_padding=0x7f07006c;
    public final static int feed_detail_padding_bottom=0x7f07006d;
    public final static int feed_img_margin=0x7f07006e;
    public final static int feed_margin=0x7f07006f;
    public final static int feed_name_width_large=0x7f070070;
    public final static int feed_name_width_small=0x7f070071;
    public final static int feed_publish_item=0x7f070072;
    public final static int feed_publish_item_image=0x7f070073;
    public final static int feed_text_line_extra=0x7f070074;
    public final static int good_image=0x7f070075;
    /**
     * The number in this name plays no part in the value: 0x7f070076 is an identifier, and the
     * size it refers to is stored with the dimension resource, not in this field.
     */
    public final static int good_ru_16px=0x7f070076;
    public final static int gray_hint_hight=0x7f070077;
    public final static int header_footer_left_right_padding=0x7f070078;
    public final static int header_footer_top_bottom_padding=0x7f070079;
    public final static int header_text_size=0x7f07007a;
    public final static int hls_recorder_btn_panel_height=0x7f07007b;
    public final static int homeHeadCoverSpacing=0x7f07007c;
    public final static int img_text_size=0x7f07007d;
    public final static int indicator_corner_radius=0x7f07007e;
    public final static int indicator_internal_padding=0x7f07007f;
    public final static int indicator_right_padding=0x7f070080;
    public final static int info_height=0x7f070081;
    public final static int info_width=0x7f070082;
    /**
     * The item_choose_address and item_home_goods fields hold 0x7f070001 through 0x7f070004 in
     * line order; the next field, item_home_like_circle_width, continues the upper run at
     * 0x7f070083.
     */
    public final static int item_choose_address_phone_margin_left=0x7f070001;
    public final static int item_choose_address_phone_margin_right=0x7f070002;
    public final static int item_home_goods_circle_width=0x7f070003;
    public final static int item_home_goods_commission_size=0x7f070004;
    public final static int item_home_like_circle_width=0x7f070083;
    public final static int item_home_recyclerview_verticalSpacing=0x7f070084;
    public final static int item_touch_helper_max_drag_scroll_per_frame=0x7f070085;
    public final static int item_vertical_margin=0x7f070086;
    public final static int label_bord=0x7f070087;
    public final static int label_margin_left=0x7f070088;
    public final static int label_padding=0x7f070089;
    public final static int line_height=0x7f07008a;
    public final static int list_preferred_item_height=0x7f07008b;
    public final static int login_edit_height=0x7f07008c;
    public final static int login_margin_horizontal=0x7f07008d;
    public final static int login_padding=0x7f07008e;
    public final static int main_big_bottom_bar_height=0x7f07008f;
    public final static int main_bottom_bar_height=0x7f070090;
    public final static int main_bottom_bar_text_size=0x7f070091;
    public final static int main_bottom_bar_view_height=0x7f070092;
    public final static int margin_horizontal=0x7f070093;
    public final static int margin_vertical=0x7f070094;
    public final static int me_fans_padding_left_right=0x7f070005;
    public final static int me_item_right_num_text_size=0x7f070095;
    public final static int msg_number=0x7f070096;
    public final static int msg_send_progressbar_size=0x7f070097;
    public final static int my_photo_grid_view_spacing=0x7f070098;
    public final static int navigation_bar_height=0x7f070099;
    /**
     * The nine new_text_size fields take 0x7f07009a to 0x7f0700a2 in the alphabetical order of
     * their names, so a higher value does not mean a larger size.
     */
    public final static int new_text_size_large=0x7f07009a;
    public final static int new_text_size_larger=0x7f07009b;
    public final static int new_text_size_largest=0x7f07009c;
    public final static int new_text_size_medium=0x7f07009d;
    public final static int new_text_size_medium_plus=0x7f07009e;
    public final static int new_text_size_micro=0x7f07009f;
    public final static int new_text_size_micro_plus=0x7f0700a0;
    public final static int new_text_size_small=0x7f0700a1;
    public final static int new_text_size_smallest=0x7f0700a2;
    public final static int notification_large_icon_height=0x7f0700a3;
    public final static int notification_large_icon_width=0x7f0700a4;
    public final static int notification_subtext_size=0x7f0700a5;
    public final static int order_detail_action_btn_height=0x7f0700a6;
    public final static int order_detail_action_btn_width=0x7f0700a7;
    public final static int out_door_avatar_image_size=0x7f0700a8;
    public final static int out_door_avatar_image_size0_5=0x7f0700a9;
    public final static int parallax_image_default_height=0x7f0700aa;
    public final static int search_layout_height=0x7f0700ab;
    /**
     * search_recommend_height and search_recommend_width hold 0x7f070006 and 0x7f070007, and the
     * shopping_cart pair a few lines down holds 0x7f070008 and 0x7f070009. Together with
     * me_fans_padding_left_right at 0x7f070005, these complete the low values from 0x7f070000 to
     * 0x7f070009.
     */
    public final static int search_recommend_height=0x7f070006;
    public final static int search_recommend_width=0x7f070007;
    public final static int section_height=0x7f0700ac;
    public final static int shopping_cart_select_all_margin_right=0x7f070008;
    public final static int shopping_cart_settle_width=0x7f070009;
    public final static int side_letter_bar_letter_size=0x7f0700ad;
    public final static int side_letter_bar_width=0x7f0700ae;
    public final static int single_line_height=0x7f0700af;
    public final static int single_line_text_margin=0x7f0700b0;
    public final static int sliding_menu_behind_width=0x7f0700b1;
    public final static int sliding_menu_bottom_bar_height=0x7f0700b2;
    public final static int sliding_menu_shadow_width=0x7f0700b3;
    public final static int sliding_menu_top_bar_height=0x7f0700b4;
    public final static int sliding_menu_width=0x7f0700b5;
    public final static int tab_layout_height=0x7f0700b6;
    public final static int tag_corner_radius=0x7f0700b7;
    public final static int tag_horizontal_spacing=0x7f0700b8;
    public final static int tag_vertical_spacing=0x7f0700b9;
    /**
     * The ten text_size fields take 0x7f0700ba to 0x7f0700c3 in name order, so how their values
     * compare says nothing about which size is larger.
     */
    public final static int text_size_huge=0x7f0700ba;
    public final static int text_size_label=0x7f0700bb;
    public final static int text_size_large=0x7f0700bc;
    public final static int text_size_larger=0x7f0700bd;
    public final static int text_size_medium=0x7f0700be;
    public final static int text_size_micro=0x7f0700bf;
    public final static int text_size_norm=0x7f0700c0;
    public final static int text_size_small=0x7f0700c1;
    public final static int text_size_smallest=0x7f0700c2;
    public final static int text_size_wheel=0x7f0700c3;
    /**
     * The ucrop fields hold 0x7f0700c4 to 0x7f0700d1 in line order, fourteen consecutive values
     * with no low-block entries between them.
     */
    public final static int ucrop_default_crop_frame_stoke_width=0x7f0700c4;
    public final static int ucrop_default_crop_grid_stoke_width=0x7f0700c5;
    public final static int ucrop_height_crop_aspect_ratio_text=0x7f0700c6;
    public final static int ucrop_height_divider_shadow=0x7f0700c7;
    public final static int ucrop_height_horizontal_wheel_progress_line=0x7f0700c8;
    public final static int ucrop_height_wrapper_controls=0x7f0700c9;
    public final static int ucrop_height_wrapper_states=0x7f0700ca;
    public final static int ucrop_margin_horizontal_wheel_progress_line=0x7f0700cb;
    public final static int ucrop_margit_top_widget_text=0x7f0700cc;
    public final static int ucrop_padding_crop_frame=0x7f0700cd;
    public final static int ucrop_size_dot_scale_text_view=0x7f0700ce;
    public final static int ucrop_size_wrapper_rotate_button=0x7f0700cf;
    public final static int ucrop_text_size_widget_text=0x7f0700d0;
    public final static int ucrop_width_horizontal_wheel_progress_line=0x7f0700d1;
    public final static int video_record_progress_bar_height=0x7f0700d2;
    public final static int web_titile_margin=0x7f0700d3;
    /**
     * Holds 0x7f0700d4, the largest value, 2131165396 in decimal. The values run without a gap
     * from 0x7f070000 to here, giving 213 distinct numbers for the 213 fields, so each number
     * belongs to exactly one name. A field added with a number already in that range would make
     * two names resolve to the same dimension.
     */
    public final static int world_icon_size=0x7f0700d4;
}
