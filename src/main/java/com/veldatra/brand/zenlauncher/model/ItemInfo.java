/*
 * Builds one launcher entry from a ResolveInfo: a launch intent for the activity, its label
 * through an optional shared cache, its icon from IconCache, whether it can be uninstalled, and
 * its first install time. makeShortcut copies the intent into a new ShortcutInfo, and
 * onAddToDatabase writes the intent URI, score and hidden flag.
 */
package com.veldatra.brand.zenlauncher.model;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * One installed launchable app (row of the apps table). score is the launch count kept in the
 * launchTimes column; hidden is the hide column.
 */
public class ItemInfo extends StoredItem {
    {
        // Type 0 marks app rows among the stored kinds.
        itemType = 0;
    }

    public ComponentName componentName;
    public CharSequence title;
    public Bitmap iconBitmap;
    public Intent intent;
    /** componentName flattened, the same for every ItemInfo of one activity. */
    public String key;
    /** First install time of the package, in ms. */
    public long timestamp;
    public int score;
    /** Bit 0: the app is not a system app, so it can be uninstalled. */
    public int flags;
    public long favorite;
    /**
     * -1 until a position is given.
     */
    public int position = -1;
    public boolean hidden;
    public boolean wasHidden;
    public boolean checked;

    public ItemInfo(PackageManager pm, ResolveInfo info, IconCache iconCache, HashMap labelCache) {
        String packageName = info.activityInfo.applicationInfo.packageName;
        componentName = new ComponentName(packageName, info.activityInfo.name);
        key = componentName.flattenToString();

        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(componentName);
        // The standard flags for starting an app's task from a launcher.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // loadLabel runs only on a cache miss; a null cache means loading every time and storing
        // nothing.
        if (labelCache != null && labelCache.containsKey(componentName)) {
            title = (CharSequence) labelCache.get(componentName);
        } else {
            title = info.loadLabel(pm);
            if (labelCache != null) {
                labelCache.put(componentName, title);
            }
        }
        iconBitmap = iconCache.getIcon(intent);

        // Stays 0 for apps with FLAG_SYSTEM, which updated system apps also carry.
        if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            flags = 1;
        }
        try {
            // A package that cannot be found gets timestamp 0.
            timestamp = pm.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            timestamp = 0;
        }
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * A new speed-dial shortcut for this app, not yet stored.
     */
    public ShortcutInfo makeShortcut() {
        ShortcutInfo shortcut = new ShortcutInfo();
        // The intent is copied, so changes to the shortcut's intent leave this one alone; the
        // bitmap below is shared.
        shortcut.intent = new Intent(intent);
        shortcut.icon = iconBitmap;
        return shortcut;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        // The intent is stored in toUri(0) string form; a null intent stores null.
        values.put("intent", intent != null ? intent.toUri(0) : null);
        values.put("launchTimes", score);
        values.put("hide", hidden ? 1 : 0);
    }
}
