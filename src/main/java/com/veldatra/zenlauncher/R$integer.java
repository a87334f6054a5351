package com.veldatra.zenlauncher;

/**
 * Holds the int IDs of integer resources, which use type byte 0x09 in this table. These are IDs to
 * pass to a resource lookup, not the integer values themselves.
 */
public final class R$integer {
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

    public R$integer() {
    }
}
