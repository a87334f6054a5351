/*
 * On process start this sets up preferences, gives LauncherAppState its context and creates it,
 * then initializes the search library. On terminate it unregisters the app state's receivers.
 */
package com.veldatra.brand.zenlauncher;

import android.app.Application;

import com.veldatra.brand.zenlauncher.config.PrefsHolder;
import com.midenix.search.SoloSearch;

/**
 * Zen launcher application.
 */
public class LauncherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefsHolder.init(this);
        LauncherAppState.setApplicationContext(this);
        LauncherAppState.getInstance();

        SoloSearch.initialize(this, "YOUR_SOLO_SEARCH_ID");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        LauncherAppState.getInstance().unregisterReceivers();
    }
}
