/*
 * An AppItem whose label is called a title and is read through getTitle; the id and icon go
 * straight to AppItem.
 */
package com.veldatra.zenlauncher.common.widget.popup;

import android.graphics.drawable.Drawable;

import com.veldatra.zenlauncher.common.dialog.menu.AppItem;

/**
 * A row of an ActionPopup.
 */
public class ActionItem extends AppItem {

    public ActionItem(int id, String title, Drawable icon) {
        super(id, title, icon);
    }

    public String getTitle() {
        return label;
    }
}
