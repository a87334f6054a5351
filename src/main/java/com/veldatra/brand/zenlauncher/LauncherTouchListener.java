/*
 * Drives the popup menu rows by raw touch. A press paints the row with the highlight color and a
 * cancel clears it. A release clears it, runs the action for the row's view id, then dismisses
 * menuPopup and nulls the field. Returning true for every event keeps the rest of the gesture
 * coming to this listener. Several actions also switch off their matching alert flag in
 * AlertSettings.
 */
package com.veldatra.brand.zenlauncher;

import android.view.MotionEvent;
import android.view.View;

import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.scenes.ContactListDialog;
import com.veldatra.brand.zenlauncher.settings.AboutActivity;

// Listener --- 菜单弹窗选项的触摸事件
class LauncherTouchListener implements View.OnTouchListener {

    final Launcher launcher;

    LauncherTouchListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 按下
                v.setBackgroundColor(this.launcher.getResources().getColor(
                        R.color.menu_item_select_color));
                break;
            // 弹起
            case MotionEvent.ACTION_UP:
                // 0x00000000 is fully transparent, which removes the press highlight.
                v.setBackgroundColor(0x00000000);
                switch (v.getId()) {
                    case R.id.menu_add:
                        // The contact dialog is created only when the speed dial has room and
                        // launcher.apps is loaded; otherwise the release just closes the menu.
                        if (!this.launcher.speedDial.isFull() && this.launcher.apps != null) {
                            this.launcher.popupDialog = new ContactListDialog(
                                    this.launcher);
                            this.launcher.popupDialog.show();
                        }
                        break;
                    case R.id.menu_zen:
                        this.launcher.openZenSetting();
                        AlertSettings.setMenuZenSettingAlert(false);
                        break;
                    case R.id.menu_tips:
                        this.launcher.openTips();
                        AlertSettings.setMenuTipsAlert(false);
                        break;
                    case R.id.menu_wallpaper:
                        AlertSettings.setMenuWallpaperAlert(false);
                        this.launcher.openOnlineWallpaper();
                        break;
                    case R.id.menu_system:
                        this.launcher.openSystemSettings();
                        break;
                    case R.id.menu_facebook:
                        AlertSettings.setMenuFacebookAlert(false);
                        this.launcher.startActivitySafely(
                                AboutActivity.getFacebookIntent(this.launcher.getApplicationContext()));
                        break;
                }
                // Reached for every view id, known or not, so any release closes the popup;
                // nulling the field drops the launcher's reference to it.
                this.launcher.menuPopup.dismiss();
                this.launcher.menuPopup = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only clears the highlight, so a gesture taken away from the row runs no
                // action and leaves the popup open.
                v.setBackgroundColor(0x00000000);
                break;
        }
        return true;
    }
}
