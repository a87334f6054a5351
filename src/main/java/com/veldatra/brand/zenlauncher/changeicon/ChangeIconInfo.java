/*
 * Mutable holder for an icon bitmap, title, change type and position, with unchecked getters and
 * setters.
 */
package com.veldatra.brand.zenlauncher.changeicon;

import android.content.Context;
import android.graphics.Bitmap;

public class ChangeIconInfo {

    /**
     * Stored by reference: setIcon keeps the passed bitmap object itself, not a copy.
     */
    private Bitmap icon;

    private String title;

    private Context context;

    /**
     * Defaults to 0 until setChangeType is called; no range is checked.
     */
    private int changeType;

    private int position;

    public int getChangeType() {
        return changeType;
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

    public Context getContext() {
        return context;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
