/*
 * Turns activity icons into bitmaps of the system launcher icon size through IconUtils and keeps
 * them per component. Each component reaches the package manager once until flush() empties the
 * map, and every lookup runs under the map's lock.
 */
package com.veldatra.brand.zenlauncher.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Activity icons as bitmaps of the launcher icon size, kept per component until flush().
 */
public class IconCache {
    private final PackageManager mPackageManager;
    private final int mIconSize;
    private final HashMap<ComponentName, Bitmap> mCache = new HashMap<ComponentName, Bitmap>();

    public IconCache(Context context) {
        mPackageManager = context.getPackageManager();
        // The system app icon dimension in pixels sets the size of every cached bitmap.
        mIconSize = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
    }

    /**
     * The icon of the activity the intent starts, or the default activity icon when none is
     * installed.
     */
    public Bitmap getIcon(Intent intent) {
        ComponentName component = intent.getComponent();
        // Loading happens inside the lock, so concurrent calls for one component load it once
        // while the others wait.
        synchronized (mCache) {
            // Intents without a component are loaded on every call and never stored.
            Bitmap icon = component != null ? mCache.get(component) : null;
            if (icon == null) {
                Drawable drawable;
                try {
                    drawable = mPackageManager.getActivityIcon(intent);
                } catch (PackageManager.NameNotFoundException e) {
                    // The default icon is stored under the component too, so it stays until flush
                    // even if the app appears later.
                    drawable = mPackageManager.getDefaultActivityIcon();
                }
                icon = IconUtils.toBitmap(drawable, mIconSize);
                if (component != null) {
                    mCache.put(component, icon);
                }
            }
            return icon;
        }
    }

    /**
     * The next getIcon after this reloads from the package manager.
     */
    public void flush() {
        synchronized (mCache) {
            mCache.clear();
        }
    }
}
