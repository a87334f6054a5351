/*
 * Forwards every preference click to settings.handlePreferenceClick, passing the settings object
 * itself, and returns true so the click counts as handled.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.preference.Preference;

class SettingsClickListener implements Preference.OnPreferenceClickListener {

    final LiveWallpaperSettings settings;

    SettingsClickListener(LiveWallpaperSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        settings.handlePreferenceClick(settings);
        return true;
    }
}
