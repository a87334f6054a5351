package com.veldatra.zenlauncher;

public final class R {
    public static final class id {
        public static final int LinearLayout_bright = 2131755116;
        public static final int about_email_name_text = 2131755589;
        public static final int about_helpus_tranlate_text = 2131755591;
        public static final int about_special_thank_text = 2131755654;
        public static final int about_special_thanks_Indonesian_text = 2131755660;
        public static final int about_special_thanks_Italian_text = 2131755661;
        public static final int about_special_thanks_Turkish_text = 2131755662;
        public static final int about_special_thanks_french_text = 2131755657;
        public static final int about_special_thanks_german_text = 2131755658;
        public static final int about_special_thanks_portuguese_text = 2131755659;
        public static final int about_special_thanks_russian_text = 2131755655;
        public static final int about_special_thanks_spanish_text = 2131755656;
        public static final int about_special_thanks_text = 2131755593;
        public static final int about_zen_text = 2131755579;
        public static final int add = 2131755523;
        public static final int add_app_spinned_header = 2131755157;
        public static final int add_bubble_letter_layout = 2131755019;
        public static final int address = 2131755499;
        public static final int alert_cancel = 2131755026;
        public static final int alert_ok = 2131755027;
        public static final int alert_title = 2131755024;
        public static final int all_app = 2131755167;
        public static final int all_app_divider = 2131755035;
        public static final int all_app_hot_app = 2131755033;
        public static final int all_app_title = 2131755029;
        public static final int alter_content = 2131755041;
        public static final int alter_plugin_name = 2131755040;
        public static final int alter_text = 2131755025;
        public static final int altert_launcher_text = 2131755039;
        public static final int always = 2131755008;
        public static final int app_icon = 2131755319;
        public static final int app_letter_index = 2131755020;
        public static final int app_name = 2131755321;
        public static final int app_store_ad_big_image = 2131755044;
        public static final int app_store_ad_download = 2131755048;
        public static final int app_store_ad_name = 2131755046;
        public static final int app_store_ad_size = 2131755047;
        public static final int app_store_ad_small_image = 2131755045;
        public static final int app_store_ads_list = 2131755049;
        public static final int app_used_time = 2131755322;
        public static final int arrow_down = 2131755205;
        public static final int arrow_up = 2131755202;
        public static final int blur_switch_text = 2131755644;
        public static final int bottom_padd = 2131755443;
        public static final int browser_iamge = 2131755055;
        public static final int browser_text = 2131755054;
        public static final int but_start_launcher = 2131755392;
        public static final int buttonAdjustBright = 2131755120;
        public static final int buttonAdjustBrightCenter = 2131755119;
        public static final int buttonPopupReminder = 2131755198;
        public static final int buttonPopupSetting = 2131755200;
        public static final int button_popuphideapp = 2131755196;
        public static final int button_search = 2131755213;
        public static final int button_setWallPaper = 2131755351;
        public static final int cancel_button = 2131755441;
        public static final int card = 2131755532;
        public static final int cb_change_app_icon_checkBox = 2131755071;
        public static final int change_app_icon_more_text = 2131755068;
        public static final int change_app_icon_title_text = 2131755060;
        public static final int change_suggestion_text = 2131755056;
        public static final int changing = 2131755009;
        public static final int check_update_text = 2131755585;
        public static final int clear_button = 2131755531;
        public static final int clear_button_clickable = 2131755530;
        public static final int clearable_edit = 2131755527;
        public static final int clockGroup_SpeedDial = 2131755136;
        public static final int close = 2131755423;
        public static final int closeButton = 2131755525;
        public static final int contact_icon = 2131755412;
        public static final int contact_name = 2131755413;
        public static final int container = 2131755345;
        public static final int content = 2131755516;
        public static final int content_cityicon = 2131755075;
        public static final int content_weatherIamge = 2131755364;
        public static final int content_weatherTitle = 2131755365;
        public static final int copy_right_message = 2131755411;
        public static final int copyright = 2131755430;
        public static final int crop_image = 2131755353;
        public static final int date = 2131755305;
        public static final int default_launcher_guide_view = 2131755085;
        public static final int defined_scroll_view = 2131755108;
        public static final int description = 2131755428;
        public static final int desktop_search_text = 2131755596;
        public static final int dialog_message = 2131755088;
        public static final int dialog_no = 2131755090;
        public static final int dialog_view = 2131755168;
        public static final int dialog_yes = 2131755089;
        public static final int distance = 2131755494;
        public static final int divider = 2131755501;
        public static final int downloadWallpaper = 2131755350;
        public static final int drag_layer = 2131755162;
        public static final int edit_bottom_change_icon = 2131755147;
        public static final int edit_bottom_delete = 2131755148;
        public static final int edit_bottom_view = 2131755146;
        public static final int edit_input = 2131755214;
        public static final int empty_list_view = 2131755520;
        public static final int empty_message_page_paddding = 2131755481;
        public static final int end_drag_view = 2131755395;
        public static final int end_height = 2131755407;
        public static final int end_option_view = 2131755405;
        public static final int end_view = 2131755408;
        public static final int enhancement_title_layout = 2131755415;
        public static final int et_searchcity = 2131755078;
        public static final int favorite_gridview = 2131755094;
        public static final int fl_brightness = 2131755096;
        public static final int fl_flash = 2131755105;
        public static final int fl_mobile = 2131755103;
        public static final int fl_sound = 2131755099;
        public static final int fl_wifi = 2131755101;
        public static final int footer_view = 2131755544;
        public static final int fragmelayoutAdjust = 2131755118;
        public static final int frameLayoutBrightGroup = 2131755115;
        public static final int framelayout = 2131755433;
        public static final int gallery = 2131755421;
        public static final int gallery_dates = 2131755339;
        public static final int gridview_application = 2131755206;
        public static final int gridview_applicationGroup = 2131755207;
        public static final int gridview_application_icon = 2131755208;
        public static final int gridview_application_textview = 2131755209;
        public static final int guide1 = 2131755124;
        public static final int guide2 = 2131755128;
        public static final int guide3 = 2131755133;
        public static final int guide_finger1 = 2131755125;
        public static final int guide_finger2 = 2131755129;
        public static final int guide_line1 = 2131755126;
        public static final int guide_line2 = 2131755130;
        public static final int guide_ok = 2131755132;
        public static final int guide_select = 2131755122;
        public static final int guide_select2 = 2131755123;
        public static final int guide_speedy = 2131755135;
        public static final int guide_step1 = 2131755086;
        public static final int guide_step2 = 2131755087;
        public static final int guide_text1 = 2131755127;
        public static final int guide_text2 = 2131755131;
        public static final int guide_text3 = 2131755134;
        public static final int gv_change_app_icon_all = 2131755065;
        public static final int gv_change_app_icon_suggestion = 2131755057;
        public static final int gv_recently = 2131755111;
        public static final int gv_recommend = 2131755114;
        public static final int header_view = 2131755422;
        public static final int hideStatus = 2131755210;
        public static final int hide_app_text = 2131755197;
        public static final int hide_tips_text = 2131755199;
        public static final int hide_zen_text = 2131755201;
        public static final int history_text = 2131755212;
        public static final int home_screen = 2131755166;
        public static final int ib_brightness_bg = 2131755098;
        public static final int ib_flash = 2131755106;
        public static final int ib_mobile = 2131755104;
        public static final int ib_sound = 2131755100;
        public static final int ib_wifi = 2131755102;
        public static final int icon = 2131755536;
        public static final int im_loading_big_pic = 2131755389;
        public static final int im_loading_logo = 2131755390;
        public static final int imageButton = 2131755634;
        public static final int imageView = 2131755052;
        public static final int imageViewAboutDetail = 2131755578;
        public static final int imageViewEngineDetail = 2131755556;
        public static final int imageViewPhoneDetail = 2131755552;
        public static final int imageViewSelectICON = 2131755598;
        public static final int imageViewZenLife = 2131755574;
        public static final int image_background = 2131755538;
        public static final int image_cn = 2131755626;
        public static final int image_de = 2131755616;
        public static final int image_dimensions = 2131755429;
        public static final int image_es = 2131755618;
        public static final int image_fr = 2131755614;
        public static final int image_gallery_container = 2131755420;
        public static final int image_icon = 2131755192;
        public static final int image_in = 2131755620;
        public static final int image_info_view = 2131755427;
        public static final int image_it = 2131755612;
        public static final int image_item = 2131755539;
        public static final int image_item_overlay = 2131755437;
        public static final int image_list_justified = 2131755435;
        public static final int image_pl = 2131755624;
        public static final int image_pt = 2131755610;
        public static final int image_ru = 2131755608;
        public static final int image_send_icon = 2131755432;
        public static final int image_share_button = 2131755431;
        public static final int image_tr = 2131755622;
        public static final int image_tw = 2131755628;
        public static final int image_us = 2131755606;
        public static final int img_appstore_alert = 2131755034;
        public static final int img_detail = 2131755326;
        public static final int img_dialog = 2131755170;
        public static final int img_facebook_alert = 2131755190;
        public static final int img_facebook_icon = 2131755189;
        public static final int img_line = 2131755328;
        public static final int img_notice_no_install = 2131755561;
        public static final int img_time = 2131755329;
        public static final int img_tips_alert = 2131755180;
        public static final int img_tips_icon = 2131755179;
        public static final int img_unlock = 2131755342;
        public static final int img_wallpaper_alert = 2131755176;
        public static final int img_wallpaper_icon = 2131755175;
        public static final int img_zen_language_alert = 2131755565;
        public static final int img_zen_lifeAlert = 2131755573;
        public static final int img_zen_setting_alert = 2131755184;
        public static final int img_zen_setting_icon = 2131755183;
        public static final int info = 2131755541;
        public static final int invisible = 2131755011;
        public static final int isOpenSeparator = 2131755492;
        public static final int is_powered_by_flickr = 2131755418;
        public static final int is_powered_by_flickr_text = 2131755419;
        public static final int is_powered_by_google = 2131755416;
        public static final int is_powered_by_google_text = 2131755417;
        public static final int isopen = 2131755493;
        public static final int item_image = 2131755397;
        public static final int item_text = 2131755398;
        public static final int iv_blured_view = 2131755121;
        public static final int iv_brightness_center = 2131755097;
        public static final int iv_change_app_by_album = 2131755061;
        public static final int iv_change_app_icon_new_icon = 2131755064;
        public static final int iv_change_app_icon_old_icon = 2131755062;
        public static final int iv_change_app_icon_selector = 2131755063;
        public static final int iv_change_app_icon_triangle = 2131755059;
        public static final int iv_citycontenthalving = 2131755082;
        public static final int iv_corf = 2131755388;
        public static final int iv_curve = 2131755385;
        public static final int iv_fengexian = 2131755080;
        public static final int iv_fenxianxia = 2131755373;
        public static final int iv_firsticon = 2131755377;
        public static final int iv_fiveicon = 2131755381;
        public static final int iv_flush = 2131755371;
        public static final int iv_forthicon = 2131755380;
        public static final int iv_icon = 2131755013;
        public static final int iv_locationCity = 2131755083;
        public static final int iv_logo = 2131755582;
        public static final int iv_search = 2131755079;
        public static final int iv_search_engine = 2131755143;
        public static final int iv_secondicon = 2131755378;
        public static final int iv_thirdicon = 2131755379;
        public static final int iv_weatherconditionname = 2131755383;
        public static final int iv_weekname = 2131755375;
        public static final int language_pop_ok = 2131755629;
        public static final int line = 2131755107;
        public static final int linearNetError = 2131755050;
        public static final int linearlayoutHide = 2131755030;
        public static final int list_history = 2131755215;
        public static final int listening_dialog = 2131755438;
        public static final int listview_item_gridview = 2131755211;
        public static final int listview_item_scetion = 2131755038;
        public static final int ll_Bottom = 2131755349;
        public static final int ll_WallPaperLoadMoreFooter = 2131755346;
        public static final int ll_all_apps_layout = 2131755028;
        public static final int ll_change_app_icon_ok = 2131755069;
        public static final int ll_content_text = 2131755391;
        public static final int ll_currentcity = 2131755074;
        public static final int ll_curve = 2131755384;
        public static final int ll_default_launcher_switch = 2131755545;
        public static final int ll_loading = 2131755169;
        public static final int ll_recently = 2131755109;
        public static final int ll_recommend = 2131755112;
        public static final int ll_wallpaper_gallery = 2131755357;
        public static final int ll_wallpaper_livewallpaper = 2131755359;
        public static final int ll_weatherconditionname = 2131755382;
        public static final int ll_weathersmallicon = 2131755376;
        public static final int ll_weekname = 2131755374;
        public static final int local_address1 = 2131755463;
        public static final int local_address2 = 2131755465;
        public static final int local_call = 2131755460;
        public static final int local_detail_image = 2131755446;
        public static final int local_directions = 2131755461;
        public static final int local_distance = 2131755464;
        public static final int local_dot_separator = 2131755456;
        public static final int local_friday_hours = 2131755154;
        public static final int local_hours = 2131755468;
        public static final int local_hours_full = 2131755149;
        public static final int local_hours_textView = 2131755466;
        public static final int local_hours_todayTextView = 2131755467;
        public static final int local_hours_toggle = 2131755470;
        public static final int local_hours_toggle_container = 2131755469;
        public static final int local_isopen = 2131755458;
        public static final int local_list = 2131755512;
        public static final int local_menu = 2131755462;
        public static final int local_metadata = 2131755451;
        public static final int local_monday_hours = 2131755150;
        public static final int local_preview_activity = 2131755445;
        public static final int local_rating = 2131755453;
        public static final int local_result_thumb = 2131755500;
        public static final int local_review_count = 2131755454;
        public static final int local_review_source = 2131755455;
        public static final int local_saturday_hours = 2131755155;
        public static final int local_scrollView = 2131755450;
        public static final int local_share = 2131755447;
        public static final int local_sunday_hours = 2131755156;
        public static final int local_symbolic_price = 2131755457;
        public static final int local_thursday_hours = 2131755153;
        public static final int local_title = 2131755452;
        public static final int local_tuesday_hours = 2131755151;
        public static final int local_type = 2131755459;
        public static final int local_view_more = 2131755473;
        public static final int local_viewpager = 2131755474;
        public static final int local_website = 2131755472;
        public static final int local_website_textView = 2131755471;
        public static final int local_wednesday_hours = 2131755152;
        public static final int logo_name_text = 2131755653;
        public static final int logo_title_text = 2131755583;
        public static final int lv_cityshow = 2131755081;
        public static final int menu_add = 2131755172;
        public static final int menu_add_text = 2131755173;
        public static final int menu_copy = 2131755670;
        public static final int menu_facebook = 2131755188;
        public static final int menu_facebook_text = 2131755191;
        public static final int menu_open = 2131755671;
        public static final int menu_send = 2131755669;
        public static final int menu_system = 2131755186;
        public static final int menu_system_text = 2131755187;
        public static final int menu_tips = 2131755178;
        public static final int menu_tips_text = 2131755181;
        public static final int menu_wallpaper = 2131755174;
        public static final int menu_wallpaper_text = 2131755177;
        public static final int menu_zen = 2131755182;
        public static final int menu_zen_text = 2131755185;
        public static final int microphone = 2131755444;
        public static final int myAdapterLayout = 2131755053;
        public static final int myVerticalSeekBar = 2131755117;
        public static final int myempty = 2131755318;
        public static final int name = 2131755489;
        public static final int never = 2131755010;
        public static final int notice_setting = 2131755558;
        public static final int notice_setting_text = 2131755560;
        public static final int nrating = 2131755491;
        public static final int numberbar2 = 2131755323;
        public static final int ok = 2131755022;
        public static final int ok_text = 2131755070;
        public static final int onclick_location = 2131755366;
        public static final int padding_cell_view = 2131755414;
        public static final int phonetime_tip = 2131755311;
        public static final int phonetime_tip_unit = 2131755312;
        public static final int phonetimes = 2131755307;
        public static final int pic = 2131755362;
        public static final int pinned_listview = 2131755018;
        public static final int preview_back_icon = 2131755475;
        public static final int preview_copyright = 2131755478;
        public static final int preview_subtitle = 2131755477;
        public static final int preview_title = 2131755476;
        public static final int progressBar1 = 2131755015;
        public static final int progressBarStatus = 2131755632;
        public static final int progressbar_progress = 2131755194;
        public static final int qs_app_letter_listview = 2131755037;
        public static final int qs_listview = 2131755036;
        public static final int queryBorderBottom = 2131755535;
        public static final int rate_button_encourage_text = 2131755647;
        public static final int rate_button_feedback_text = 2131755649;
        public static final int rate_button_later_text = 2131755651;
        public static final int rate_launcher_text = 2131755645;
        public static final int rating = 2131755490;
        public static final int recommend_setting_text = 2131755636;
        public static final int results_error_layout = 2131755480;
        public static final int rl_Feedback = 2131755568;
        public static final int rl_Recommend_setting = 2131755635;
        public static final int rl_ZenLife = 2131755571;
        public static final int rl_about = 2131755576;
        public static final int rl_allapp_hot_appstore = 2131755032;
        public static final int rl_blur_switch = 2131755641;
        public static final int rl_change_app_icon_moreicon = 2131755067;
        public static final int rl_check_update = 2131755584;
        public static final int rl_curveshow = 2131755372;
        public static final int rl_default_launcher_switch = 2131755546;
        public static final int rl_default_switch_text = 2131755548;
        public static final int rl_email = 2131755588;
        public static final int rl_engine = 2131755554;
        public static final int rl_facebook = 2131755587;
        public static final int rl_favorite_container = 2131755092;
        public static final int rl_favorite_scene = 2131755091;
        public static final int rl_flush = 2131755369;
        public static final int rl_flush_text = 2131755370;
        public static final int rl_google = 2131755601;
        public static final int rl_helpus_translate = 2131755590;
        public static final int rl_language = 2131755563;
        public static final int rl_language_cn = 2131755625;
        public static final int rl_language_de = 2131755615;
        public static final int rl_language_es = 2131755617;
        public static final int rl_language_fr = 2131755613;
        public static final int rl_language_in = 2131755619;
        public static final int rl_language_it = 2131755611;
        public static final int rl_language_pl = 2131755623;
        public static final int rl_language_pt = 2131755609;
        public static final int rl_language_ru = 2131755607;
        public static final int rl_language_tr = 2131755621;
        public static final int rl_language_tw = 2131755627;
        public static final int rl_language_us = 2131755605;
        public static final int rl_paperTitle = 2131755347;
        public static final int rl_phone = 2131755550;
        public static final int rl_rate_encourage = 2131755646;
        public static final int rl_rate_feedback = 2131755648;
        public static final int rl_rate_later = 2131755650;
        public static final int rl_search_switch = 2131755594;
        public static final int rl_searchcity = 2131755077;
        public static final int rl_select_engine = 2131755597;
        public static final int rl_tempertureunit = 2131755386;
        public static final int rl_tempertureunit_text = 2131755387;
        public static final int rl_widget_setting = 2131755638;
        public static final int rl_yahoo = 2131755602;
        public static final int scrollable_tab_container = 2131755508;
        public static final int scroller = 2131755203;
        public static final int search_activity_root_layout = 2131755484;
        public static final int search_bar = 2131755142;
        public static final int search_bar_container = 2131755487;
        public static final int search_bg = 2131755144;
        public static final int search_bottom = 2131755141;
        public static final int search_browser_webview = 2131755542;
        public static final int search_button = 2131755145;
        public static final int search_pager = 2131755502;
        public static final int search_pager_tab_content = 2131755507;
        public static final int search_pager_tab_indicator = 2131755510;
        public static final int search_pager_tab_indicator_container = 2131755509;
        public static final int search_pager_tab_label_container = 2131755511;
        public static final int search_panel = 2131755488;
        public static final int search_result_video_page = 2131755513;
        public static final int search_results_container = 2131755485;
        public static final int search_suggest_container = 2131755518;
        public static final int search_suggest_list = 2131755519;
        public static final int search_suggestion_container = 2131755486;
        public static final int search_tab_content = 2131755503;
        public static final int search_tab_indicator = 2131755505;
        public static final int search_tab_indicator_container = 2131755504;
        public static final int search_tab_label_container = 2131755506;
        public static final int searchbar_edittext_container = 2131755526;
        public static final int select_image = 2131755021;
        public static final int select_text = 2131755023;
        public static final int separator_1 = 2131755495;
        public static final int separator_2 = 2131755497;
        public static final int shareWallpaper = 2131755352;
        public static final int share_button = 2131755426;
        public static final int solo_search_adUnit = 2131755278;
        public static final int solo_search_ad_banner_container = 2131755227;
        public static final int solo_search_ad_container = 2131755238;
        public static final int solo_search_ad_flag = 2131755271;
        public static final int solo_search_ad_pager = 2131755280;
        public static final int solo_search_ads_banner = 2131755229;
        public static final int solo_search_ads_layout = 2131755228;
        public static final int solo_search_bar_icon = 2131755301;
        public static final int solo_search_bottom_container = 2131755263;
        public static final int solo_search_box = 2131755216;
        public static final int solo_search_card_container_ll = 2131755219;
        public static final int solo_search_card_footer_more = 2131755231;
        public static final int solo_search_card_funny_layout1 = 2131755235;
        public static final int solo_search_card_funny_layout2 = 2131755239;
        public static final int solo_search_card_funny_layout3 = 2131755242;
        public static final int solo_search_card_funny_layout4 = 2131755245;
        public static final int solo_search_card_funny_layout5 = 2131755248;
        public static final int solo_search_card_header = 2131755233;
        public static final int solo_search_card_header_refresh = 2131755258;
        public static final int solo_search_card_header_title = 2131755260;
        public static final int solo_search_card_refresh_img = 2131755259;
        public static final int solo_search_card_video_layout1 = 2131755293;
        public static final int solo_search_card_video_layout2 = 2131755295;
        public static final int solo_search_card_video_layout3 = 2131755297;
        public static final int solo_search_clear_icon = 2131755302;
        public static final int solo_search_clear_layout = 2131755225;
        public static final int solo_search_close_ads = 2131755230;
        public static final int solo_search_connect_retry = 2131755284;
        public static final int solo_search_divider = 2131755279;
        public static final int solo_search_edit = 2131755226;
        public static final int solo_search_engine_icon = 2131755222;
        public static final int solo_search_engine_layout = 2131755221;
        public static final int solo_search_error_text = 2131755283;
        public static final int solo_search_fb_ad_inner_cover_container = 2131755275;
        public static final int solo_search_funny_container = 2131755234;
        public static final int solo_search_funny_iv1 = 2131755236;
        public static final int solo_search_funny_iv2 = 2131755240;
        public static final int solo_search_funny_iv3 = 2131755243;
        public static final int solo_search_funny_iv4 = 2131755246;
        public static final int solo_search_funny_iv5 = 2131755249;
        public static final int solo_search_funny_layout = 2131755232;
        public static final int solo_search_funny_time_tv1 = 2131755294;
        public static final int solo_search_funny_time_tv2 = 2131755296;
        public static final int solo_search_funny_time_tv3 = 2131755298;
        public static final int solo_search_funny_title_tv1 = 2131755237;
        public static final int solo_search_funny_title_tv2 = 2131755241;
        public static final int solo_search_funny_title_tv3 = 2131755244;
        public static final int solo_search_funny_title_tv4 = 2131755247;
        public static final int solo_search_funny_title_tv5 = 2131755250;
        public static final int solo_search_game_container = 2131755251;
        public static final int solo_search_game_iv1 = 2131755252;
        public static final int solo_search_game_iv2 = 2131755254;
        public static final int solo_search_game_iv3 = 2131755256;
        public static final int solo_search_game_title_tv1 = 2131755253;
        public static final int solo_search_game_title_tv2 = 2131755255;
        public static final int solo_search_game_title_tv3 = 2131755257;
        public static final int solo_search_homepage_parent = 2131755218;
        public static final int solo_search_homepage_scrollView = 2131755217;
        public static final int solo_search_hotword_flag_iv = 2131755267;
        public static final int solo_search_hotword_iv = 2131755265;
        public static final int solo_search_hotword_layout = 2131755261;
        public static final int solo_search_hotword_tv = 2131755266;
        public static final int solo_search_icon = 2131755224;
        public static final int solo_search_icon_layout = 2131755223;
        public static final int solo_search_layout_ad_bg = 2131755268;
        public static final int solo_search_layout_fb_title = 2131755269;
        public static final int solo_search_layout_fb_title_desc = 2131755272;
        public static final int solo_search_ll_item = 2131755264;
        public static final int solo_search_loading_bar = 2131755220;
        public static final int solo_search_nativeAdBody = 2131755274;
        public static final int solo_search_nativeAdCallToAction = 2131755277;
        public static final int solo_search_nativeAdIcon = 2131755270;
        public static final int solo_search_nativeAdImage = 2131755276;
        public static final int solo_search_nativeAdTitle = 2131755273;
        public static final int solo_search_network_layout = 2131755282;
        public static final int solo_search_news_author = 2131755290;
        public static final int solo_search_news_container = 2131755286;
        public static final int solo_search_news_element = 2131755287;
        public static final int solo_search_news_image = 2131755288;
        public static final int solo_search_news_layout = 2131755285;
        public static final int solo_search_news_title = 2131755289;
        public static final int solo_search_no_data_layout = 2131755281;
        public static final int solo_search_title = 2131755299;
        public static final int solo_search_titlebar = 2131755300;
        public static final int solo_search_top_container = 2131755262;
        public static final int solo_search_video_container = 2131755292;
        public static final int solo_search_video_layout = 2131755291;
        public static final int solo_search_voice_icon = 2131755304;
        public static final int solo_search_voice_layout = 2131755303;
        public static final int sp_changeicon_package = 2131755058;
        public static final int special_thanks = 2131755592;
        public static final int speed_dial = 2131755140;
        public static final int speedy_container = 2131755095;
        public static final int spinnedgrid_item_iv = 2131755159;
        public static final int spinnedgrid_item_tv = 2131755160;
        public static final int spinnedlist_gridview = 2131755161;
        public static final int spinnedlist_txt = 2131755158;
        public static final int spinner = 2131755479;
        public static final int spinner_view = 2131755434;
        public static final int srp_frame = 2131755515;
        public static final int sub_title = 2131755337;
        public static final int subtext = 2131755537;
        public static final int switch_page = 2131755164;
        public static final int symbolic_price = 2131755496;
        public static final int tab_text = 2131755521;
        public static final int tb_blur_switch = 2131755642;
        public static final int tb_notice_switch = 2131755562;
        public static final int tb_recommend_switch = 2131755637;
        public static final int tb_search_switch = 2131755595;
        public static final int tb_widget_switch = 2131755639;
        public static final int text = 2131755534;
        public static final int text1 = 2131755093;
        public static final int textViewHideIcon = 2131755031;
        public static final int text_content = 2131755320;
        public static final int text_icon = 2131755533;
        public static final int text_listeningStatus = 2131755442;
        public static final int text_time = 2131755330;
        public static final int text_time_num = 2131755331;
        public static final int text_unlock = 2131755341;
        public static final int text_unlock_num = 2131755340;
        public static final int text_view_result_error_message = 2131755483;
        public static final int text_view_results_error_t1 = 2131755482;
        public static final int textview_progress = 2131755195;
        public static final int textview_title = 2131755193;
        public static final int thanks_back = 2131755652;
        public static final int thumbimage = 2131755436;
        public static final int tip = 2131755522;
        public static final int tipTextView = 2131755171;
        public static final int tip_phonetime_unit_text = 2131755313;
        public static final int tips = 2131755324;
        public static final int tips_back = 2131755334;
        public static final int tips_detail = 2131755325;
        public static final int tips_detail_text = 2131755327;
        public static final int tips_setting_text = 2131755335;
        public static final int tips_switch = 2131755338;
        public static final int tips_switch_name = 2131755336;
        public static final int tips_text = 2131755333;
        public static final int tips_title = 2131755332;
        public static final int title = 2131755540;
        public static final int title_text = 2131755017;
        public static final int top_currentcity = 2131755363;
        public static final int top_list_day = 2131755317;
        public static final int top_list_line = 2131755316;
        public static final int top_padd = 2131755440;
        public static final int top_title = 2131755314;
        public static final int top_title_text = 2131755315;
        public static final int tracks = 2131755204;
        public static final int trending_icon = 2131755524;
        public static final int tv_ad_laoding = 2131755016;
        public static final int tv_cancel = 2131755043;
        public static final int tv_change_app_icon_all_no = 2131755072;
        public static final int tv_change_app_icon_all_yes = 2131755073;
        public static final int tv_change_app_icon_not_support_tips = 2131755066;
        public static final int tv_cuttentcity = 2131755076;
        public static final int tv_cuttentcityname = 2131755367;
        public static final int tv_cuttentcitytem = 2131755368;
        public static final int tv_download = 2131755042;
        public static final int tv_recently = 2131755110;
        public static final int tv_recommend = 2131755113;
        public static final int tv_send_icon = 2131755449;
        public static final int tv_send_link = 2131755448;
        public static final int tv_set_wallpaper = 2131755348;
        public static final int tv_title = 2131755014;
        public static final int tv_version_name = 2131755586;
        public static final int tv_wall_paper_local = 2131755356;
        public static final int tv_wallpaper_gallery = 2131755358;
        public static final int tv_wallpaper_livewallpaper = 2131755360;
        public static final int tv_wallpaper_net_error = 2131755051;
        public static final int tv_wallpaper_zen_wallpaper = 2131755344;
        public static final int txtCityName = 2131755084;
        public static final int type = 2131755498;
        public static final int unlocktime_tip = 2131755308;
        public static final int unlocktime_tip_unit = 2131755309;
        public static final int unlocktime_tip_unit_text = 2131755310;
        public static final int unlocktimes = 2131755306;
        public static final int video_list = 2131755514;
        public static final int view_title = 2131755424;
        public static final int view_url = 2131755425;
        public static final int visible = 2131755012;
        public static final int voice_background = 2131755439;
        public static final int voice_search = 2131755529;
        public static final int voice_search_clickable = 2131755528;
        public static final int wallpaper_back = 2131755355;
        public static final int wallpaper_gridview = 2131755361;
        public static final int wallpaper_local = 2131755343;
        public static final int wallpaper_pic_item = 2131755354;
        public static final int weather_area = 2131755137;
        public static final int weather_blank = 2131755138;
        public static final int weatherclock = 2131755139;
        public static final int web_progress_spinner = 2131755543;
        public static final int web_search_results = 2131755517;
        public static final int widget = 2131755165;
        public static final int widget_add = 2131755403;
        public static final int widget_add_text = 2131755404;
        public static final int widget_delete = 2131755399;
        public static final int widget_drag_text = 2131755394;
        public static final int widget_end_text = 2131755406;
        public static final int widget_line_left = 2131755400;
        public static final int widget_line_right = 2131755402;
        public static final int widget_list = 2131755396;
        public static final int widget_ok = 2131755401;
        public static final int widget_setting_text = 2131755640;
        public static final int widget_view = 2131755393;
        public static final int widget_zen_icon = 2131755409;
        public static final int workspace = 2131755163;
        public static final int yahoo_logo = 2131755410;
        public static final int zenLifeWebView = 2131755633;
        public static final int zenSetting_edittext_FeedBackContact = 2131755604;
        public static final int zenSetting_edittext_FeedBackContent = 2131755603;
        public static final int zen_LifeBack = 2131755631;
        public static final int zen_about_back = 2131755581;
        public static final int zen_setting_back = 2131755664;
        public static final int zen_setting_fivestar = 2131755666;
        public static final int zen_setting_fivestarImg = 2131755667;
        public static final int zen_setting_fivestar_alert = 2131755668;
        public static final int zen_setting_switch_engine_text = 2131755600;
        public static final int zen_switch_engine_text = 2131755599;
        public static final int zs_ZenLifeTitleBar = 2131755630;
        public static final int zs_ZenLife_text = 2131755575;
        public static final int zs_about_titlebar = 2131755580;
        public static final int zs_blurMainTitle = 2131755643;
        public static final int zs_engine_text = 2131755557;
        public static final int zs_feedback_text = 2131755570;
        public static final int zs_icon_Feedback = 2131755569;
        public static final int zs_icon_ZenLife = 2131755572;
        public static final int zs_icon_about = 2131755577;
        public static final int zs_icon_default = 2131755547;
        public static final int zs_icon_engine = 2131755555;
        public static final int zs_icon_noticesetting = 2131755559;
        public static final int zs_icon_phone = 2131755551;
        public static final int zs_language_icon = 2131755564;
        public static final int zs_language_text = 2131755566;
        public static final int zs_more_text = 2131755567;
        public static final int zs_phone_text = 2131755553;
        public static final int zs_setting_text = 2131755549;
        public static final int zs_titlebar = 2131755663;
        public static final int zs_titlebarTitle = 2131755665;
    }


    public static final class raw {
        public static final int browser = 0x7f070000;
        public static final int camera = 0x7f070001;
        public static final int contacts = 0x7f070002;
        public static final int dial = 0x7f070003;
        public static final int setting = 0x7f070004;
        public static final int sms = 0x7f070005;
        public static final int yssdk_yahoo_search_sdk_font = 0x7f070006;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }

    public static final class menu {
        public static final int menu_local_preview = 0x7f0f0000;
        public static final int menu_mini_browser = 0x7f0f0001;
        public static final int menu_send_image = 0x7f0f0002;
    }

    public static final class layout {
        public static final int action_item_horizontal = 0x7f040000;
        public static final int action_item_vertical = 0x7f040001;
        public static final int ad_loading_layout = 0x7f040002;
        public static final int add_bubble = 0x7f040003;
        public static final int alert = 0x7f040004;
        public static final int all_app = 0x7f040005;
        public static final int all_apps_section_header = 0x7f040006;
        public static final int alter_dialog = 0x7f040007;
        public static final int app_icon_item = 0x7f040008;
        public static final int app_store_item = 0x7f040009;
        public static final int app_store_layout = 0x7f04000a;
        public static final int app_store_widget_layout = 0x7f04000b;
        public static final int browser_adapter_layout = 0x7f04000c;
        public static final int chang_app_icon_header_layout = 0x7f04000d;
        public static final int change_app_icon = 0x7f04000e;
        public static final int change_app_icon_spainner_item = 0x7f04000f;
        public static final int change_appicon_dialog = 0x7f040010;
        public static final int cityfinderlayout = 0x7f040011;
        public static final int cityresult_layout = 0x7f040012;
        public static final int default_launcher_guide = 0x7f040013;
        public static final int drawer_dialog_layout = 0x7f040014;
        public static final int favorite = 0x7f040015;
        public static final int guide_allapp = 0x7f040016;
        public static final int guide_favorite = 0x7f040017;
        public static final int guide_homescreen = 0x7f040018;
        public static final int home_screen = 0x7f040019;
        public static final int horiz_separator = 0x7f04001a;
        public static final int hours = 0x7f04001b;
        public static final int include_pinnedheader = 0x7f04001c;
        public static final int item_addingapp_grid = 0x7f04001d;
        public static final int item_addingapp_list = 0x7f04001e;
        public static final int launcher = 0x7f04001f;
        public static final int loading_dialog = 0x7f040020;
        public static final int menu = 0x7f040021;
        public static final int notification_layout = 0x7f040022;
        public static final int popup_allapp_overmenu = 0x7f040023;
        public static final int popup_horizontal = 0x7f040024;
        public static final int popup_vertical = 0x7f040025;
        public static final int qs_gridview_item = 0x7f040026;
        public static final int qs_listview_item = 0x7f040027;
        public static final int search_item_history = 0x7f040028;
        public static final int search_view = 0x7f040029;
        public static final int solo_search_activity_main = 0x7f04002a;
        public static final int solo_search_box_view = 0x7f04002b;
        public static final int solo_search_card_ad_banner = 0x7f04002c;
        public static final int solo_search_card_ads = 0x7f04002d;
        public static final int solo_search_card_footer = 0x7f04002e;
        public static final int solo_search_card_funny = 0x7f04002f;
        public static final int solo_search_card_game = 0x7f040030;
        public static final int solo_search_card_header = 0x7f040031;
        public static final int solo_search_card_hotword = 0x7f040032;
        public static final int solo_search_card_hotword_large_item = 0x7f040033;
        public static final int solo_search_card_hotword_small_item = 0x7f040034;
        public static final int solo_search_card_native_ad_pager_item = 0x7f040035;
        public static final int solo_search_card_native_ad_unit = 0x7f040036;
        public static final int solo_search_card_network_invalid = 0x7f040037;
        public static final int solo_search_card_news = 0x7f040038;
        public static final int solo_search_card_news_item = 0x7f040039;
        public static final int solo_search_card_video = 0x7f04003a;
        public static final int solo_search_dialog_title = 0x7f04003b;
        public static final int solo_search_divider_horizontal = 0x7f04003c;
        public static final int solo_search_titlebar = 0x7f04003d;
        public static final int solo_search_yssdk_custom_header = 0x7f04003e;
        public static final int temp_icon = 0x7f04003f;
        public static final int tip_date_gallery_item = 0x7f040040;
        public static final int tip_day = 0x7f040041;
        public static final int tip_top_listitem = 0x7f040042;
        public static final int tips_app = 0x7f040043;
        public static final int tips_setting = 0x7f040044;
        public static final int tips_view = 0x7f040045;
        public static final int vertical_separator = 0x7f040046;
        public static final int wallpapaer_neterror = 0x7f040047;
        public static final int wallpaper_artbook_activity = 0x7f040048;
        public static final int wallpaper_detail_activity = 0x7f040049;
        public static final int wallpaper_item = 0x7f04004a;
        public static final int wallpaper_local = 0x7f04004b;
        public static final int wallpaper_pic_view = 0x7f04004c;
        public static final int weathercurvelayout = 0x7f04004d;
        public static final int welcome_page_launcher = 0x7f04004e;
        public static final int widget = 0x7f04004f;
        public static final int widget_drag_text = 0x7f040050;
        public static final int widget_list = 0x7f040051;
        public static final int widget_list_item = 0x7f040052;
        public static final int widget_option = 0x7f040053;
        public static final int widget_view_end = 0x7f040054;
        public static final int widget_view_item = 0x7f040055;
        public static final int widget_zen_icon = 0x7f040056;
        public static final int yssdk_bing_attribution_footer = 0x7f040057;
        public static final int yssdk_contact_info = 0x7f040058;
        public static final int yssdk_copyright_message = 0x7f040059;
        public static final int yssdk_enhancement_title = 0x7f04005a;
        public static final int yssdk_image_gallery = 0x7f04005b;
        public static final int yssdk_image_list_justified = 0x7f04005c;
        public static final int yssdk_justified_item = 0x7f04005d;
        public static final int yssdk_listening = 0x7f04005e;
        public static final int yssdk_local_display_icon = 0x7f04005f;
        public static final int yssdk_local_preview = 0x7f040060;
        public static final int yssdk_local_preview_activity = 0x7f040061;
        public static final int yssdk_local_preview_header = 0x7f040062;
        public static final int yssdk_padding_cell = 0x7f040063;
        public static final int yssdk_preview_header = 0x7f040064;
        public static final int yssdk_progress_spinner_view = 0x7f040065;
        public static final int yssdk_result_error_message = 0x7f040066;
        public static final int yssdk_search_activity = 0x7f040067;
        public static final int yssdk_search_local_item = 0x7f040068;
        public static final int yssdk_search_local_item_row_one = 0x7f040069;
        public static final int yssdk_search_pager_host_v2 = 0x7f04006a;
        public static final int yssdk_search_pager_tabs_v2 = 0x7f04006b;
        public static final int yssdk_search_pager_tabs_v3 = 0x7f04006c;
        public static final int yssdk_search_result_local_page = 0x7f04006d;
        public static final int yssdk_search_result_video_page = 0x7f04006e;
        public static final int yssdk_search_result_web_page = 0x7f04006f;
        public static final int yssdk_search_suggest_page = 0x7f040070;
        public static final int yssdk_search_tab = 0x7f040071;
        public static final int yssdk_search_tip_item = 0x7f040072;
        public static final int yssdk_searchview_holder = 0x7f040073;
        public static final int yssdk_suggest_container = 0x7f040074;
        public static final int yssdk_suggest_item_one_row = 0x7f040075;
        public static final int yssdk_suggest_item_two_rows = 0x7f040076;
        public static final int yssdk_video_list_item = 0x7f040077;
        public static final int ysssdk_search_browser_view = 0x7f040078;
        public static final int zen_setting = 0x7f040079;
        public static final int zen_setting_about = 0x7f04007a;
        public static final int zen_setting_engine = 0x7f04007b;
        public static final int zen_setting_engine_dialogview = 0x7f04007c;
        public static final int zen_setting_feedback = 0x7f04007d;
        public static final int zen_setting_language = 0x7f04007e;
        public static final int zen_setting_life = 0x7f04007f;
        public static final int zen_setting_phone = 0x7f040080;
        public static final int zen_setting_rate_dialog = 0x7f040081;
        public static final int zen_setting_special_thanks = 0x7f040082;
        public static final int zen_setting_title = 0x7f040083;
    }

    public static final class anim {
        public static final int default_launcher_guide_in=0x7f050000;
        public static final int default_launcher_guide_out=0x7f050001;
        public static final int disappear=0x7f050002;
        public static final int grow_from_bottom=0x7f050003;
        public static final int grow_from_bottomleft_to_topright=0x7f050004;
        public static final int grow_from_bottomright_to_topleft=0x7f050005;
        public static final int grow_from_top=0x7f050006;
        public static final int grow_from_topleft_to_bottomright=0x7f050007;
        public static final int grow_from_topright_to_bottomleft=0x7f050008;
        public static final int guide_page=0x7f050009;
        public static final int menu_in=0x7f05000a;
        public static final int menu_out=0x7f05000b;
        public static final int pump_bottom=0x7f05000c;
        public static final int pump_top=0x7f05000d;
        public static final int push_left_in=0x7f05000e;
        public static final int push_left_out=0x7f05000f;
        public static final int shrink_from_bottom=0x7f050010;
        public static final int shrink_from_bottomleft_to_topright=0x7f050011;
        public static final int shrink_from_bottomright_to_topleft=0x7f050012;
        public static final int shrink_from_top=0x7f050013;
        public static final int shrink_from_topleft_to_bottomright=0x7f050014;
        public static final int shrink_from_topright_to_bottomleft=0x7f050015;
        public static final int tips_set=0x7f050016;
        public static final int tips_translate=0x7f050017;
        public static final int yssdk_fade_in_dialog=0x7f050018;
        public static final int yssdk_fade_out_dialog=0x7f050019;
        public static final int yssdk_image_fade_anim=0x7f05001a;
        public static final int yssdk_slide_in_from_right=0x7f05001b;
        public static final int yssdk_slide_out_to_right=0x7f05001c;
        public static final int yssdk_zoom_in=0x7f05001d;
        public static final int yssdk_zoom_out=0x7f05001e;
    }
    public static final class array {
        public static final int default_app_icon=0x7f0d0000;
        public static final int default_city_id=0x7f0d0001;
        public static final int default_city_name=0x7f0d0002;
        public static final int default_country_name=0x7f0d0003;
        public static final int default_internal_city=0x7f0d0004;
        public static final int default_launcher_name=0x7f0d0005;
        public static final int longPressListOptionsWithMinibrowserDisabled=0x7f0d0006;
        public static final int longPressListOptionsWithMinibrowserEnabled=0x7f0d0007;
        public static final int other_package_icon_name=0x7f0d0008;
        public static final int safe_search_options=0x7f0d0009;
        public static final int safe_search_values=0x7f0d000a;
        public static final int search_history_options=0x7f0d000b;
        public static final int search_history_values=0x7f0d000c;
    }
    public static final class attr {
        public static final int aspect_ratio=0x7f010021;
        public static final int checked=0x7f01001f;
        public static final int className=0x7f010005;
        public static final int cornerButtonGravity=0x7f010020;
        public static final int cropImageStyle=0x7f010000;
        public static final int height_weight=0x7f010023;
        public static final int highlightColor=0x7f010001;
        public static final int icon=0x7f010008;
        public static final int iconName=0x7f01000b;
        public static final int intent=0x7f01000c;
        public static final int max=0x7f01000e;
        public static final int packageName=0x7f010006;
        public static final int pageIndicator=0x7f01001e;
        public static final int pageLayoutHeightGap=0x7f010018;
        public static final int pageLayoutPaddingBottom=0x7f01001a;
        public static final int pageLayoutPaddingLeft=0x7f01001b;
        public static final int pageLayoutPaddingRight=0x7f01001c;
        public static final int pageLayoutPaddingTop=0x7f010019;
        public static final int pageLayoutWidthGap=0x7f010017;
        public static final int pageSpacing=0x7f01001d;
        public static final int position=0x7f010007;
        public static final int progress=0x7f01000d;
        public static final int progress_reached_bar_height=0x7f010011;
        public static final int progress_reached_color=0x7f010010;
        public static final int progress_text_color=0x7f010014;
        public static final int progress_text_offset=0x7f010015;
        public static final int progress_text_size=0x7f010013;
        public static final int progress_text_visibility=0x7f010016;
        public static final int progress_unreached_bar_height=0x7f010012;
        public static final int progress_unreached_color=0x7f01000f;
        public static final int showCircle=0x7f010003;
        public static final int showHandles=0x7f010004;
        public static final int showThirds=0x7f010002;
        public static final int title=0x7f010009;
        public static final int uri=0x7f01000a;
        public static final int width_weight=0x7f010022;
    }
    public static final class bool {
        public static final int debug_memory_enabled=0x7f0a000d;
        public static final int is_large_tablet=0x7f0a000e;
        public static final int solo_search_config_card_manage=0x7f0a000f;
        public static final int solo_search_config_search_app=0x7f0a0010;
        public static final int solo_search_config_search_bar=0x7f0a0011;
        public static final int solo_search_config_search_bookmark=0x7f0a0012;
        public static final int solo_search_config_search_contact=0x7f0a0013;
        public static final int solo_search_config_search_message=0x7f0a0014;
        public static final int solo_search_config_search_music=0x7f0a0015;
        public static final int solo_search_config_search_web=0x7f0a0016;
        public static final int solo_search_config_show_hotword=0x7f0a0017;
        public static final int yssdk_locale_areTrendingSuggestionsEnabled=0x7f0a0000;
        public static final int yssdk_locale_isImageGalleryEnabled=0x7f0a0001;
        public static final int yssdk_locale_isImageSearchEnabled=0x7f0a0002;
        public static final int yssdk_locale_isImageSearchPoweredByFlickr=0x7f0a0003;
        public static final int yssdk_locale_isLocalSearchEnabled=0x7f0a0004;
        public static final int yssdk_locale_isPoweredByYahoo7=0x7f0a0005;
        public static final int yssdk_locale_isSafeSearchConfigurable=0x7f0a0006;
        public static final int yssdk_locale_isSafeSearchModerateOptionAvailable=0x7f0a0007;
        public static final int yssdk_locale_isSafeSearchOffOptionAvailable=0x7f0a0008;
        public static final int yssdk_locale_isSearchSuggestionEnabled=0x7f0a0009;
        public static final int yssdk_locale_isVideoSearchEnabled=0x7f0a000a;
        public static final int yssdk_locale_isVoiceSearchEnabled=0x7f0a000b;
        public static final int yssdk_locale_isWebSearchPoweredByGoogle=0x7f0a000c;
    }
    public static final class color {
        public static final int HideAppColor=0x7f0e0000;
        public static final int base_purple=0x7f0e0001;
        public static final int bg_sitespan_press=0x7f0e0002;
        public static final int black=0x7f0e0003;
        public static final int blue=0x7f0e0004;
        public static final int cancel_button_background=0x7f0e0005;
        public static final int cancel_button_text_color=0x7f0e0006;
        public static final int circle_blue=0x7f0e0007;
        public static final int circle_green=0x7f0e0008;
        public static final int circle_red=0x7f0e0009;
        public static final int circle_text_white=0x7f0e000a;
        public static final int circle_tip_text_color=0x7f0e000b;
        public static final int circle_yellow=0x7f0e000c;
        public static final int clearable_button_color=0x7f0e000d;
        public static final int crop__button_bar=0x7f0e000e;
        public static final int crop__button_text=0x7f0e000f;
        public static final int crop__selector_focused=0x7f0e0010;
        public static final int crop__selector_pressed=0x7f0e0011;
        public static final int dark_fore=0x7f0e0012;
        public static final int dark_gray_background=0x7f0e0013;
        public static final int default_video_background=0x7f0e0014;
        public static final int dialog_fengexian=0x7f0e0015;
        public static final int ds_about_detail_text=0x7f0e0016;
        public static final int ds_feedback_edittext_text=0x7f0e0017;
        public static final int fontcolor=0x7f0e0018;
        public static final int fore_color=0x7f0e0019;
        public static final int full_transparent=0x7f0e001a;
        public static final int grid_bg_selected=0x7f0e001b;
        public static final int grid_bg_unselected=0x7f0e001c;
        public static final int grid_border=0x7f0e001d;
        public static final int light_blue_background=0x7f0e001e;
        public static final int list_divider=0x7f0e001f;
        public static final int list_item_pressed=0x7f0e0020;
        public static final int listitem_selected=0x7f0e0021;
        public static final int loadingBackground=0x7f0e0022;
        public static final int menu_divider_color=0x7f0e0023;
        public static final int menu_item_select_color=0x7f0e0024;
        public static final int menu_item_text_color=0x7f0e0025;
        public static final int normalcolor=0x7f0e0026;
        public static final int ok_normalcolor=0x7f0e0027;
        public static final int ok_passedcolor=0x7f0e0028;
        public static final int page_indicator_color_active=0x7f0e0029;
        public static final int page_indicator_color_inactive=0x7f0e002a;
        public static final int passedcolor=0x7f0e002b;
        public static final int poi_yellow=0x7f0e002c;
        public static final int pop_font=0x7f0e002d;
        public static final int popwindow_fontbackgroundcolor=0x7f0e002e;
        public static final int popwindow_fontclickcolor=0x7f0e002f;
        public static final int popwindow_fontcolor=0x7f0e0030;
        public static final int popwindow_fontlinecolor=0x7f0e0031;
        public static final int popwindowfontclickselector=0x7f0e00a3;
        public static final int search_background_dark_gray=0x7f0e0032;
        public static final int search_background_gray=0x7f0e0033;
        public static final int search_bar_divider=0x7f0e0034;
        public static final int search_box_text=0x7f0e0035;
        public static final int search_dark_gray=0x7f0e0036;
        public static final int search_headinglabel_blue=0x7f0e0037;
        public static final int search_headinglabel_purple=0x7f0e0038;
        public static final int search_headingshadow_purple=0x7f0e0039;
        public static final int search_highlight_blue=0x7f0e003a;
        public static final int search_info_gray=0x7f0e003b;
        public static final int search_tab_selected=0x7f0e003c;
        public static final int search_tab_standard=0x7f0e003d;
        public static final int search_text_color_black=0x7f0e003e;
        public static final int search_text_color_gray=0x7f0e003f;
        public static final int search_text_color_offwhite=0x7f0e0040;
        public static final int search_text_color_white=0x7f0e0041;
        public static final int search_text_shadow_gray=0x7f0e0042;
        public static final int searchassist_back_color=0x7f0e0043;
        public static final int searchassist_container_back_color=0x7f0e0044;
        public static final int searchassist_divider=0x7f0e0045;
        public static final int searchassist_selected=0x7f0e0046;
        public static final int searchbar_item_pressed=0x7f0e0047;
        public static final int seekbarcolor=0x7f0e0048;
        public static final int selectable_container_view_overlay=0x7f0e0049;
        public static final int share_bar_vertical_separator=0x7f0e004a;
        public static final int share_blue=0x7f0e004b;
        public static final int solo_search_back_bg_pressed=0x7f0e004c;
        public static final int solo_search_btn_focused=0x7f0e004d;
        public static final int solo_search_btn_pressed=0x7f0e004e;
        public static final int solo_search_card_category=0x7f0e004f;
        public static final int solo_search_card_img_bg=0x7f0e0050;
        public static final int solo_search_card_summary=0x7f0e0051;
        public static final int solo_search_card_title=0x7f0e0052;
        public static final int solo_search_common_bg=0x7f0e0053;
        public static final int solo_search_common_foreground=0x7f0e0054;
        public static final int solo_search_common_ripple=0x7f0e0055;
        public static final int solo_search_common_subtitle=0x7f0e0056;
        public static final int solo_search_common_title=0x7f0e0057;
        public static final int solo_search_divider_color=0x7f0e0058;
        public static final int solo_search_list_item_pressed=0x7f0e0059;
        public static final int solo_search_list_text_color=0x7f0e005a;
        public static final int solo_search_theme_accent=0x7f0e005b;
        public static final int solo_search_theme_primary=0x7f0e005c;
        public static final int solo_search_theme_primary_dark=0x7f0e005d;
        public static final int solo_search_theme_window_bg=0x7f0e005e;
        public static final int spinner_bg_black=0x7f0e005f;
        public static final int spinner_normal=0x7f0e0060;
        public static final int spinner_passed=0x7f0e0061;
        public static final int tab_bg=0x7f0e0062;
        public static final int tab_bg_selected=0x7f0e0063;
        public static final int tab_text_selected=0x7f0e0064;
        public static final int tab_text_unselected=0x7f0e0065;
        public static final int text_color=0x7f0e0066;
        public static final int text_color_black=0x7f0e0067;
        public static final int text_color_offwhite=0x7f0e0068;
        public static final int text_color_red=0x7f0e0069;
        public static final int text_shadow_color=0x7f0e006a;
        public static final int timestamp_color=0x7f0e006b;
        public static final int tips_line=0x7f0e006c;
        public static final int tips_text=0x7f0e006d;
        public static final int tips_title=0x7f0e006e;
        public static final int top_title_text_color=0x7f0e006f;
        public static final int translucent_black=0x7f0e0070;
        public static final int translucent_white=0x7f0e0071;
        public static final int transparent=0x7f0e0072;
        public static final int transparent_purple_color=0x7f0e0073;
        public static final int transparent_white=0x7f0e0074;
        public static final int trending_back_color=0x7f0e0075;
        public static final int trending_selected=0x7f0e0076;
        public static final int trending_text_color=0x7f0e0077;
        public static final int trending_yellow=0x7f0e0078;
        public static final int video_glass=0x7f0e0079;
        public static final int voice_dialog_inner_circle_color=0x7f0e007a;
        public static final int voice_dialog_outer_circle_color=0x7f0e007b;
        public static final int voice_purple=0x7f0e007c;
        public static final int white=0x7f0e007d;
        public static final int white_background=0x7f0e007e;
        public static final int ypurple=0x7f0e007f;
        public static final int ypurple_progress_bar=0x7f0e0080;
        public static final int yssdk_black_transparency_100=0x7f0e0081;
        public static final int yssdk_black_transparency_25=0x7f0e0082;
        public static final int yssdk_black_transparency_50=0x7f0e0083;
        public static final int yssdk_black_transparency_65=0x7f0e0084;
        public static final int yssdk_black_transparency_75=0x7f0e0085;
        public static final int yssdk_blue=0x7f0e0086;
        public static final int yssdk_gray=0x7f0e0087;
        public static final int yssdk_grey_100=0x7f0e0088;
        public static final int yssdk_grey_1000=0x7f0e0089;
        public static final int yssdk_grey_200=0x7f0e008a;
        public static final int yssdk_grey_300=0x7f0e008b;
        public static final int yssdk_grey_400=0x7f0e008c;
        public static final int yssdk_grey_50=0x7f0e008d;
        public static final int yssdk_grey_500=0x7f0e008e;
        public static final int yssdk_grey_600=0x7f0e008f;
        public static final int yssdk_grey_700=0x7f0e0090;
        public static final int yssdk_grey_800=0x7f0e0091;
        public static final int yssdk_grey_900=0x7f0e0092;
        public static final int yssdk_grey_local=0x7f0e0093;
        public static final int yssdk_local_default_thumb_bg=0x7f0e0094;
        public static final int yssdk_local_gray=0x7f0e0095;
        public static final int yssdk_local_green=0x7f0e0096;
        public static final int yssdk_local_list_border=0x7f0e0097;
        public static final int yssdk_local_red=0x7f0e0098;
        public static final int yssdk_tab_color=0x7f0e0099;
        public static final int yssdk_translucent_background=0x7f0e009a;
        public static final int yssdk_web_gelato_background_color=0x7f0e009b;
        public static final int zs_back_arrow_pressed=0x7f0e009c;
        public static final int zs_bg_color=0x7f0e009d;
        public static final int zs_grouptextcolor=0x7f0e009e;
        public static final int zs_item_color=0x7f0e009f;
        public static final int zs_listline_bg=0x7f0e00a0;
        public static final int zs_text_color=0x7f0e00a1;
        public static final int zs_titlebar_bg=0x7f0e00a2;
        public static final int yssdk_searchassist_text=0x7f0e00a4;
    }

    /**
     * Each constant is an Android resource ID for a dimen resource. The app reads the actual size at
     * runtime by passing this number to Resources methods such as getDimension or
     * getDimensionPixelSize. The ID must match the resource table packaged with the app, or those
     * lookups return the wrong entry or throw Resources.NotFoundException. Every value follows the
     * layout 0xPPTTEEEE: package byte 0x7f (the app, as opposed to 0x01 for the framework), type byte
     * 0x08 (dimen in this table), and a 16-bit entry index.
     */
    public static final class dimen {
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

    /**
     * Holds one int ID per drawable resource. Each field is a static final constant, so Java copies
     * its value into every class that reads it when that class is built. A change here reaches other
     * classes only after they are built again. The values must stay unique within the app and match
     * the resource table packaged with it, or a lookup returns the wrong image or fails with a
     * not-found error.
     */
    public static final class drawable {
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
        public drawable() {
        }
    }

    /**
     * Holds the int IDs of integer resources, which use type byte 0x09 in this table. These are IDs to
     * pass to a resource lookup, not the integer values themselves.
     */
    public static final class integer {
        public static final int all_apps_letter_size = 0x7f090001;
        public static final int google_play_services_version = 0x7f090002;
        public static final int shadow_dy = 0x7f090003;
        public static final int shadow_radius = 0x7f090004;
        public static final int solo_search_config_search_engine = 0x7f090005;
        public static final int solo_search_config_search_pattern = 0x7f090006;
        public static final int solo_search_first_visible = 0x7f090007;
        public static final int solo_search_forth_visible = 0x7f090008;
        public static final int solo_search_funny_visibility = 0x7f090009;
        public static final int solo_search_game_visibility = 0x7f09000a;
        public static final int solo_search_hotnews_visibility = 0x7f09000b;
        public static final int solo_search_second_visible = 0x7f09000c;
        public static final int solo_search_third_visible = 0x7f09000d;
        public static final int solo_search_video_visibility = 0x7f09000e;
        /**
         * Index 0 belongs to this entry even though its name sorts last, so the IDs here do not follow
         * name order. Look fields up by name, never by position.
         */
        public static final int yssdk_max_image_size = 0x7f090000;
        public static final int yssdk_page_margin = 0x7f09000f;
        public static final int yssdk_top_padding_offset_boss_px = 0x7f090010;
        public static final int yssdk_top_padding_offset_px = 0x7f090011;
        public static final int yssdk_video_background_scale_factor = 0x7f090012;

        public integer() {
        }
    }

    /**
     * Maps each string resource name to its int ID, laid out as 0xPPTTEEEE: package byte 0x7f, type
     * byte 0x0b for every field here, and a 16-bit entry index. For example, 0x7f0b001d splits into
     * package 0x7f, type 0x0b and entry 0x001d = 29. An ID only means something against the resource
     * table packaged with the same build. Resources.getString(int) throws Resources.NotFoundException
     * for a number that table does not hold. Every field is a static final int with a constant
     * initializer, so Java copies the number into each class that reads it at compile time. Changing a
     * value here without recompiling those classes leaves them using the old number.
     */
    public static final class string {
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

    /**
     * Style resource IDs for this app; code passes them where a theme or style ID is expected, such as
     * the theme LoadingDialog gives each SafeDialog.
     */
    public static final class style {

    	/**
    	 * Every ID shares the 0x7f0c prefix, and the low 16 bits count up by one from 0x0000 to
    	 * 0x0046, so the class holds 71 styles. The values must match the compiled resource table, so
    	 * none can be edited on its own.
    	 */
    	public static final int AppBaseTheme = 0x7f0c0000;
        /**
         * Underscores stand for the dots of nested style names, so Animations_PopDownMenu_Center is
         * the style Animations.PopDownMenu.Center.
         */
        public static final int Animations_PopDownMenu_Center = 0x7f0c0001;
        public static final int Animations_PopDownMenu_Left = 0x7f0c0002;
        public static final int Animations_PopDownMenu_Reflect = 0x7f0c0003;
        public static final int Animations_PopDownMenu_Right = 0x7f0c0004;
        public static final int Animations_PopUpMenu_Center = 0x7f0c0005;
        public static final int Animations_PopUpMenu_Left = 0x7f0c0006;
        public static final int Animations_PopUpMenu_Reflect = 0x7f0c0007;
        public static final int Animations_PopUpMenu_Right = 0x7f0c0008;
        public static final int Crop = 0x7f0c0009;
        public static final int Crop_ActionButton = 0x7f0c000a;
        public static final int Crop_ActionButtonText = 0x7f0c000b;
        public static final int Crop_ActionButtonText_Cancel = 0x7f0c000c;
        public static final int Crop_ActionButtonText_Done = 0x7f0c000d;
        public static final int Crop_DoneCancelBar = 0x7f0c000e;
        public static final int CustomDialog = 0x7f0c000f;
        public static final int CustomProgressDialog = 0x7f0c0010;
        public static final int DialogAnimationFade = 0x7f0c0011;
        public static final int DialogStyle = 0x7f0c0012;
        public static final int GuideAnimStyle = 0x7f0c0013;
        public static final int GuideStyle = 0x7f0c0014;
        public static final int LocalPreview = 0x7f0c0015;
        public static final int NumberClock_ContentTheme = 0x7f0c0016;
        public static final int NumberProgressBar_Default = 0x7f0c0017;
        public static final int Search_Suggest_Container = 0x7f0c0018;
        public static final int Search_Suggest_Container_Card = 0x7f0c0019;
        public static final int Search_Suggest_Container_Icon = 0x7f0c001a;
        public static final int Search_Suggest_Container_Icon_Contact = 0x7f0c001b;
        public static final int Search_Suggest_List = 0x7f0c001c;
        public static final int Search_TitleText = 0x7f0c001d;
        public static final int SearchTabs = 0x7f0c001e;
        public static final int SearchToLink_Preview = 0x7f0c001f;
        public static final int SearchToLink_Preview_Actionbar = 0x7f0c0020;
        public static final int SoloSearchTheme = 0x7f0c0021;
        public static final int Theme = 0x7f0c0022;
        public static final int Theme_App = 0x7f0c0023;
        public static final int ZenTextCustomize = 0x7f0c0024;
        public static final int aboutLayout_divider_style = 0x7f0c0025;
        public static final int aboutLayout_item_content_style = 0x7f0c0026;
        public static final int aboutLayout_item_ll_style = 0x7f0c0027;
        public static final int aboutLayout_item_rl_style = 0x7f0c0028;
        public static final int aboutLayout_item_title_style = 0x7f0c0029;
        public static final int hideLinearlayoutStyle = 0x7f0c002a;
        public static final int hideTextViewStyle = 0x7f0c002b;
        /**
         * Theme passed to every SafeDialog that LoadingDialog creates.
         */
        public static final int loading_dialog = 0x7f0c002c;
        public static final int menu_anim_style = 0x7f0c002d;
        public static final int solo_search_card_bottom_layout = 0x7f0c002e;
        public static final int solo_search_card_item_bottom_title = 0x7f0c002f;
        public static final int solo_search_card_item_iv = 0x7f0c0030;
        public static final int solo_search_card_item_layout = 0x7f0c0031;
        public static final int solo_search_card_item_time = 0x7f0c0032;
        public static final int solo_search_card_video_item_layout = 0x7f0c0033;
        public static final int solo_search_card_video_layout = 0x7f0c0034;
        public static final int solo_search_hotword_flag_style = 0x7f0c0035;
        public static final int solo_search_hotword_icon_iv = 0x7f0c0036;
        public static final int solo_search_hotword_item_layout = 0x7f0c0037;
        public static final int solo_search_hotword_large_icon_iv = 0x7f0c0038;
        public static final int solo_search_hotword_large_item_layout = 0x7f0c0039;
        public static final int solo_search_hotword_large_item_tv = 0x7f0c003a;
        public static final int solo_search_suggestion_item_layout = 0x7f0c003b;
        public static final int solo_search_tv_style = 0x7f0c003c;
        public static final int spinner_style = 0x7f0c003d;
        public static final int zenSetting_grouptextview_style = 0x7f0c003e;
        public static final int zenSetting_icon_style = 0x7f0c003f;
        public static final int zenSetting_im_style = 0x7f0c0040;
        public static final int zenSetting_rl_group_style = 0x7f0c0041;
        public static final int zenSetting_rl_style = 0x7f0c0042;
        public static final int zenSetting_toggle_style = 0x7f0c0043;
        public static final int zenSetting_tv_style = 0x7f0c0044;
        public static final int zenSetting_view_detail_style = 0x7f0c0045;
        public static final int zenSetting_view_style = 0x7f0c0046;
    }

    /**
     * Each int array lists the attribute IDs of one declare-styleable group for
     * obtainStyledAttributes. Each int constant beside it is an index into that array and into the
     * TypedArray it returns.
     */
    public static final class styleable {

        /**
         * Indexes follow array position, not declaration order. CropImageView_showCircle is 2, so it
         * reads the third entry, 2130771971.
         */
        public static final int[] CropImageView = { 2130771969, 2130771970, 2130771971,
                2130771972 };

        public static final int CropImageView_highlightColor = 0;

        public static final int CropImageView_showCircle = 2;

        public static final int CropImageView_showHandles = 3;

        public static final int CropImageView_showThirds = 1;

        public static final int[] Default = { 2130771973, 2130771974, 2130771975, 2130771976,
                2130771977, 2130771978, 2130771979, 2130771980 };

        public static final int Default_className = 0;

        public static final int Default_icon = 3;

        public static final int Default_iconName = 6;

        public static final int Default_intent = 7;

        public static final int Default_packageName = 1;

        public static final int Default_position = 2;

        public static final int Default_title = 4;

        public static final int Default_uri = 5;

        /**
         * Ten entries, so valid NumberProgressBar indexes run from 0 to 9. Adding an attribute means
         * growing the array and the indexes together.
         */
        public static final int[] NumberProgressBar = { 2130771981, 2130771982, 2130771983,
                2130771984, 2130771985,
                2130771986, 2130771987, 2130771988,
                2130771989, 2130771990 };

        public static final int NumberProgressBar_max = 1;

        public static final int NumberProgressBar_progress = 0;

        public static final int NumberProgressBar_progress_reached_bar_height = 4;

        public static final int NumberProgressBar_progress_reached_color = 3;

        public static final int NumberProgressBar_progress_text_color = 7;

        public static final int NumberProgressBar_progress_text_offset = 8;

        public static final int NumberProgressBar_progress_text_size = 6;

        public static final int NumberProgressBar_progress_text_visibility = 9;

        public static final int NumberProgressBar_progress_unreached_bar_height = 5;

        public static final int NumberProgressBar_progress_unreached_color = 2;

        /**
         * The trailing comma is legal Java and adds no entry. The array holds eight IDs, indexes 0 to
         * 7.
         */
        public static final int[] PagedView = { 2130771991, 2130771992,
                2130771993, 2130771994, 2130771995,
                2130771996, 2130771997, 2130771998, };

        public static final int PagedView_pageIndicator = 7;

        public static final int PagedView_pageLayoutHeightGap = 1;

        public static final int PagedView_pageLayoutPaddingBottom = 3;

        public static final int PagedView_pageLayoutPaddingLeft = 4;

        public static final int PagedView_pageLayoutPaddingRight = 5;

        public static final int PagedView_pageLayoutPaddingTop = 2;

        public static final int PagedView_pageLayoutWidthGap = 0;

        public static final int PagedView_pageSpacing = 6;

        public static final int[] SelectableCell = { 2130771999, 2130772000 };

        public static final int SelectableCell_checked = 0;

        public static final int SelectableCell_cornerButtonGravity = 1;

        public static final int[] zenlauncher = { 2130772001, 2130772002, 2130772003 };

        public static final int zenlauncher_aspect_ratio = 0;

        public static final int zenlauncher_height_weight = 2;

        public static final int zenlauncher_width_weight = 1;

    }

    /**
     * IDs of XML resource files, passed wherever an XML resource ID is expected.
     */
    public static final class xml {
    	public static final int app_store_widget_provider = 0x7f060000;
    	public static final int default_favorites = 0x7f060001;
    	public static final int default_workspace = 0x7f060002;
    	public static final int lwp_settings = 0x7f060003;
    	public static final int wallpaper = 0x7f060004;
    	public static final int widget_zen_icon_provider_info = 0x7f060005;
    }
}
