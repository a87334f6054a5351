package com.veldatra.brand.zenlauncher.model;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

import com.veldatra.brand.zenlauncher.scenes.utils.ItemUtils;

/**
 * A speed-dial shortcut (row of the shortcuts table). target holds a marker such as "*BROWSER*"
 * for an entry stored without an intent; an icon from the app's resources keeps its id.
 */
public class ShortcutInfo extends StoredItem {
    {
        itemType = 1;
    }

    public Intent intent;
    public int position;
    public Bitmap icon;
    public boolean fromResource;
    public int iconResId = -1;
    public String target;

    @Override
    public void onAddToDatabase(ContentValues values) {
        values.put("intent", target != null ? target : (intent != null ? intent.toUri(0) : null));
        values.put("iconName", fromResource ? ItemUtils.getIconName(iconResId) : null);
        values.put("position", position);
    }
}
