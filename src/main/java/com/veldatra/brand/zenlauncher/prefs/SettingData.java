package com.veldatra.brand.zenlauncher.prefs;

import com.veldatra.brand.zenlauncher.config.PrefsHolder;

/**
 * Switches of the advanced settings screen.
 */
public class SettingData {

    private static final String SCREEN_LOCK_ENABLED = "screen_lock_enabled";

    public static boolean isScreenLockEnabled() {
        return PrefsHolder.readBoolean(SCREEN_LOCK_ENABLED, false);
    }

    public static void setScreenLockEnabled(boolean enabled) {
        PrefsHolder.writeBoolean(SCREEN_LOCK_ENABLED, enabled);
    }
}
