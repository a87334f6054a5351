package com.veldatra.brand.zenlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldatra.brand.zenlauncher.settings.CacheHelper;

/**
 * Handles the home key press (the "homekey" reason of CLOSE_SYSTEM_DIALOGS).
 */
public class Launcher$HomeListenerReceiver extends BroadcastReceiver {

    final Launcher launcher;

    public Launcher$HomeListenerReceiver(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    /**
     * Only the home key reason counts. It sets homeKeyPressed, which onNewIntent reads, and starts
     * the settings helper when it reports a status and is idle.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")
                && "homekey".equals(intent.getStringExtra("reason"))) {
            launcher.homeKeyPressed = true;

            if (launcher.settingsManager != null) {
                if (launcher.settingsManager.getStatus() != null && !launcher.settingsManager.isBusy()) {
                    launcher.settingsManager.start();
                }
            }
            else {
                // Created on the first home key press.
                launcher.settingsManager = new CacheHelper(launcher.getApplicationContext());
                if (launcher.settingsManager.getStatus() != null && !launcher.settingsManager.isBusy()) {
                    launcher.settingsManager.start();
                }
            }
        }
    }
}
