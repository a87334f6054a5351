/*
 * Record of one saved icon: title, change type, position, package name, sort order and bitmap,
 * with plain accessors.
 */
package com.veldatra.brand.zenlauncher.changeicon.db;

import android.graphics.Bitmap;

public class ChangeIconItem {

    private String title;

    private int changeType;

    private int position;

    /**
     * Must be non-null for items in the repository list, since the lookup calls equals on it.
     */
    private String packageName;

    /**
     * Starts at 100, the same value as the iconPosition column default, unless setSortOrder
     * overrides it.
     */
    private int sortOrder = 100;

    /**
     * Null until setIcon is called, and getIcon hands back that same object.
     */
    private Bitmap icon;

    public String getTitle() {
        return title;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getPackageName() {
        return packageName;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
