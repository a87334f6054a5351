/*
 * Holds animation resource identifiers as int constants whose values rise by one in listed order,
 * from 2131034136 to 2131034142.
 */
package com.yahoo.mobile.client.resources;

public final class AnimRes {
    
    // Anim
    public static final int yssdk_fade_in_dialog         = 2131034136;
    public static final int yssdk_fade_out_dialog        = 2131034137;
    public static final int yssdk_image_fade_anim        = 2131034138;
    public static final int yssdk_slide_in_from_right    = 2131034139;
    public static final int yssdk_slide_out_to_right     = 2131034140;
    public static final int yssdk_zoom_in                = 2131034141;
    public static final int yssdk_zoom_out               = 2131034142;
}
