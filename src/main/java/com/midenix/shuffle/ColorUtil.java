/*
 * Maps a colour number to the id of its colour resource, found by name when called.
 */
package com.midenix.shuffle;

import android.content.Context;

import com.midenix.shuffle.util.ResourceUtil;

/**
 * The reveal colours of the shuffle screen, colour resources shuffle_color_1 to shuffle_color_6.
 */
public class ColorUtil {

    /** The resource id of colour number index (1 to 6). */
    public static int getColorId(Context context, int index) {
        // For index 3 the name is shuffle_color_3; a number with no such resource gives id 0.
        return ResourceUtil.getIdentifier(context, "shuffle_color_" + index, "color");
    }
}
