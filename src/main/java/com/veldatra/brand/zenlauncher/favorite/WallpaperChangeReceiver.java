/*
 * Rebuilds the favorite scene's wallpaper-based backgrounds whenever the wallpaper changes,
 * reaching the running launcher through Launcher.getInstance(). A single receiver is kept in a
 * static and registered once per process.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.veldatra.brand.zenlauncher.Launcher;

/**
 * Watches for wallpaper changes while MonitorService runs. The favorite scene's blurred
 * background is made from the wallpaper, so a new wallpaper makes the scene build it again.
 */
public class WallpaperChangeReceiver extends BroadcastReceiver {
    private static WallpaperChangeReceiver receiver;

    /**
     * Registers once per process, on the application context.
     */
    public static synchronized void start(Context context) {
        // Synchronized with the null check, so concurrent or repeated start calls register one
        // receiver only.
        if (receiver == null) {
            receiver = new WallpaperChangeReceiver();
            // The application context keeps the registration independent of any activity's
            // lifetime.
            context.getApplicationContext().registerReceiver(receiver,
                    new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Launcher launcher = Launcher.getInstance();
        // With no launcher or scene yet, the broadcast is dropped.
        if (launcher != null && launcher.favoriteScene != null) {
            launcher.favoriteScene.refreshScenes();
        }
    }
}
