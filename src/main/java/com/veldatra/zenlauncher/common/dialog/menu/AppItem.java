/*
 * Holds one menu row's id, label and icon in final fields set once by the constructor; subclasses
 * read the protected label and icon directly.
 */
package com.veldatra.zenlauncher.common.dialog.menu;

import android.graphics.drawable.Drawable;

/**
 * One row of an ActionSource menu. The id is what the menu's ItemActionCallback receives; one
 * AppItem may be added to several menus.
 */
public class AppItem {

    public final int id;
    protected final String label;
    protected final Drawable icon;

    public AppItem(int id, String label, Drawable icon) {
        this.id = id;
        this.label = label;
        this.icon = icon;
    }
}
