package com.veldatra.zenlauncher;

/**
 * Holds one int ID per drawable resource. Each field is a static final constant, so Java copies
 * its value into every class that reads it when that class is built. A change here reaches other
 * classes only after they are built again. The values must stay unique within the app and match
 * the resource table packaged with it, or a lookup returns the wrong image or fails with a
 * not-found error.
 */
public final class R$drawable {
    /**
     * Resource IDs follow the Android 0xPPTTEEEE layout: the package byte is 0x7f, the type byte
     * is 0x02 for every drawable here, and the low half is a 16-bit entry index. This first entry
     * has index 0. For example, up_bg at 0x7f0200e9 has index 0xe9, which is 233.
     */
    public static final int action_item_btn = 0x7f020000;
    public static final int ad_default_pictrue = 0x7f020001;
    public static final int add_homescreen = 0x7f020002;
    public static final int all_app_back = 0x7f020003;
    public static final int app_info = 0x7f020004;
    public static final int app_store_banner1 = 0x7f020005;
    public static final int app_store_default = 0x7f020006;
    public static final int app_store_download_shape = 0x7f020007;
    public static final int app_store_hot_app = 0x7f020008;
    public static final int app_store_shape = 0x7f020009;
    public static final int app_uninstall = 0x7f02000a;
    public static final int arrow = 0x7f02000b;
    public static final int arrow_down = 0x7f02000c;
    public static final int arrow_up = 0x7f02000d;
    public static final int back_icon = 0x7f02000e;
    public static final int background = 0x7f02000f;
    /**
     * The bigweather_ set has 24 entries, 0x7f020010 through 0x7f020027. Its names do not match
     * the smallweather_ set one-to-one. That set adds bigwindy and uses bingbao where this one has
     * binbao, so turning one name into the other by swapping the prefix misses those cases.
     */
    public static final int bigweather_baosnow = 0x7f020010;
    public static final int bigweather_bigrain = 0x7f020011;
    public static final int bigweather_bigsnow = 0x7f020012;
    public static final int bigweather_binbao = 0x7f020013;
    public static final int bigweather_cloudy = 0x7f020014;
    public static final int bigweather_cloudyday = 0x7f020015;
    public static final int bigweather_fog = 0x7f020016;
    public static final int bigweather_jufeng = 0x7f020017;
    public static final int bigweather_latecloudy = 0x7f020018;
    public static final int bigweather_mai = 0x7f020019;
    public static final int bigweather_middlerain = 0x7f02001a;
    public static final int bigweather_middlesnow = 0x7f02001b;
    public static final int bigweather_rainshowerslate = 0x7f02001c;
    public static final int bigweather_reaching = 0x7f02001d;
    public static final int bigweather_sand = 0x7f02001e;
    public static final int bigweather_sleet = 0x7f02001f;
    public static final int bigweather_smallrain = 0x7f020020;
    public static final int bigweather_smallsnow = 0x7f020021;
    public static final int bigweather_snowshowerslate = 0x7f020022;
    public static final int bigweather_sunny = 0x7f020023;
    public static final int bigweather_thunderstorms = 0x7f020024;
    public static final int bigweather_unknow = 0x7f020025;
    public static final int bigweather_zhenrain = 0x7f020026;
    public static final int bigweather_zhensnow = 0x7f020027;
    public static final int brightcontrol_auto = 0x7f020028;
    public static final int brightcontrol_circle = 0x7f020029;
    public static final int brightcontrol_half = 0x7f02002a;
    public static final int brightcontrol_light = 0x7f02002b;
    public static final int brightcontrol_white = 0x7f02002c;
    public static final int brightcontrol_whole = 0x7f02002d;
    public static final int btn_search = 0x7f02002e;
    public static final int buttonflush = 0x7f02002f;
    public static final int buttonsearch = 0x7f020030;
    public static final int change_app_icon_album_selector = 0x7f020031;
    public static final int change_app_icon_checkbox_selector = 0x7f020032;
    public static final int change_app_icon_dialog_checkbox_no = 0x7f020033;
    public static final int change_app_icon_dialog_checkbox_ok = 0x7f020034;
    public static final int change_app_icon_mark = 0x7f020035;
    public static final int change_app_icon_more_icons_selector = 0x7f020036;
    public static final int change_app_icon_normal_album = 0x7f020037;
    public static final int change_app_icon_ok_selector = 0x7f020038;
    public static final int change_app_icon_passed_album = 0x7f020039;
    public static final int change_app_icon_popupwindow = 0x7f02003a;
    public static final int change_app_icon_spinner_sanjiao = 0x7f02003b;
    public static final int change_app_icon_spinner_selector = 0x7f02003c;
    public static final int change_app_icon_star = 0x7f02003d;
    public static final int city = 0x7f02003e;
    public static final int cityname_selector = 0x7f02003f;
    public static final int content_citywithtv = 0x7f020040;
    public static final int content_halving = 0x7f020041;
    public static final int crop__divider = 0x7f020042;
    public static final int crop__ic_cancel = 0x7f020043;
    public static final int crop__ic_done = 0x7f020044;
    public static final int crop__selectable_background = 0x7f020045;
    public static final int crop__texture = 0x7f020046;
    public static final int crop__tile = 0x7f020047;
    public static final int current_c = 0x7f020048;
    public static final int current_f = 0x7f020049;
    public static final int daily_yoga = 0x7f02004a;
    public static final int default_launcher_guide_bg = 0x7f02004b;
    public static final int default_launcher_guide_index = 0x7f02004c;
    public static final int dot = 0x7f02004d;
    public static final int dotted_line = 0x7f02004e;
    public static final int down_bg = 0x7f02004f;
    public static final int download_circle = 0x7f020050;
    public static final int download_now = 0x7f020051;
    public static final int download_ok = 0x7f020052;
    public static final int download_select = 0x7f020053;
    public static final int download_yes = 0x7f020054;
    public static final int ds_item_selector = 0x7f020055;
    public static final int ds_switch_selector = 0x7f020056;
    public static final int edit_bg = 0x7f020057;
    public static final int edit_bottom_change_icon = 0x7f020058;
    public static final int edit_bottom_delete = 0x7f020059;
    public static final int engine_selector = 0x7f02005a;
    public static final int favorite_line = 0x7f02005b;
    public static final int finger = 0x7f02005c;
    public static final int flush = 0x7f02005d;
    public static final int flushclick = 0x7f02005e;
    public static final int fontclickbackgroundselector = 0x7f02005f;
    public static final int google_play_store = 0x7f020060;
    public static final int gou = 0x7f020061;
    public static final int grid_selected = 0x7f020062;
    public static final int grid_selected_onclick = 0x7f020063;
    public static final int guangbiao = 0x7f020064;
    public static final int guide_icon = 0x7f020065;
    public static final int hide = 0x7f020066;
    /**
     * hour_0 through hour_9 have ten consecutive IDs, 0x7f020067 to 0x7f020070, so hour_0 + 7
     * equals hour_7 here. That holds only while no other drawable name sorts between them. A new
     * hour_10 would sort between hour_1 and hour_2 and shift hour_2 onward up by one.
     */
    public static final int hour_0 = 0x7f020067;
    public static final int hour_1 = 0x7f020068;
    public static final int hour_2 = 0x7f020069;
    public static final int hour_3 = 0x7f02006a;
    public static final int hour_4 = 0x7f02006b;
    public static final int hour_5 = 0x7f02006c;
    public static final int hour_6 = 0x7f02006d;
    public static final int hour_7 = 0x7f02006e;
    public static final int hour_8 = 0x7f02006f;
    public static final int hour_9 = 0x7f020070;
    public static final int item_line = 0x7f020071;
    public static final int kuso_search_box = 0x7f020072;
    public static final int kuso_septal_line = 0x7f020073;
    public static final int linear_hidenicon_selector = 0x7f020074;
    public static final int linear_hidenpop_selector = 0x7f020075;
    public static final int loading = 0x7f020076;
    public static final int loading_zen = 0x7f020077;
    public static final int menu_add = 0x7f020078;
    public static final int menu_background = 0x7f020079;
    public static final int menu_bg = 0x7f02007a;
    public static final int menu_facebook = 0x7f02007b;
    public static final int menu_moreoverflow = 0x7f02007c;
    public static final int menu_system = 0x7f02007d;
    public static final int menu_tips = 0x7f02007e;
    public static final int menu_wallpaper = 0x7f02007f;
    public static final int menu_zen = 0x7f020080;
    /**
     * minute_0 through minute_9 are also consecutive, 0x7f020081 to 0x7f02008a. Arithmetic from
     * minute_0 has the same limit as for the hour_ set.
     */
    public static final int minute_0 = 0x7f020081;
    public static final int minute_1 = 0x7f020082;
    public static final int minute_2 = 0x7f020083;
    public static final int minute_3 = 0x7f020084;
    public static final int minute_4 = 0x7f020085;
    public static final int minute_5 = 0x7f020086;
    public static final int minute_6 = 0x7f020087;
    public static final int minute_7 = 0x7f020088;
    public static final int minute_8 = 0x7f020089;
    public static final int minute_9 = 0x7f02008a;
    public static final int move_out = 0x7f02008b;
    public static final int nano_tools_game = 0x7f02008c;
    public static final int nano_tools_remind = 0x7f02008d;
    public static final int nano_tools_settings = 0x7f02008e;
    public static final int nano_tools_top = 0x7f02008f;
    public static final int numbersearch = 0x7f020090;
    public static final int numbersearchclick = 0x7f020091;
    public static final int pop_clock = 0x7f020092;
    public static final int pop_invisible = 0x7f020093;
    public static final int pop_press_ig = 0x7f020094;
    public static final int pop_visible = 0x7f020095;
    public static final int pop_widget = 0x7f020096;
    public static final int popup = 0x7f020097;
    public static final int quick_flashlight_off = 0x7f020098;
    public static final int quick_flashlight_on = 0x7f020099;
    public static final int quick_mobile_off = 0x7f02009a;
    public static final int quick_mobile_on = 0x7f02009b;
    public static final int quick_sound_normal = 0x7f02009c;
    public static final int quick_sound_silent = 0x7f02009d;
    public static final int quick_sound_vibrate = 0x7f02009e;
    public static final int quick_wifi_off = 0x7f02009f;
    public static final int quick_wifi_on = 0x7f0200a0;
    public static final int scrollbar_vertical_thumb = 0x7f0200a1;
    public static final int scrollbar_vertical_track = 0x7f0200a2;
    public static final int search_bg = 0x7f0200a3;
    public static final int search_button = 0x7f0200a4;
    public static final int search_google = 0x7f0200a5;
    public static final int search_history = 0x7f0200a6;
    public static final int search_normal = 0x7f0200a7;
    public static final int search_press = 0x7f0200a8;
    public static final int search_zen = 0x7f0200a9;
    public static final int select_circle = 0x7f0200aa;
    public static final int share = 0x7f0200ab;
    /**
     * The smallweather_ set has 25 entries, 0x7f0200ac through 0x7f0200c4, one more than the
     * bigweather_ set.
     */
    public static final int smallweather_baosnow = 0x7f0200ac;
    public static final int smallweather_bigrain = 0x7f0200ad;
    public static final int smallweather_bigsnow = 0x7f0200ae;
    public static final int smallweather_bigwindy = 0x7f0200af;
    public static final int smallweather_bingbao = 0x7f0200b0;
    public static final int smallweather_cloudy = 0x7f0200b1;
    public static final int smallweather_cloudyday = 0x7f0200b2;
    public static final int smallweather_fog = 0x7f0200b3;
    public static final int smallweather_jufeng = 0x7f0200b4;
    public static final int smallweather_latecloudy = 0x7f0200b5;
    public static final int smallweather_mai = 0x7f0200b6;
    public static final int smallweather_middlerain = 0x7f0200b7;
    public static final int smallweather_middlesnow = 0x7f0200b8;
    public static final int smallweather_rainshowerslate = 0x7f0200b9;
    public static final int smallweather_reaching = 0x7f0200ba;
    public static final int smallweather_sand = 0x7f0200bb;
    public static final int smallweather_sleet = 0x7f0200bc;
    public static final int smallweather_smallrain = 0x7f0200bd;
    public static final int smallweather_smallsnow = 0x7f0200be;
    public static final int smallweather_snowshowerslate = 0x7f0200bf;
    public static final int smallweather_sunny = 0x7f0200c0;
    public static final int smallweather_thunderstorms = 0x7f0200c1;
    public static final int smallweather_unknow = 0x7f0200c2;
    public static final int smallweather_zhenrain = 0x7f0200c3;
    public static final int smallweather_zhensnow = 0x7f0200c4;
    public static final int solo_search_ad = 0x7f0200c5;
    public static final int solo_search_bar_bg_white = 0x7f0200c6;
    public static final int solo_search_box_bg = 0x7f0200c7;
    public static final int solo_search_card_ads_close = 0x7f0200c8;
    public static final int solo_search_card_background = 0x7f0200c9;
    public static final int solo_search_card_bg = 0x7f0200ca;
    public static final int solo_search_card_bg_normal = 0x7f0200cb;
    public static final int solo_search_card_refresh_normal = 0x7f0200cc;
    public static final int solo_search_clear_normal = 0x7f0200cd;
    public static final int solo_search_clear_pressed = 0x7f0200ce;
    public static final int solo_search_common_green_normal = 0x7f0200cf;
    public static final int solo_search_common_green_pressed = 0x7f0200d0;
    public static final int solo_search_engine_solo = 0x7f0200d1;
    public static final int solo_search_gradient_bg = 0x7f0200d2;
    public static final int solo_search_ic_hot = 0x7f0200d3;
    public static final int solo_search_ic_new = 0x7f0200d4;
    public static final int solo_search_icon_normal = 0x7f0200d5;
    public static final int solo_search_icon_pressed = 0x7f0200d6;
    public static final int solo_search_network_invalid = 0x7f0200d7;
    public static final int solo_search_selector_clear = 0x7f0200d8;
    public static final int solo_search_selector_common_green_btn = 0x7f0200d9;
    public static final int solo_search_selector_icon = 0x7f0200da;
    public static final int solo_search_selector_list_item = 0x7f0200db;
    public static final int sound = 0x7f0200dc;
    public static final int spinner_selector = 0x7f0200dd;
    public static final int start_but = 0x7f0200de;
    public static final int text_selector = 0x7f0200df;
    public static final int tip_listview_divider = 0x7f0200e0;
    public static final int tips_background = 0x7f0200e1;
    public static final int tips_detail = 0x7f0200e2;
    public static final int tips_orange = 0x7f0200e3;
    public static final int tips_red = 0x7f0200e4;
    public static final int tips_time = 0x7f0200e5;
    public static final int tips_unlock = 0x7f0200e6;
    public static final int tips_yellow = 0x7f0200e7;
    public static final int unhide = 0x7f0200e8;
    public static final int up_bg = 0x7f0200e9;
    public static final int wallpaper_01 = 0x7f0200ea;
    public static final int wallpaper_01_small = 0x7f0200eb;
    public static final int wallpaper_back = 0x7f0200ec;
    public static final int wallpaper_default = 0x7f0200ed;
    public static final int wallpaper_download = 0x7f0200ee;
    public static final int wallpaper_gallery = 0x7f0200ef;
    public static final int wallpaper_livewallpaper = 0x7f0200f0;
    public static final int wallpaper_local_img = 0x7f0200f1;
    public static final int wallpaper_refresh = 0x7f0200f2;
    public static final int wallpaper_share = 0x7f0200f3;
    public static final int widget_bg = 0x7f0200f4;
    public static final int widget_delete = 0x7f0200f5;
    public static final int widget_focus = 0x7f0200f6;
    public static final int widget_item = 0x7f0200f7;
    public static final int widget_ok = 0x7f0200f8;
    public static final int widget_resize_bottom = 0x7f0200f9;
    public static final int widget_select = 0x7f0200fa;
    public static final int widget_selector = 0x7f0200fb;
    public static final int yssdk_actionbar_item_stateful = 0x7f0200fc;
    public static final int yssdk_back_chevron = 0x7f0200fd;
    public static final int yssdk_background_round_edges = 0x7f0200fe;
    public static final int yssdk_black_background = 0x7f0200ff;
    public static final int yssdk_button_border = 0x7f020100;
    public static final int yssdk_button_round_edges = 0x7f020101;
    public static final int yssdk_button_round_edges_white = 0x7f020102;
    public static final int yssdk_container_item_stateful = 0x7f020103;
    public static final int yssdk_custom_resolution_selector = 0x7f020104;
    public static final int yssdk_default_contact_icon = 0x7f020105;
    public static final int yssdk_empty_star = 0x7f020106;
    public static final int yssdk_flickr_icon = 0x7f020107;
    public static final int yssdk_full_star = 0x7f020108;
    public static final int yssdk_google_icon = 0x7f020109;
    public static final int yssdk_gradien_top = 0x7f02010a;
    public static final int yssdk_gradient = 0x7f02010b;
    public static final int yssdk_gradient_fade_dark_to_black_downward = 0x7f02010c;
    public static final int yssdk_grid_item_background = 0x7f02010d;
    public static final int yssdk_half_star = 0x7f02010e;
    public static final int yssdk_indicator = 0x7f02010f;
    public static final int yssdk_list_items_stateful = 0x7f020110;
    public static final int yssdk_local_action_button = 0x7f020111;
    public static final int yssdk_local_button_border = 0x7f020112;
    public static final int yssdk_local_list_default_icon = 0x7f020113;
    public static final int yssdk_local_list_item_background = 0x7f020114;
    public static final int yssdk_local_list_item_background_row_one = 0x7f020115;
    public static final int yssdk_local_list_item_row_one_round_bg = 0x7f020116;
    public static final int yssdk_rating_yelp_icon = 0x7f020117;
    public static final int yssdk_search_bar_background_new = 0x7f020118;
    public static final int yssdk_search_clock = 0x7f020119;
    public static final int yssdk_search_clock_icon = 0x7f02011a;
    public static final int yssdk_searchassist_bgd = 0x7f02011b;
    public static final int yssdk_searchassist_list_divider = 0x7f02011c;
    public static final int yssdk_searchbar_item_stateful = 0x7f02011d;
    public static final int yssdk_suggest_item_background = 0x7f02011e;
    public static final int yssdk_tab_indicator = 0x7f02011f;
    public static final int yssdk_tabbar_top = 0x7f020120;
    public static final int yssdk_transparent_background = 0x7f020121;
    public static final int yssdk_yahoo7_logo = 0x7f020122;
    public static final int yssdk_yahoo_attribution_logo = 0x7f020123;
    public static final int yssdk_yelp_logo = 0x7f020124;
    public static final int zen_logo = 0x7f020125;
    public static final int zen_option = 0x7f020126;
    public static final int zs_about_icon = 0x7f020127;
    public static final int zs_back_arrow = 0x7f020128;
    public static final int zs_back_arrow_selector = 0x7f020129;
    public static final int zs_details_arrow = 0x7f02012a;
    public static final int zs_feedback_icon = 0x7f02012b;
    public static final int zs_home_icon = 0x7f02012c;
    public static final int zs_lan = 0x7f02012d;
    public static final int zs_life_icon = 0x7f02012e;
    public static final int zs_notice_icon = 0x7f02012f;
    public static final int zs_phone_icon = 0x7f020130;
    public static final int zs_rate_bg_bottom = 0x7f020131;
    public static final int zs_rate_bg_top = 0x7f020132;
    public static final int zs_rate_icon = 0x7f020133;
    public static final int zs_rate_logo = 0x7f020134;
    public static final int zs_rate_star = 0x7f020135;
    public static final int zs_red_alert = 0x7f020136;
    public static final int zs_search_icon = 0x7f020137;
    public static final int zs_switch_off = 0x7f020138;
    /**
     * This is the last drawable entry, at index 0x139. That makes 314 drawables with indices 0
     * through 313 and no gaps.
     */
    public static final int zs_switch_on = 0x7f020139;

    /**
     * No instance is needed to read any member, since every field is static.
     */
    public R$drawable() {
    }
}
