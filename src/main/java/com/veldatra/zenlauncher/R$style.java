package com.veldatra.zenlauncher;

/**
 * Style resource IDs for this app; code passes them where a theme or style ID is expected, such as
 * the theme LoadingDialog gives each SafeDialog.
 */
public final class R$style {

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
