/*
 * Holds drawable resource identifiers as int constants for icons, backgrounds, gradients, rating
 * stars, button shapes and logos. All but the first field form one gap-free run from 2130837756 to
 * 2130837796, declared in ascending order and, by name, alphabetically. The first field,
 * back_icon, lacks the yssdk_ prefix, and its value, 2130837518, lies 238 below the run. Every
 * value is a literal compile-time constant, so readers get it inlined and must be rebuilt after
 * any renumbering.
 */
package com.yahoo.mobile.client.resources;

public final class DrawableRes {
    
    // Drawables
    
    public static final int back_icon                               = 2130837518;
    public static final int yssdk_actionbar_item_stateful            = 2130837756;
    public static final int yssdk_back_chevron                      = 2130837757;
    public static final int yssdk_background_round_edges            = 2130837758;
    public static final int yssdk_black_background                  = 2130837759;
    public static final int yssdk_button_border                     = 2130837760;
    /**
     * The white variant directly follows the plain round-edge button at 2130837762.
     */
    public static final int yssdk_button_round_edges                = 2130837761;
    public static final int yssdk_button_round_edges_white          = 2130837762;
    public static final int yssdk_container_item_stateful           = 2130837763;
    public static final int yssdk_custom_resolution_selector        = 2130837764;
    public static final int yssdk_default_contact_icon              = 2130837765;
    /**
     * The empty, full and half star drawables are not adjacent in value (2130837766, 2130837768,
     * 2130837774) because ordering is by name, not by role.
     */
    public static final int yssdk_empty_star                        = 2130837766;
    public static final int yssdk_flickr_icon                       = 2130837767;
    public static final int yssdk_full_star                         = 2130837768;
    public static final int yssdk_google_icon                       = 2130837769;
    public static final int yssdk_gradien_top                       = 2130837770;
    public static final int yssdk_gradient                          = 2130837771;
    /**
     * The three gradient entries take 2130837770 to 2130837772.
     */
    public static final int yssdk_gradient_fade_dark_to_black_downward = 2130837772;
    public static final int yssdk_grid_item_background              = 2130837773;
    public static final int yssdk_half_star                         = 2130837774;
    public static final int yssdk_indicator                         = 2130837775;
    public static final int yssdk_list_items_stateful               = 2130837776;
    public static final int yssdk_local_action_button               = 2130837777;
    public static final int yssdk_local_button_border               = 2130837778;
    public static final int yssdk_local_list_default_icon           = 2130837779;
    /**
     * The two row_one variants follow the plain background at 2130837781 and 2130837782.
     */
    public static final int yssdk_local_list_item_background        = 2130837780;
    public static final int yssdk_local_list_item_background_row_one        = 2130837781;
    public static final int yssdk_local_list_item_row_one_round_bg        = 2130837782;
    public static final int yssdk_rating_yelp_icon                  = 2130837783;
    public static final int yssdk_search_bar_background_new         = 2130837784;
    /**
     * The clock drawable and its _icon variant are separate identifiers, 2130837785 and
     * 2130837786.
     */
    public static final int yssdk_search_clock                      = 2130837785;
    public static final int yssdk_search_clock_icon                 = 2130837786;
    public static final int yssdk_searchassist_bgd                  = 2130837787;
    public static final int yssdk_searchassist_list_divider         = 2130837788;
    public static final int yssdk_searchbar_item_stateful           = 2130837789;
    public static final int yssdk_suggest_item_background           = 2130837790;
    public static final int yssdk_tab_indicator                     = 2130837791;
    public static final int yssdk_tabbar_top                        = 2130837792;
    public static final int yssdk_transparent_background            = 2130837793;
    /**
     * The final three logo identifiers end the run at 2130837796, the highest value in this class.
     */
    public static final int yssdk_yahoo7_logo                       = 2130837794;
    public static final int yssdk_yahoo_attribution_logo            = 2130837795;
    public static final int yssdk_yelp_logo                         = 2130837796;
    
}
