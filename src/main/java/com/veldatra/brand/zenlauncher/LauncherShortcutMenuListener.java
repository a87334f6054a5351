/*
 * Runs the action picked from the shortcut menu on the item held by Launcher.allAppsMenu. The
 * actions are: move it from favorites back to the recent list, move it to the speed dial when
 * there is room, open its system app-details page, start its uninstall, or open the icon changer.
 * Every branch ends by undimming the favorites grid around launcher.selectedView, so that view
 * must be the icon the menu was opened from.
 */
package com.veldatra.brand.zenlauncher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.veldatra.brand.zenlauncher.changeicon.ChangeAppIcon;
import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.menu.ActionSource;
import com.veldatra.zenlauncher.common.dialog.menu.ItemActionCallback;

// Listener --- 点击快捷方式菜单项
class LauncherShortcutMenuListener implements ItemActionCallback {

    final Launcher launcher;

    LauncherShortcutMenuListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onItemAction(ActionSource actionSource, int position, int itemId) {
        // The item comes from the static allAppsMenu, not from the position argument, so it is
        // whatever that menu last held.
        final ItemInfo app = Launcher.allAppsMenu.getItem();
        // Every branch, including unknown items, ends by undimming the favorites grid around
        // selectedView.
        switch (itemId) {
            // Order: the favorite value is cleared, the item is removed from FavoriteManager,
            // appended to recentApps, its database row is deleted and its position is reset to -1.
            // Favorites are refreshed only after all that, so the refresh no longer sees the item.
            case 0: {
                // 移出快捷方式
                app.favorite = 0L;
                FavoriteManager.removeFavorite(app);
                this.launcher.recentApps.add(app);
                LauncherModel.deleteItemFromDatabase(this.launcher, app);
                app.position = -1;
                this.launcher.refreshFavorites();
                this.launcher.dimOtherChildren(false, this.launcher.selectedView,
                        this.launcher.favoriteGridView);
            }
            break;
            case 1: {
                // Only when the speed dial has room is the shortcut added, the dial redrawn and
                // the item dropped from favorites; a full dial leaves favorites untouched and
                // shows the failure toast. Unlike case 0, the item is not added to recentApps and
                // no database row is deleted here.
                if (!this.launcher.getSpeedDial().isFull()) {
                    this.launcher.getSpeedDial().addItem(app.makeShortcut());
                    this.launcher.getSpeedDial().refresh();
                    FavoriteManager.removeFavorite(app);
                    this.launcher.refreshFavorites();
                    Toast.makeText(this.launcher,
                            StringResources.getString(this.launcher, R.string.pop_add_success),
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(this.launcher,
                            StringResources.getString(this.launcher, R.string.pop_add_fail),
                            Toast.LENGTH_SHORT).show();
                }
                this.launcher.dimOtherChildren(false, this.launcher.selectedView,
                        this.launcher.favoriteGridView);
            }
            break;
            case 2: {
                // 应用信息
                final Uri packageInfo = Uri.parse("package:" + app.componentName.getPackageName());
                final Intent intent = new Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        packageInfo);
                this.launcher.startActivitySafely(intent);
                this.launcher.dimOtherChildren(false, this.launcher.selectedView,
                        this.launcher.favoriteGridView);
            }
            break;
            case 3: {
                this.launcher.startApplicationUninstallActivity(app.componentName, app.flags);
                this.launcher.dimOtherChildren(false, this.launcher.selectedView,
                        this.launcher.favoriteGridView);

            }
            break;
            case 4: {
                // change icon app
                Bundle bundle = new Bundle();
                // Only the iconChangeType value 3 goes into the extras; no data about the selected
                // item is added here.
                bundle.putInt("iconChangeType", 3);
                Intent intent = new Intent(this.launcher, ChangeAppIcon.class);
                intent.putExtras(bundle);
                this.launcher.startActivity(intent);
                this.launcher.dimOtherChildren(false, this.launcher.selectedView,
                        this.launcher.favoriteGridView);
            }
            break;
            // Unknown item ids change nothing but still undim the grid.
            default:
                this.launcher.dimOtherChildren(false, this.launcher.selectedView,
                        this.launcher.favoriteGridView);
                break;
        }

    }

}
