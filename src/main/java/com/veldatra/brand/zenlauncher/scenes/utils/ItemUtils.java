/*
 * Maps the icon names stored with shortcuts to drawable ids and back, by a linear search of two
 * parallel arrays.
 */
package com.veldatra.brand.zenlauncher.scenes.utils;

import com.veldatra.brand.zenlauncher.R;

/**
 * The icons a stored shortcut may name (iconName column) and their drawables.
 */
public class ItemUtils {
    /**
     * Index i of ICON_NAMES pairs with index i of ICON_IDS; a new icon must go into both arrays at
     * the same position.
     */
    private static final String[] ICON_NAMES = {"shortcut_browser"};
    private static final int[] ICON_IDS = {R.drawable.shortcut_browser};

    /**
     * The drawable id of the named icon, or -1 for none.
     */
    public static int getItemType(String iconName) {
        for (int i = 0; i < ICON_NAMES.length; i++) {
            // equals is called on the array entry, so a null iconName matches nothing and gives
            // -1.
            if (ICON_NAMES[i].equals(iconName)) {
                return ICON_IDS[i];
            }
        }
        return -1;
    }

    public static String getIconName(int iconResId) {
        for (int i = 0; i < ICON_IDS.length; i++) {
            if (ICON_IDS[i] == iconResId) {
                return ICON_NAMES[i];
            }
        }
        // An id with no entry gives null.
        return null;
    }
}
