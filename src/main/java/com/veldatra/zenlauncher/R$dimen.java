package com.veldatra.zenlauncher;

/**
 * Each constant is an Android resource ID for a dimen resource. The app reads the actual size at
 * runtime by passing this number to Resources methods such as getDimension or
 * getDimensionPixelSize. The ID must match the resource table packaged with the app, or those
 * lookups return the wrong entry or throw Resources.NotFoundException. Every value follows the
 * layout 0xPPTTEEEE: package byte 0x7f (the app, as opposed to 0x01 for the framework), type byte
 * 0x08 (dimen in this table), and a 16-bit entry index.
 */
public final class R$dimen {
    /**
     * Worked example: 0x7f08006e splits into package 0x7f, type 0x08 and entry 0x006e, which is
     * index 110 in the dimen table.
     */
    public static final int activity_horizontal_margin = 0x7f08006e;
    /**
     * Fields are listed in name order, but IDs are not. This entry is index 1, while the field
     * just above it is index 110. Never infer a resource's ID from its neighbour in this list.
     */
    public static final int alert_dialog_layout_width = 0x7f080001;
    public static final int all_app_titleTextSize = 0x7f08006f;
    public static final int all_apps_HideIconHeight = 0x7f080070;
    public static final int all_apps_HideIconWidth = 0x7f080071;
    public static final int all_apps_gridItemAppMarginBottom = 0x7f08005b;
    public static final int all_apps_gridItemHeight = 0x7f08005c;
    public static final int all_apps_gridItemWidth = 0x7f08005d;
    public static final int all_apps_hide_area_width = 0x7f080072;
    public static final int all_apps_hide_layoutWidth = 0x7f080073;
    public static final int all_apps_hide_marginleft = 0x7f080074;
    public static final int all_apps_hide_pop_height = 0x7f080075;
    public static final int all_apps_hide_textSize = 0x7f080076;
    public static final int all_apps_list_grid_margin_left = 0x7f080028;
    public static final int all_apps_list_padding_left = 0x7f080077;
    public static final int all_apps_list_padding_right = 0x7f080078;
    public static final int all_apps_list_padding_top_bottom = 0x7f080029;
    public static final int all_apps_section_size = 0x7f08002a;
    public static final int all_apps_titlebar_height = 0x7f08002b;
    public static final int all_apps_width = 0x7f080002;
    public static final int app_icon_size = 0x7f08005e;
    public static final int arrow_width = 0x7f080067;
    public static final int blur_default_radius = 0x7f080079;
    public static final int bottom_height = 0x7f08005f;
    public static final int bottom_padding = 0x7f08007a;
    public static final int change_app_icon_bottom_height_sc = 0x7f080060;
    public static final int change_app_icon_gradview_horizontalSpacing = 0x7f080003;
    public static final int change_app_icon_gradview_marginbottom = 0x7f080004;
    public static final int change_app_icon_gradview_margintop = 0x7f080005;
    public static final int change_app_icon_gradview_verticalSpacing = 0x7f080006;
    public static final int change_app_icon_icon_size = 0x7f080007;
    public static final int change_app_icon_newicon_size = 0x7f080008;
    /**
     * This is still a dimen resource ID, whatever the name suggests. The value behind it is read
     * through the dimension APIs and may be scaled to pixels. It is not a plain integer.
     */
    public static final int change_app_icon_numcolumns = 0x7f08007b;
    public static final int change_app_icon_oldicon_size = 0x7f080009;
    /**
     * Same rule as above: "cicle" is the resource's own name and has to stay identical here.
     */
    public static final int cicle_height = 0x7f08002c;
    public static final int cicle_margin_left_right = 0x7f08002d;
    public static final int cicle_margin_top = 0x7f08002e;
    public static final int cicle_padding = 0x7f08002f;
    public static final int cicle_tips_margin_top = 0x7f080030;
    public static final int cicle_tips_unit_margin_top = 0x7f080031;
    public static final int circle_text_size = 0x7f080032;
    public static final int circle_tip_size = 0x7f080033;
    public static final int crop__bar_height = 0x7f08007c;
    /**
     * The field name must match the resource name exactly, because the build links the two by
     * name. Keep spellings such as "sacle" as they stand; renaming the field alone would detach it
     * from its resource.
     */
    public static final int date_group_date_X_sacle = 0x7f08000a;
    public static final int date_group_week_Y_sacle = 0x7f08000b;
    public static final int date_group_week_height_sacle = 0x7f08000c;
    public static final int dialog_height = 0x7f08007d;
    public static final int dialog_messagefontsize = 0x7f08007e;
    public static final int dialog_messageheight = 0x7f08007f;
    public static final int dialog_messagemarginleft = 0x7f080080;
    public static final int dialog_messagemargintop = 0x7f080081;
    public static final int dialog_width = 0x7f080082;
    public static final int dialog_yesornofontsize = 0x7f080083;
    public static final int dialog_yesornoheight = 0x7f080084;
    public static final int dialog_yesornolinemargintop = 0x7f080085;
    public static final int favorite_grid_vertical_spacing = 0x7f08000d;
    public static final int favorite_recently_recommond_height = 0x7f08000e;
    public static final int favorite_speedy_brightBackgroundHeight = 0x7f080086;
    public static final int favorite_speedy_brightButtonMaxHeight = 0x7f080087;
    public static final int favorite_speedy_brightButtonMaxWidth = 0x7f080088;
    public static final int favorite_speedy_brightCenterImageHeight = 0x7f080089;
    public static final int favorite_speedy_brightCenterImageMargin = 0x7f08008a;
    public static final int favorite_speedy_brightCenterImageWidth = 0x7f08008b;
    public static final int favorite_speedy_container_height = 0x7f08000f;
    public static final int favorite_speedy_container_padding = 0x7f080068;
    public static final int favorite_title_padding_bottom = 0x7f080034;
    public static final int favorite_title_padding_top = 0x7f080035;
    public static final int fling_slow_speed = 0x7f08008c;
    public static final int home_add_icon_size = 0x7f080036;
    public static final int home_add_icon_size_textsize = 0x7f080037;
    public static final int home_add_icon_size_textwidth = 0x7f080038;
    /**
     * Like every entry here, this is only an ID. The ratio behind it is a dimen value, and it may
     * differ between device configurations because resource qualifiers pick the file.
     */
    public static final int homescreen_aspect_ratio = 0x7f080061;
    public static final int homescreen_city_textsize = 0x7f080069;
    public static final int homescreen_date_textsize = 0x7f080010;
    /**
     * "iocn" matches the declared resource name; keep it unchanged.
     */
    public static final int homescreen_locationiocn_height_scale = 0x7f08006a;
    public static final int homescreen_locationiocn_width_scale = 0x7f08006b;
    /**
     * This is the lowest entry index in the table (0x0000). The 317 fields here cover indices
     * 0x0000 through 0x013c, which is 0 to 316.
     */
    public static final int image_size = 0x7f080000;
    public static final int menu_divider_height = 0x7f08008d;
    public static final int menu_item_height = 0x7f08008e;
    public static final int menu_item_image_margin_left = 0x7f08008f;
    public static final int menu_item_text_margin_left = 0x7f080090;
    public static final int menu_item_text_size = 0x7f080091;
    public static final int move_short_length = 0x7f080092;
    public static final int navigation_height = 0x7f080093;
    public static final int notice_radius_size = 0x7f080094;
    public static final int notice_text_size = 0x7f080095;
    public static final int pop_margin_left = 0x7f080096;
    public static final int pop_margin_right = 0x7f080097;
    public static final int popmenu_lineheight = 0x7f080098;
    public static final int popmenu_linemarginleft = 0x7f080099;
    public static final int searchbar_height = 0x7f080062;
    public static final int solo_search_action_button_projection = 0x7f08009a;
    public static final int solo_search_actionbar_projection = 0x7f08009b;
    public static final int solo_search_app_icon_size = 0x7f08009c;
    public static final int solo_search_bar_margin = 0x7f08009d;
    public static final int solo_search_bar_padding_bottom = 0x7f08009e;
    public static final int solo_search_bar_padding_top = 0x7f08009f;
    public static final int solo_search_box_big_padding = 0x7f0800a0;
    public static final int solo_search_box_content_size = 0x7f0800a1;
    /**
     * Index 0x0027 sits among the early entries while its neighbours by name are in the 0x00a0
     * range. Group membership by name says nothing about where an entry falls in the index space.
     */
    public static final int solo_search_box_height = 0x7f080027;
    public static final int solo_search_box_hint_text = 0x7f0800a2;
    public static final int solo_search_box_icon_size = 0x7f0800a3;
    public static final int solo_search_box_small_padding = 0x7f0800a4;
    public static final int solo_search_box_text_big_paddingLeft = 0x7f0800a5;
    public static final int solo_search_box_text_small_paddingLeft = 0x7f0800a6;
    public static final int solo_search_card_ad_icon_size = 0x7f0800a7;
    public static final int solo_search_card_ad_image_height = 0x7f0800a8;
    public static final int solo_search_card_ad_item_width_margin = 0x7f0800a9;
    public static final int solo_search_card_ad_large_text_size = 0x7f0800aa;
    public static final int solo_search_card_ads_layout_height = 0x7f0800ab;
    public static final int solo_search_card_big_item_height = 0x7f0800ac;
    public static final int solo_search_card_category_text_size = 0x7f0800ad;
    public static final int solo_search_card_footer_height = 0x7f0800ae;
    public static final int solo_search_card_header_height = 0x7f0800af;
    public static final int solo_search_card_marginBottom = 0x7f0800b0;
    public static final int solo_search_card_marginLeft = 0x7f0800b1;
    public static final int solo_search_card_marginRight = 0x7f0800b2;
    public static final int solo_search_card_marginTop = 0x7f0800b3;
    public static final int solo_search_card_native_ad_item_height = 0x7f0800b4;
    public static final int solo_search_card_photo_item_height = 0x7f0800b5;
    public static final int solo_search_card_projection = 0x7f0800b6;
    public static final int solo_search_card_stock_item_height = 0x7f0800b7;
    public static final int solo_search_card_summary_text_size = 0x7f0800b8;
    public static final int solo_search_card_title_text_size = 0x7f0800b9;
    public static final int solo_search_card_video_item_height = 0x7f0800ba;
    public static final int solo_search_card_video_padding = 0x7f0800bb;
    public static final int solo_search_category = 0x7f0800bc;
    public static final int solo_search_common_progressbar = 0x7f0800bd;
    public static final int solo_search_common_round_corner = 0x7f0800be;
    public static final int solo_search_dialog_title_height = 0x7f0800bf;
    public static final int solo_search_divider_height = 0x7f0800c0;
    public static final int solo_search_divider_width = 0x7f0800c1;
    public static final int solo_search_floating_button_projection = 0x7f0800c2;
    public static final int solo_search_header_edit_height_open = 0x7f0800c3;
    public static final int solo_search_header_height = 0x7f0800c4;
    public static final int solo_search_header_logo_height = 0x7f0800c5;
    public static final int solo_search_header_logo_margin_top = 0x7f0800c6;
    public static final int solo_search_header_logo_width = 0x7f0800c7;
    public static final int solo_search_hotword_item_height = 0x7f0800c8;
    public static final int solo_search_hotword_large_item_height = 0x7f0800c9;
    public static final int solo_search_hotword_small_item_margin = 0x7f0800ca;
    public static final int solo_search_item_height = 0x7f0800cb;
    public static final int solo_search_list_info_font_size = 0x7f0800cc;
    public static final int solo_search_list_item_icon_size = 0x7f0800cd;
    public static final int solo_search_list_title_font_size = 0x7f0800ce;
    public static final int solo_search_news_item_height = 0x7f0800cf;
    public static final int solo_search_news_item_image_height = 0x7f0800d0;
    public static final int solo_search_news_item_image_width = 0x7f0800d1;
    public static final int solo_search_news_item_padding_left = 0x7f0800d2;
    public static final int solo_search_news_item_padding_right = 0x7f0800d3;
    public static final int solo_search_small_header_height = 0x7f0800d4;
    public static final int solo_search_small_header_margin_left = 0x7f0800d5;
    public static final int solo_search_small_header_width = 0x7f0800d6;
    public static final int solo_search_suggestion_item_height = 0x7f0800d7;
    public static final int solo_search_suggestion_item_margin_left = 0x7f0800d8;
    public static final int solo_search_suggestion_item_margin_right = 0x7f0800d9;
    public static final int solo_search_summary = 0x7f0800da;
    public static final int solo_search_tab_projection = 0x7f0800db;
    public static final int solo_search_title = 0x7f0800dc;
    public static final int solo_search_titlebar_height = 0x7f0800dd;
    public static final int speedy_padding_value = 0x7f0800de;
    public static final int speedy_size = 0x7f0800df;
    public static final int tip_date_gallery = 0x7f080039;
    public static final int tip_date_gallery_itempadding = 0x7f08003a;
    public static final int tip_date_gallery_margin_top = 0x7f08003b;
    public static final int tip_date_gallery_textsize = 0x7f08003c;
    public static final int tip_view_marginleft = 0x7f08003d;
    public static final int tip_view_margintop = 0x7f08003e;
    public static final int title_margin_top = 0x7f0800e0;
    public static final int title_padding = 0x7f0800e1;
    public static final int title_text_size = 0x7f0800e2;
    /**
     * "hight" is the resource name as declared; the field must keep that spelling to keep pointing
     * at the same entry.
     */
    public static final int togglebutton_hight = 0x7f08006c;
    public static final int togglebutton_width = 0x7f08006d;
    public static final int top_item_appname_margin_bottom = 0x7f08003f;
    public static final int top_item_appname_margin_top = 0x7f0800e3;
    public static final int top_item_content_margin_top = 0x7f0800e4;
    public static final int top_item_content_margin_top_bottom = 0x7f080040;
    public static final int top_item_height = 0x7f080041;
    public static final int top_item_icon_wh = 0x7f080042;
    public static final int top_item_margin_left_right = 0x7f080043;
    public static final int top_item_margin_top = 0x7f080044;
    public static final int top_item_progress_bottom = 0x7f0800e5;
    public static final int top_item_progress_margin_top = 0x7f080045;
    public static final int top_item_text_height = 0x7f0800e6;
    public static final int top_title_margin_left = 0x7f080046;
    public static final int top_title_margin_top = 0x7f080047;
    public static final int top_title_progress_text_size = 0x7f080048;
    public static final int top_title_text_size = 0x7f080049;
    public static final int weatherclock_height_sacle = 0x7f0800e7;
    public static final int weatherclock_width_sacle = 0x7f0800e8;
    public static final int weathercurve_currentcity_margintop = 0x7f080011;
    public static final int weathercurve_currentcity_name_marginleft = 0x7f080012;
    public static final int weathercurve_currentcity_name_margintop = 0x7f080013;
    public static final int weathercurve_currentcity_name_minwidth = 0x7f080014;
    public static final int weathercurve_currentcity_name_textsize = 0x7f080015;
    public static final int weathercurve_currentemp_margintop = 0x7f080016;
    public static final int weathercurve_currentemp_textsize = 0x7f080017;
    public static final int weathercurve_currentweather_image_width_height = 0x7f080018;
    public static final int weathercurve_currentweather_title_textsize = 0x7f080019;
    public static final int weathercurve_dotted_height = 0x7f08001a;
    public static final int weathercurve_dotted_margintop = 0x7f08001b;
    public static final int weathercurve_fenggexian_margintop = 0x7f08001c;
    public static final int weathercurve_fenggexianwidth = 0x7f08001d;
    public static final int weathercurve_fenxianxia_marginbottom = 0x7f08001e;
    public static final int weathercurve_flush_margintop = 0x7f08001f;
    public static final int weathercurve_flush_textsize = 0x7f080020;
    public static final int weathercurve_flush_width = 0x7f080021;
    public static final int weathercurve_marginBottom = 0x7f080022;
    public static final int weathercurve_temp_margintop = 0x7f080023;
    public static final int weathercurve_temp_textsize = 0x7f080024;
    public static final int weathercurve_weekname_height = 0x7f080025;
    public static final int weathercurve_weekname_marginbottom = 0x7f080026;
    public static final int weathergroup_temprature_height_sacle = 0x7f08004a;
    public static final int weathergroup_temprature_width_sacle = 0x7f080063;
    public static final int weathergroup_weatherimg_height_sacle = 0x7f080064;
    public static final int weathergroup_weatherimg_width_sacle = 0x7f080065;
    /**
     * Names beginning with yssdk share this one table with the app's own names. Two fields holding
     * the same number would make both names resolve to the same resource, so every value in the
     * class must stay distinct.
     */
    public static final int yssdk_app_action_bar_height = 0x7f0800e9;
    public static final int yssdk_app_action_bar_height_with_enhacement = 0x7f0800ea;
    public static final int yssdk_bing_attribution_height = 0x7f0800eb;
    public static final int yssdk_button_fontsize = 0x7f0800ec;
    public static final int yssdk_clear_text = 0x7f0800ed;
    public static final int yssdk_contact_container_height = 0x7f0800ee;
    public static final int yssdk_contact_container_width = 0x7f0800ef;
    public static final int yssdk_contact_icon_height = 0x7f0800f0;
    public static final int yssdk_contact_name_height = 0x7f0800f1;
    public static final int yssdk_copyright_action_bar_height_wo_progressbar = 0x7f0800f2;
    public static final int yssdk_default_tab_bar_height = 0x7f0800f3;
    public static final int yssdk_enhancement_icon_height = 0x7f0800f4;
    public static final int yssdk_enhancement_text_size = 0x7f0800f5;
    public static final int yssdk_image_gallery_margin = 0x7f0800f6;
    public static final int yssdk_inline_browser_header_height = 0x7f0800f7;
    public static final int yssdk_list_item_title_H1 = 0x7f0800f8;
    public static final int yssdk_list_item_title_H2 = 0x7f0800f9;
    public static final int yssdk_list_item_title_H3 = 0x7f0800fa;
    public static final int yssdk_list_item_title_H4 = 0x7f0800fb;
    public static final int yssdk_listening_cancel_button_height = 0x7f0800fc;
    public static final int yssdk_local_list_item_height = 0x7f0800fd;
    public static final int yssdk_local_list_item_metadata_height = 0x7f0800fe;
    public static final int yssdk_local_list_item_metadata_margin = 0x7f0800ff;
    public static final int yssdk_local_list_item_metadata_margin_m1 = 0x7f080100;
    public static final int yssdk_local_list_item_metadata_margin_m2 = 0x7f080101;
    public static final int yssdk_local_list_item_metadata_margin_m3 = 0x7f080102;
    public static final int yssdk_local_list_item_rating_icon_width = 0x7f080103;
    public static final int yssdk_local_list_item_row_one_height = 0x7f080104;
    public static final int yssdk_local_list_thumb_height = 0x7f080105;
    public static final int yssdk_local_list_thumb_width = 0x7f080106;
    public static final int yssdk_local_preview_button_radius_corner = 0x7f080107;
    public static final int yssdk_local_preview_button_text_size = 0x7f080108;
    public static final int yssdk_local_preview_image_height = 0x7f080109;
    public static final int yssdk_local_preview_margin_m1 = 0x7f08010a;
    public static final int yssdk_local_preview_margin_m2 = 0x7f08010b;
    public static final int yssdk_local_preview_share_height = 0x7f08010c;
    public static final int yssdk_local_preview_text_size = 0x7f08010d;
    public static final int yssdk_local_preview_title_text_size = 0x7f08010e;
    public static final int yssdk_local_preview_yelp_image_width = 0x7f08010f;
    public static final int yssdk_no_image_result_t1_fontsize = 0x7f080110;
    public static final int yssdk_no_image_result_t2_fontsize = 0x7f080111;
    public static final int yssdk_no_image_result_t3_fontsize = 0x7f080112;
    public static final int yssdk_padding_size_1 = 0x7f080113;
    public static final int yssdk_preview_copyright_textsize = 0x7f080114;
    public static final int yssdk_preview_footer_height = 0x7f080115;
    public static final int yssdk_preview_header_height = 0x7f080116;
    public static final int yssdk_preview_subtitle_textsize_large = 0x7f080117;
    public static final int yssdk_preview_subtitle_textsize_small = 0x7f080118;
    public static final int yssdk_preview_title_textsize_large = 0x7f080119;
    public static final int yssdk_preview_title_textsize_small = 0x7f08011a;
    public static final int yssdk_preview_title_width = 0x7f08011b;
    public static final int yssdk_results_image_padding_top = 0x7f08011c;
    public static final int yssdk_results_video_padding_top = 0x7f08011d;
    public static final int yssdk_search_suggest_tip_size = 0x7f08011e;
    public static final int yssdk_searchview_holder_height_offset = 0x7f08011f;
    public static final int yssdk_share_bar_font_icon_size = 0x7f080120;
    public static final int yssdk_share_send_button_height = 0x7f080121;
    public static final int yssdk_share_send_margin = 0x7f080122;
    public static final int yssdk_suggest_padding_with_enhancement = 0x7f080123;
    public static final int yssdk_web_suggest_icon_padding = 0x7f080124;
    public static final int yssdk_yelp_sprite_padding = 0x7f080125;
    public static final int yssdk_yelp_sprite_star_margin = 0x7f080126;
    public static final int yssdk_yelp_sprite_star_size = 0x7f080127;
    public static final int yssdk_yelp_sprite_width = 0x7f080128;
    /**
     * "settin" and "setting" both appear as prefixes in this table. Each field follows its own
     * resource's name, so the two prefixes are not interchangeable.
     */
    public static final int zen_settin_divider_height = 0x7f08004b;
    public static final int zen_settin_divider_margin = 0x7f08004c;
    public static final int zen_setting_ZenLifeButtonHeight = 0x7f080129;
    public static final int zen_setting_ZenLifeButtonMargin = 0x7f08012a;
    public static final int zen_setting_ZenLifeButtonWidth = 0x7f08012b;
    public static final int zen_setting_about_icon_container_height = 0x7f08004d;
    public static final int zen_setting_about_item_content_size = 0x7f08004e;
    public static final int zen_setting_about_item_height = 0x7f08004f;
    public static final int zen_setting_about_item_title_size = 0x7f080050;
    public static final int zen_setting_about_launcher_name_size = 0x7f080051;
    public static final int zen_setting_blurSubtitleSize = 0x7f08012c;
    public static final int zen_setting_contact_info_edit_padding_top = 0x7f080052;
    public static final int zen_setting_feedback_contact_container_height = 0x7f08012d;
    public static final int zen_setting_feedback_contact_text = 0x7f08012e;
    public static final int zen_setting_feedback_conversation_content_size = 0x7f08012f;
    public static final int zen_setting_feedback_conversation_remarks_size = 0x7f080130;
    public static final int zen_setting_feedbackheightcontact = 0x7f080131;
    public static final int zen_setting_feedbackheightcontent = 0x7f080132;
    public static final int zen_setting_groupheight = 0x7f080066;
    public static final int zen_setting_groupmargin = 0x7f080133;
    public static final int zen_setting_language_size = 0x7f080134;
    public static final int zen_setting_list_item_height = 0x7f080053;
    public static final int zen_setting_list_item_text_size = 0x7f080054;
    public static final int zen_setting_margin_left = 0x7f080055;
    public static final int zen_setting_margin_right = 0x7f080056;
    public static final int zen_setting_rate_bottom_height = 0x7f080135;
    public static final int zen_setting_rate_height = 0x7f080136;
    public static final int zen_setting_rate_top_height = 0x7f080137;
    public static final int zen_setting_rate_width = 0x7f080138;
    public static final int zen_setting_selectengine_iconheight = 0x7f080139;
    public static final int zen_setting_selectengine_iconwidth = 0x7f08013a;
    public static final int zen_setting_subtitle_text_size = 0x7f080057;
    public static final int zen_setting_tfeedbackmargin = 0x7f08013b;
    public static final int zen_setting_thanks_margin_top = 0x7f080058;
    public static final int zen_setting_title_text_size = 0x7f080059;
    public static final int zen_setting_titlebackmarginleft = 0x7f08013c;
    /**
     * This is the highest entry index in the table: 0x013c, which is 316. A new dimen resource
     * gets its own index. Existing numbers here can shift when resources are added or removed,
     * which is why code should always refer to the field name and never to a literal ID.
     */
    public static final int zen_setting_titlebar_height = 0x7f08005a;
}
