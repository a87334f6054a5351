/*
 * Keeps the component name, label and icon of one app shown in a grid cell. The copying
 * constructor takes these from an ItemInfo and turns its title into a String, so that title must
 * not be null.
 */
package com.veldatra.brand.zenlauncher.model;

import android.content.ComponentName;
import android.graphics.Bitmap;

import com.veldatra.brand.zenlauncher.android.adapter.BaseItem;
import com.veldatra.brand.zenlauncher.model.ItemInfo;

public class AppInfo extends BaseItem {

    public AppInfo() {
    }

    public AppInfo(ItemInfo ii) {
        componentName = ii.componentName;
        label = ii.title.toString();
        icon = ii.iconBitmap;
    }

    public ComponentName componentName;
    private Bitmap icon;
    private String label;

    public Bitmap getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

}
