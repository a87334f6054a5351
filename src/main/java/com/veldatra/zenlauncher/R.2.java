package com.veldatra.zenlauncher;

public final class R {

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
}
