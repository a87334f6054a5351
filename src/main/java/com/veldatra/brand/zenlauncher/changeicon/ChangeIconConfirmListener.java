/*
 * Applies the icon picked in a ChangeAppIcon dialog when its confirm button is pressed, then
 * closes the dialog and notifies the activity.
 */
package com.veldatra.brand.zenlauncher.changeicon;

import android.app.AlertDialog;
import android.view.View;

class ChangeIconConfirmListener implements View.OnClickListener {

    final ChangeAppIcon activity;

    final AlertDialog dialog;

    ChangeIconConfirmListener(ChangeAppIcon activity, AlertDialog ad) {
        this.activity = activity;
        this.dialog = ad;
    }

    @Override
    public void onClick(View v) {
        // 重新更换该应用的图标
        if (activity.selectedIcon != null) {
            // Set first, so the item handed to saveIcon and refreshIcon already carries the new
            // bitmap.
            activity.currentIconItem.setIcon(activity.selectedIcon);
            activity.iconDao.saveIcon(activity.currentIconItem, activity.targetInfo);
            activity.iconDao.refreshIcon(activity.currentIconItem);
            activity.updateIconViews();
        }
        this.dialog.cancel();
        activity.onDialogClosed();
    }

}
