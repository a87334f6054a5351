/*
 * Loads the settings screen from xml and makes its single live_wallpaper_setting item close the
 * screen, through SettingsClickListener calling handlePreferenceClick.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.veldatra.brand.zenlauncher.R;

/**
 * The live wallpaper's settings screen, opened from the live-wallpaper chooser (xml/wallpaper
 * names it).
 */
public class LiveWallpaperSettings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.lwp_settings);
        // findPreference gives null when the key is absent from lwp_settings, so this key must
        // match the xml.
        findPreference("live_wallpaper_setting").setOnPreferenceClickListener(
                new SettingsClickListener(this));
    }

    /** The wallpaper has nothing to set: the item closes the screen, back to the chooser. */
    void handlePreferenceClick(LiveWallpaperSettings settings) {
        settings.finish();
    }
}
