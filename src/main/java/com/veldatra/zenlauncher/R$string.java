package com.veldatra.zenlauncher;

/**
 * Maps each string resource name to its int ID, laid out as 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x0b for every field here, and a 16-bit entry index. For example, 0x7f0b001d splits into
 * package 0x7f, type 0x0b and entry 0x001d = 29. An ID only means something against the resource
 * table packaged with the same build. Resources.getString(int) throws Resources.NotFoundException
 * for a number that table does not hold. Every field is a static final int with a constant
 * initializer, so Java copies the number into each class that reads it at compile time. Changing a
 * value here without recompiling those classes leaves them using the old number.
 */
public final class R$string {
    /**
     * From this line on, names run in ASCII order and the entry index goes up by one per line,
     * starting at 0x001c = 28. Capitalized names sort before lowercase ones, which is why
     * Flushfailed_foreign (entry 28) comes before about_zen (entry 30), while flushfailed sits far
     * below at 0x0077. Entries 0x0000 to 0x001b are not here but scattered among the solo_search_
     * and yssdk_locale_ fields further down.
     */
    public static final int Flushfailed_foreign = 0x7f0b001c;
    public static final int Flushsuccess_foreign = 0x7f0b001d;
    public static final int about_zen = 0x7f0b001e;
    public static final int activity_not_found = 0x7f0b001f;
    public static final int ad_loading = 0x7f0b0020;
    public static final int add = 0x7f0b0021;
    public static final int all_apps = 0x7f0b0022;
    public static final int alter_cancel = 0x7f0b0023;
    public static final int alter_content = 0x7f0b0024;
    public static final int alter_download = 0x7f0b0025;
    public static final int alter_plugin_name = 0x7f0b0026;
    public static final int always = 0x7f0b0027;
    public static final int app_filter_class = 0x7f0b0028;
    public static final int app_more = 0x7f0b0029;
    public static final int app_name = 0x7f0b002a;
    public static final int app_not_available = 0x7f0b002b;
    public static final int app_recommend_title = 0x7f0b002c;
    public static final int app_store_app_size = 0x7f0b002d;
    public static final int app_store_title = 0x7f0b002e;
    public static final int camera_occupied = 0x7f0b002f;
    public static final int cancel = 0x7f0b0030;
    public static final int change = 0x7f0b0031;
    public static final int change_app_icon_dialog_all_no = 0x7f0b0032;
    public static final int change_app_icon_dialog_all_yes = 0x7f0b0033;
    public static final int change_app_icon_dialog_content = 0x7f0b0034;
    public static final int change_app_icon_dialog_title = 0x7f0b0035;
    public static final int change_app_icon_more_icons = 0x7f0b0036;
    public static final int change_app_icon_not_support_icon_tips = 0x7f0b0037;
    public static final int change_app_icon_ok = 0x7f0b0038;
    public static final int change_app_icon_suggestion = 0x7f0b0039;
    public static final int change_app_icon_title = 0x7f0b003a;
    public static final int change_icon = 0x7f0b003b;
    public static final int chooseApp = 0x7f0b003c;
    public static final int citynotfound = 0x7f0b003d;
    public static final int citynotfound_foreign = 0x7f0b003e;
    public static final int common_powered_by_bing = 0x7f0b003f;
    public static final int copy_message_error_toast = 0x7f0b0040;
    public static final int copy_message_success_toast = 0x7f0b0041;
    public static final int crop__cancel = 0x7f0b0042;
    public static final int crop__done = 0x7f0b0043;
    public static final int crop__pick_error = 0x7f0b0044;
    public static final int crop__saving = 0x7f0b0045;
    public static final int crop__wait = 0x7f0b0046;
    public static final int date_format_month_day = 0x7f0b0047;
    public static final int date_format_month_day_year = 0x7f0b0048;
    public static final int date_time_format_long = 0x7f0b0049;
    public static final int date_time_format_long_24 = 0x7f0b004a;
    public static final int date_time_format_short = 0x7f0b004b;
    public static final int date_time_format_short_24 = 0x7f0b004c;
    public static final int day_1 = 0x7f0b004d;
    public static final int day_n = 0x7f0b004e;
    public static final int defaultWeatherconditionName = 0x7f0b004f;
    public static final int defaultWeatherconditionName_foreign = 0x7f0b0050;
    public static final int default_cityname = 0x7f0b0051;
    public static final int default_foreigncity = 0x7f0b0052;
    public static final int default_foreigncorf = 0x7f0b0053;
    public static final int default_launcher_guide_step1 = 0x7f0b0054;
    public static final int default_launcher_guide_step2 = 0x7f0b0055;
    public static final int default_prompt = 0x7f0b0056;
    public static final int default_weather_content_title = 0x7f0b0057;
    public static final int desktop_search = 0x7f0b0058;
    public static final int download_app = 0x7f0b0059;
    public static final int download_app_generic_partner = 0x7f0b005a;
    public static final int ds_about_email_name_text = 0x7f0b005b;
    public static final int ds_about_facebook_url_text = 0x7f0b005c;
    public static final int ds_about_found_new_version_text = 0x7f0b005d;
    public static final int ds_about_helpus_tranlate_text = 0x7f0b005e;
    public static final int ds_about_helpus_tranlate_url = 0x7f0b005f;
    public static final int ds_about_special_thanks = 0x7f0b0060;
    public static final int ds_about_special_thanks_Indonesian = 0x7f0b0061;
    public static final int ds_about_special_thanks_Italian = 0x7f0b0062;
    public static final int ds_about_special_thanks_Turkish = 0x7f0b0063;
    public static final int ds_about_special_thanks_french = 0x7f0b0064;
    public static final int ds_about_special_thanks_german = 0x7f0b0065;
    public static final int ds_about_special_thanks_portuguese = 0x7f0b0066;
    public static final int ds_about_special_thanks_russian = 0x7f0b0067;
    public static final int ds_about_special_thanks_spanish = 0x7f0b0068;
    public static final int ds_about_special_thanks_text = 0x7f0b0069;
    public static final int ds_blur_switch = 0x7f0b006a;
    public static final int ds_check_update_text = 0x7f0b006b;
    public static final int ds_default_launcher_setting = 0x7f0b006c;
    public static final int ds_feedback_sender_me_text = 0x7f0b006d;
    public static final int duration_format_hours = 0x7f0b006e;
    public static final int duration_format_minutes = 0x7f0b006f;
    public static final int duration_format_seconds = 0x7f0b0070;
    public static final int edit = 0x7f0b0071;
    public static final int favorite = 0x7f0b0072;
    public static final int firstweek = 0x7f0b0073;
    public static final int firstweek_foreign = 0x7f0b0074;
    public static final int fiveweek = 0x7f0b0075;
    public static final int fiveweek_foreign = 0x7f0b0076;
    public static final int flushfailed = 0x7f0b0077;
    public static final int flushsuccess = 0x7f0b0078;
    public static final int forthweek = 0x7f0b0079;
    public static final int forthweek_foreign = 0x7f0b007a;
    public static final int google_play_not_install = 0x7f0b007b;
    public static final int google_play_store = 0x7f0b007c;
    public static final int guide_allapp_text1 = 0x7f0b007d;
    public static final int guide_allapp_text2 = 0x7f0b007e;
    public static final int guide_favorite_text1 = 0x7f0b007f;
    public static final int guide_favorite_text2 = 0x7f0b0080;
    public static final int guide_favorite_text3 = 0x7f0b0081;
    public static final int guide_home_text1 = 0x7f0b0082;
    public static final int guide_home_text2 = 0x7f0b0083;
    public static final int hide_deleteshortcut = 0x7f0b0084;
    public static final int hide_no = 0x7f0b0085;
    public static final int hide_yes = 0x7f0b0086;
    public static final int hideicon = 0x7f0b0087;
    public static final int hr_1 = 0x7f0b0088;
    public static final int hr_n = 0x7f0b0089;
    public static final int input_isempty = 0x7f0b008a;
    public static final int language_title = 0x7f0b008b;
    public static final int live_wallpaper_summary = 0x7f0b008c;
    public static final int live_wallpaper_text_setting = 0x7f0b008d;
    public static final int loading = 0x7f0b008e;
    public static final int locating = 0x7f0b008f;
    public static final int min_1 = 0x7f0b0090;
    public static final int min_n = 0x7f0b0091;
    public static final int month_1 = 0x7f0b0092;
    public static final int month_n = 0x7f0b0093;
    public static final int nano_tools_game = 0x7f0b0094;
    public static final int nano_tools_remind = 0x7f0b0095;
    public static final int nano_tools_settings = 0x7f0b0096;
    public static final int nano_tools_top = 0x7f0b0097;
    public static final int networkerror = 0x7f0b0098;
    public static final int networkerror_foreign = 0x7f0b0099;
    public static final int no = 0x7f0b009a;
    public static final int no_data_found = 0x7f0b009b;
    public static final int no_google_play_dialog_message = 0x7f0b009c;
    public static final int no_google_play_dialog_title = 0x7f0b009d;
    public static final int no_handling_application_toast = 0x7f0b009e;
    public static final int notice_setting = 0x7f0b009f;
    public static final int notice_setting_sub = 0x7f0b00a0;
    public static final int notsetcity = 0x7f0b00a1;
    public static final int notsetcity_foreign = 0x7f0b00a2;
    public static final int ok = 0x7f0b00a3;
    public static final int once = 0x7f0b00a4;
    public static final int pop_add_fail = 0x7f0b00a5;
    public static final int pop_add_speeddial = 0x7f0b00a6;
    public static final int pop_add_success = 0x7f0b00a7;
    public static final int pop_app_info = 0x7f0b00a8;
    public static final int pop_change_app_icon = 0x7f0b00a9;
    public static final int pop_hideapp = 0x7f0b00aa;
    public static final int pop_move_out = 0x7f0b00ab;
    public static final int pop_replace_weather = 0x7f0b00ac;
    public static final int pop_replace_widget = 0x7f0b00ad;
    public static final int pop_set_hide = 0x7f0b00ae;
    public static final int pop_set_visible = 0x7f0b00af;
    public static final int recently_install_text = 0x7f0b00b0;
    public static final int recommend_app_text = 0x7f0b00b1;
    public static final int recommend_setting = 0x7f0b00b2;
    public static final int sb_not_installed_toast = 0x7f0b00b3;
    public static final int search_input_tips = 0x7f0b00b4;
    public static final int search_text_hint = 0x7f0b00b5;
    public static final int searchfailed_foreign = 0x7f0b00b6;
    public static final int sec_1 = 0x7f0b00b7;
    public static final int sec_n = 0x7f0b00b8;
    public static final int secondweek = 0x7f0b00b9;
    public static final int secondweek_foreign = 0x7f0b00ba;
    public static final int settings = 0x7f0b00bb;
    public static final int sevenweek = 0x7f0b00bc;
    public static final int sevenweek_foreign = 0x7f0b00bd;
    public static final int short_time_format = 0x7f0b00be;
    public static final int sixweek = 0x7f0b00bf;
    public static final int sixweek_foreign = 0x7f0b00c0;
    public static final int solo_search = 0x7f0b00c1;
    /**
     * This entry breaks the running sequence. solo_search is 0x00c1 and solo_search_aol is 0x00c2,
     * while this field in between is 0x0004. The same holds for the other solo_search_ fields
     * whose values sit between 0x0004 and 0x001b. So an ID cannot be worked out from a field's
     * place in the list. Anything that pairs names with IDs has to read the value itself.
     */
    public static final int solo_search_add = 0x7f0b0004;
    public static final int solo_search_aol = 0x7f0b00c2;
    public static final int solo_search_aol_base = 0x7f0b00c3;
    public static final int solo_search_baidu = 0x7f0b00c4;
    public static final int solo_search_baidu_base = 0x7f0b00c5;
    public static final int solo_search_bing = 0x7f0b00c6;
    public static final int solo_search_bing_base = 0x7f0b00c7;
    public static final int solo_search_card_ads = 0x7f0b00c8;
    /**
     * One of the low-numbered solo_search_ entries, 0x0005. It sits between solo_search_card_ads
     * at 0x00c8 and solo_search_default_base at 0x00c9, which are consecutive without it.
     */
    public static final int solo_search_card_edit = 0x7f0b0005;
    public static final int solo_search_card_game = 0x7f0b0006;
    public static final int solo_search_card_hotwords = 0x7f0b0007;
    public static final int solo_search_card_news = 0x7f0b0008;
    public static final int solo_search_card_video = 0x7f0b0009;
    public static final int solo_search_clean_history = 0x7f0b000a;
    public static final int solo_search_connect_retry = 0x7f0b000b;
    public static final int solo_search_default_base = 0x7f0b00c9;
    public static final int solo_search_dot = 0x7f0b00ca;
    public static final int solo_search_dot_com = 0x7f0b00cb;
    public static final int solo_search_dot_country = 0x7f0b00cc;
    public static final int solo_search_duckduckgo = 0x7f0b00cd;
    public static final int solo_search_duckduckgo_base = 0x7f0b00ce;
    public static final int solo_search_edit_hint = 0x7f0b000c;
    /**
     * Like every field here, these hold the resource ID, not the text of the string. The string
     * the name describes is only available after resolving the number, for example through
     * Resources.getString(int). Passing the int on as if it were that text would hand over the
     * number itself.
     */
    public static final int solo_search_fb_banner_id = 0x7f0b00cf;
    public static final int solo_search_fb_multi_native_ads_id = 0x7f0b00d0;
    public static final int solo_search_fb_native_ad_id = 0x7f0b00d1;
    public static final int solo_search_google = 0x7f0b00d2;
    public static final int solo_search_google_base = 0x7f0b00d3;
    public static final int solo_search_hint = 0x7f0b000d;
    public static final int solo_search_home_baidu_base = 0x7f0b00d4;
    public static final int solo_search_in_webpage = 0x7f0b000e;
    public static final int solo_search_launch_fail = 0x7f0b000f;
    public static final int solo_search_market_not_found = 0x7f0b0010;
    public static final int solo_search_mobile_dot = 0x7f0b00d5;
    public static final int solo_search_more = 0x7f0b0011;
    public static final int solo_search_network_invalid = 0x7f0b0012;
    public static final int solo_search_no_result = 0x7f0b0013;
    public static final int solo_search_query_cannot_empty = 0x7f0b0014;
    public static final int solo_search_refresh = 0x7f0b0015;
    public static final int solo_search_searching = 0x7f0b0016;
    public static final int solo_search_slash = 0x7f0b00d6;
    public static final int solo_search_solo = 0x7f0b00d7;
    public static final int solo_search_solo_funny = 0x7f0b0017;
    public static final int solo_search_solo_game = 0x7f0b0018;
    public static final int solo_search_solo_media = 0x7f0b0019;
    public static final int solo_search_solo_news = 0x7f0b001a;
    public static final int solo_search_suggest_baidu_base = 0x7f0b00d8;
    public static final int solo_search_suggest_duckduckgo_base = 0x7f0b00d9;
    public static final int solo_search_suggest_google_base = 0x7f0b00da;
    public static final int solo_search_suggest_yandex_base = 0x7f0b00db;
    public static final int solo_search_threewdot = 0x7f0b00dc;
    public static final int solo_search_toast_rating_guide_text_string = 0x7f0b001b;
    public static final int solo_search_yahoo = 0x7f0b00dd;
    public static final int solo_search_yahoo_base = 0x7f0b00de;
    /**
     * Also a resource ID, not the string it names. Resolve it through the resource table before
     * use.
     */
    public static final int solo_search_ysdk_app_id = 0x7f0b00df;
    public static final int sounds_not_install = 0x7f0b00e0;
    public static final int status_bar_setting = 0x7f0b00e1;
    public static final int text_delete = 0x7f0b00e2;
    public static final int thirdweek = 0x7f0b00e3;
    public static final int thirdweek_foreign = 0x7f0b00e4;
    public static final int tip_view_unlockcount_unit = 0x7f0b00e5;
    public static final int tips_app = 0x7f0b00e6;
    public static final int tips_appused_unit_hour = 0x7f0b00e7;
    public static final int tips_appused_unit_min = 0x7f0b00e8;
    public static final int tips_detail = 0x7f0b00e9;
    public static final int tips_nodata_warning = 0x7f0b00ea;
    public static final int tips_other_high = 0x7f0b00eb;
    public static final int tips_other_low = 0x7f0b00ec;
    public static final int tips_other_mid = 0x7f0b00ed;
    public static final int tips_phonetime = 0x7f0b00ee;
    public static final int tips_phonetime_unit_hour = 0x7f0b00ef;
    public static final int tips_phonetime_unit_min = 0x7f0b00f0;
    public static final int tips_setting = 0x7f0b00f1;
    public static final int tips_setting_subtitle = 0x7f0b00f2;
    public static final int tips_smart_reminder = 0x7f0b00f3;
    public static final int tips_time_app = 0x7f0b00f4;
    public static final int tips_time_high = 0x7f0b00f5;
    public static final int tips_time_low = 0x7f0b00f6;
    public static final int tips_time_mid = 0x7f0b00f7;
    public static final int tips_time_text = 0x7f0b00f8;
    public static final int tips_time_unit_hour = 0x7f0b00f9;
    public static final int tips_time_unit_min = 0x7f0b00fa;
    public static final int tips_title = 0x7f0b00fb;
    public static final int tips_top_title = 0x7f0b00fc;
    public static final int tips_unlock_high = 0x7f0b00fd;
    public static final int tips_unlock_low = 0x7f0b00fe;
    public static final int tips_unlock_mid = 0x7f0b00ff;
    public static final int tips_unlock_text = 0x7f0b0100;
    public static final int tips_unlocktimes = 0x7f0b0101;
    public static final int tips_unlocktimes_unit = 0x7f0b0102;
    public static final int unkonwweek = 0x7f0b0103;
    public static final int unload = 0x7f0b0104;
    public static final int update_fail = 0x7f0b0105;
    public static final int update_is_newest = 0x7f0b0106;
    public static final int wallPaperSetFailed = 0x7f0b0107;
    public static final int wallPaperSetSuccess = 0x7f0b0108;
    public static final int wallPaper_detailDialogMessage = 0x7f0b0109;
    public static final int wallpaper = 0x7f0b010a;
    public static final int wallpaper_check_net = 0x7f0b010b;
    public static final int wallpaper_gallery = 0x7f0b010c;
    public static final int wallpaper_liver_wallpaper = 0x7f0b010d;
    public static final int wallpaper_local = 0x7f0b010e;
    public static final int wallpaper_save_success = 0x7f0b010f;
    public static final int wallpaper_set_as_wallpaper = 0x7f0b0110;
    public static final int wallpaper_set_wallpaper = 0x7f0b0111;
    public static final int wallpaper_zen_wallpaper = 0x7f0b0112;
    public static final int weather_content_blowing_snow = 0x7f0b0113;
    public static final int weather_content_dust = 0x7f0b0114;
    public static final int weather_content_foggy = 0x7f0b0115;
    public static final int weather_content_hail = 0x7f0b0116;
    public static final int weather_content_heavy_snow = 0x7f0b0117;
    public static final int weather_content_mostly_cloudy = 0x7f0b0118;
    public static final int weather_content_not_available = 0x7f0b0119;
    public static final int weather_content_snow_showers = 0x7f0b011a;
    public static final int weather_content_sunny = 0x7f0b011b;
    public static final int weather_content_title_drizzle = 0x7f0b011c;
    public static final int weather_content_title_sleet = 0x7f0b011d;
    public static final int weather_content_title_thunder_storms = 0x7f0b011e;
    public static final int weather_content_title_tropical_storm = 0x7f0b011f;
    public static final int weathercurve_title = 0x7f0b0120;
    public static final int widget_add = 0x7f0b0121;
    public static final int widget_drag_text = 0x7f0b0122;
    public static final int widget_long_press = 0x7f0b0123;
    public static final int widget_setting = 0x7f0b0124;
    public static final int year_1 = 0x7f0b0125;
    public static final int year_n = 0x7f0b0126;
    public static final int yes = 0x7f0b0127;
    public static final int yssdk_app_title = 0x7f0b0128;
    public static final int yssdk_back_icon = 0x7f0b0129;
    public static final int yssdk_cancel = 0x7f0b012a;
    public static final int yssdk_checkmark_icon = 0x7f0b012b;
    public static final int yssdk_clear_history_summary = 0x7f0b012c;
    public static final int yssdk_clear_history_title = 0x7f0b012d;
    public static final int yssdk_clear_history_warning_text = 0x7f0b012e;
    public static final int yssdk_clear_history_warning_title = 0x7f0b012f;
    public static final int yssdk_clear_indicator = 0x7f0b0130;
    public static final int yssdk_close = 0x7f0b0131;
    public static final int yssdk_close_icon = 0x7f0b0132;
    public static final int yssdk_copy = 0x7f0b0133;
    public static final int yssdk_development_mode = 0x7f0b0134;
    public static final int yssdk_dismiss_button = 0x7f0b0135;
    public static final int yssdk_downarrow_icon = 0x7f0b0136;
    public static final int yssdk_history_cleared = 0x7f0b0137;
    public static final int yssdk_history_icon = 0x7f0b0138;
    public static final int yssdk_image_copyright_message = 0x7f0b0139;
    public static final int yssdk_image_search = 0x7f0b013a;
    public static final int yssdk_images_copyright_message = 0x7f0b013b;
    public static final int yssdk_initializing = 0x7f0b013c;
    public static final int yssdk_invalid_yhs_key = 0x7f0b013d;
    public static final int yssdk_kb = 0x7f0b013e;
    public static final int yssdk_local_address = 0x7f0b013f;
    public static final int yssdk_local_call = 0x7f0b0140;
    public static final int yssdk_local_category = 0x7f0b0141;
    public static final int yssdk_local_closed = 0x7f0b0142;
    public static final int yssdk_local_directions = 0x7f0b0143;
    public static final int yssdk_local_friday = 0x7f0b0144;
    public static final int yssdk_local_hours = 0x7f0b0145;
    public static final int yssdk_local_images = 0x7f0b0146;
    public static final int yssdk_local_menu = 0x7f0b0147;
    public static final int yssdk_local_mi = 0x7f0b0148;
    public static final int yssdk_local_monday = 0x7f0b0149;
    public static final int yssdk_local_no_location = 0x7f0b014a;
    public static final int yssdk_local_on = 0x7f0b014b;
    public static final int yssdk_local_opening_hours = 0x7f0b014c;
    public static final int yssdk_local_reviews = 0x7f0b014d;
    public static final int yssdk_local_saturday = 0x7f0b014e;
    public static final int yssdk_local_search = 0x7f0b014f;
    public static final int yssdk_local_share = 0x7f0b0150;
    public static final int yssdk_local_sunday = 0x7f0b0151;
    public static final int yssdk_local_thursday = 0x7f0b0152;
    public static final int yssdk_local_today = 0x7f0b0153;
    public static final int yssdk_local_tuesday = 0x7f0b0154;
    public static final int yssdk_local_view_more_yelp = 0x7f0b0155;
    public static final int yssdk_local_website = 0x7f0b0156;
    public static final int yssdk_local_wednesday = 0x7f0b0157;
    /**
     * The four yssdk_locale_ fields take the lowest entries, 0x0000 to 0x0003, ahead of the
     * solo_search_ block at 0x0004. Their neighbours continue the main sequence without them:
     * yssdk_local_wednesday is 0x0157 and yssdk_mb is 0x0158.
     */
    public static final int yssdk_locale_defaultSafeSearchSetting = 0x7f0b0000;
    /**
     * As with the other fields, this int selects a resource entry. It is not the string the name
     * refers to, and it has to go through the resource table first.
     */
    public static final int yssdk_locale_searchHostURL = 0x7f0b0001;
    public static final int yssdk_locale_searchIntlString = 0x7f0b0002;
    public static final int yssdk_locale_voiceSearchLocale = 0x7f0b0003;
    public static final int yssdk_mb = 0x7f0b0158;
    public static final int yssdk_menu_copy = 0x7f0b0159;
    public static final int yssdk_menu_open = 0x7f0b015a;
    public static final int yssdk_menu_send = 0x7f0b015b;
    public static final int yssdk_menu_send_image = 0x7f0b015c;
    public static final int yssdk_mic_icon = 0x7f0b015d;
    public static final int yssdk_network_error = 0x7f0b015e;
    public static final int yssdk_no = 0x7f0b015f;
    public static final int yssdk_no_image_results_found = 0x7f0b0160;
    public static final int yssdk_no_internet = 0x7f0b0161;
    public static final int yssdk_no_local_results_found = 0x7f0b0162;
    public static final int yssdk_no_video_results_found = 0x7f0b0163;
    public static final int yssdk_open = 0x7f0b0164;
    public static final int yssdk_open_in_browser = 0x7f0b0165;
    public static final int yssdk_processing = 0x7f0b0166;
    public static final int yssdk_querybuilder_icon = 0x7f0b0167;
    public static final int yssdk_request_error = 0x7f0b0168;
    public static final int yssdk_retry_button = 0x7f0b0169;
    public static final int yssdk_safe_search = 0x7f0b016a;
    public static final int yssdk_safe_search_off_accept = 0x7f0b016b;
    public static final int yssdk_safe_search_off_deny = 0x7f0b016c;
    public static final int yssdk_safe_search_off_terms = 0x7f0b016d;
    public static final int yssdk_safe_search_off_title = 0x7f0b016e;
    public static final int yssdk_safesearch_moderate = 0x7f0b016f;
    public static final int yssdk_safesearch_off = 0x7f0b0170;
    public static final int yssdk_safesearch_strict = 0x7f0b0171;
    public static final int yssdk_search = 0x7f0b0172;
    public static final int yssdk_search_copyright = 0x7f0b0173;
    public static final int yssdk_search_enhancement_no_trans = 0x7f0b0174;
    public static final int yssdk_search_for = 0x7f0b0175;
    public static final int yssdk_search_history = 0x7f0b0176;
    public static final int yssdk_search_history_disabled = 0x7f0b0177;
    public static final int yssdk_search_history_enabled = 0x7f0b0178;
    public static final int yssdk_search_or_speak = 0x7f0b0179;
    public static final int yssdk_search_preferences_title = 0x7f0b017a;
    public static final int yssdk_search_status_error = 0x7f0b017b;
    public static final int yssdk_setting_search_title = 0x7f0b017c;
    public static final int yssdk_settings_about = 0x7f0b017d;
    public static final int yssdk_share = 0x7f0b017e;
    public static final int yssdk_share_icon = 0x7f0b017f;
    public static final int yssdk_share_message_icon = 0x7f0b0180;
    public static final int yssdk_share_send_icon = 0x7f0b0181;
    public static final int yssdk_share_via = 0x7f0b0182;
    public static final int yssdk_suggestions = 0x7f0b0183;
    public static final int yssdk_trending_icon = 0x7f0b0184;
    public static final int yssdk_uparrow_icon = 0x7f0b0185;
    public static final int yssdk_video_search = 0x7f0b0186;
    public static final int yssdk_voice_error = 0x7f0b0187;
    public static final int yssdk_voice_listening = 0x7f0b0188;
    public static final int yssdk_voice_processing = 0x7f0b0189;
    public static final int yssdk_web_search = 0x7f0b018a;
    public static final int yssdk_webview_loading = 0x7f0b018b;
    public static final int yssdk_yes = 0x7f0b018c;
    /**
     * Several names differ only by prefix, for example zen_settings, zs_setting, settings and
     * yssdk_setting_search_title. Each one is a separate entry with its own number, so picking the
     * wrong field yields a different string without any error.
     */
    public static final int zen_launcher = 0x7f0b018d;
    public static final int zen_setting_swicth_engine = 0x7f0b018e;
    public static final int zen_settings = 0x7f0b018f;
    /**
     * The zs_ fields keep the ASCII rule: capitalized names such as zs_BlurMainTitle (0x0190) and
     * zs_ZenLifeShareMessageTitle (0x019a) come before lowercase ones such as zs_alert (0x019b).
     */
    public static final int zs_BlurMainTitle = 0x7f0b0190;
    public static final int zs_Email_Feedback_Choose_Client = 0x7f0b0191;
    public static final int zs_Email_Feedback_input_isempty = 0x7f0b0192;
    public static final int zs_Engine = 0x7f0b0193;
    public static final int zs_Feedback = 0x7f0b0194;
    public static final int zs_FeedbackCSend = 0x7f0b0195;
    public static final int zs_FeedbackContackHint = 0x7f0b0196;
    public static final int zs_FeedbackContentHint = 0x7f0b0197;
    public static final int zs_Phone = 0x7f0b0198;
    public static final int zs_ZenLife = 0x7f0b0199;
    public static final int zs_ZenLifeShareMessageTitle = 0x7f0b019a;
    public static final int zs_alert = 0x7f0b019b;
    public static final int zs_delete = 0x7f0b019c;
    public static final int zs_download_fail = 0x7f0b019d;
    public static final int zs_language = 0x7f0b019e;
    public static final int zs_long_delete = 0x7f0b019f;
    public static final int zs_more = 0x7f0b01a0;
    public static final int zs_rate_button_encourage = 0x7f0b01a1;
    public static final int zs_rate_button_feedback = 0x7f0b01a2;
    public static final int zs_rate_button_later = 0x7f0b01a3;
    /**
     * Last entry, 0x01a4 = 420. With the low block counted, the 421 fields cover entries 0 through
     * 420, each used once. A field added by hand needs an entry index that no other field uses.
     * Two fields with the same value would resolve to the same string, and a number outside the
     * packaged table fails at lookup time.
     */
    public static final int zs_setting = 0x7f0b01a4;
}
