/*
 * Reads a saved browser component from shared preferences and launches it the way a home-screen
 * icon would, or else falls back to a new picker dialog. Every call replaces browserPanel, so it
 * always refers to the picker of the latest call, whether or not that picker was shown.
 */
package com.veldatra.brand.zenlauncher.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.veldatra.brand.zenlauncher.Launcher;

/**
 * Opens a browser for the speed dial's browser bubble: the one saved through BrowserPicker's
 * "always" button, or else the picker. browserPanel holds the last picker shown, so the launcher
 * can close its dialog.
 */
public class BrowserOpener {

    private final Launcher launcher;
    public BrowserPicker browserPanel = null;

    public BrowserOpener(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * A saved browser that no longer resolves, for example after it was uninstalled, counts as
     * none saved.
     */
    public void openBrowser() {
        SharedPreferences prefs = launcher.getSharedPreferences("launcher_shared_preferenes",
                Context.MODE_PRIVATE);
        // Both keys must be present; if only one of them is saved, that counts as no saved choice.
        String className = prefs.getString("getClassName", null);
        String packageName = prefs.getString("getPackageName", null);
        browserPanel = new BrowserPicker(launcher);
        if (className != null && packageName != null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(packageName, className));
            // NEW_TASK together with RESET_TASK_IF_NEEDED starts the browser the way a launcher
            // icon does, bringing its existing task forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // startActivitySafely is reached only for an intent that resolves; otherwise control
            // falls through to showing the picker.
            if (browserPanel.isResolvable(launcher, intent)) {
                launcher.startActivitySafely(intent);
                return;
            }
        }
        browserPanel.show();
    }
}
