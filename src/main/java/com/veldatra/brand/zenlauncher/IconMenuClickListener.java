/*
 * Handles a choice from an app icon's menu, using the item held by the shared Launcher.iconMenu.
 * Ids 1 to 4 add the item to the speed dial, open its system app-info page, start its uninstall,
 * or open the icon changer. Every path then undims the launcher's other children around the
 * selected view and recent grid.
 */
package com.veldatra.brand.zenlauncher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.changeicon.ChangeAppIcon;
import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.menu.ActionSource;
import com.veldatra.zenlauncher.common.dialog.menu.ItemActionCallback;

class IconMenuClickListener implements ItemActionCallback {
    final Launcher launcher;

    IconMenuClickListener(Launcher l) {
        launcher = l;
    }

    /**
     * Acts on the item held by Launcher.iconMenu; every branch, including unknown ids, ends by
     * undimming the other children.
     */
    @Override
    public void onItemAction(ActionSource source, int position, int itemId) {
        // Branches 1 to 3 read this item's fields, so the menu must still hold an item when an
        // action arrives.
        ItemInfo info = Launcher.iconMenu.getItem();
        switch (itemId) {
            case 1:
                // When the speed dial is full nothing is added, and only the second toast is
                // shown.
                if (!launcher.getSpeedDial().isFull()) {
                    // Add app shortcut to the speed dial
                    launcher.getSpeedDial().addItem(info.makeShortcut());
                    launcher.getSpeedDial().refresh();
                    // The item is moved, not copied: it leaves the favorites once it is added to
                    // the speed dial.
                    FavoriteManager.removeFavorite(info);
                    // Rebuilds the favorites so the item just removed no longer shows there.
                    launcher.refreshFavorites();
                    Toast.makeText(launcher,StringResources.getString(launcher, R.string.pop_add_success),Toast.LENGTH_SHORT).show();
                } else {
                    // This message is looked up by a numeric resource id, through the same
                    // StringResources call as the success toast.
                    Toast.makeText(launcher, StringResources.getString(launcher, 2131427493),Toast.LENGTH_SHORT).show();
                }
                // Runs whether or not the shortcut was added.
                launcher.dimOtherChildren(false, launcher.selectedView, launcher.recentGrid);
                break;
            case 2: /* Open app info. */
            {
                // The "package:" URI picks which app's details screen the settings action opens.
                Uri packageURI = Uri.parse("package:" + info.componentName.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                launcher.startActivitySafely(intent);
                launcher.dimOtherChildren(false, launcher.selectedView, launcher.recentGrid);
            }
            break;
            case 3: // Uninstall
                 // The uninstall is asked for with both the component and the item's stored flags.
                 launcher.startApplicationUninstallActivity(info.componentName, info.flags);
                 launcher.dimOtherChildren(false, launcher.selectedView, launcher.recentGrid);
                 break;
            case 4:// Change Icon
            {
                Bundle bundle = new Bundle();
                // Tells ChangeAppIcon which kind of change started it.
                bundle.putInt("iconChangeType", 4);
                Intent changeIconIntent = new Intent(launcher, ChangeAppIcon.class);
                changeIconIntent.putExtras(bundle);
                // Started with startActivity directly; no item data goes along, only the change
                // type.
                launcher.startActivity(changeIconIntent);
                launcher.dimOtherChildren(false, launcher.selectedView, launcher.recentGrid);
            }
            break;

            default:
                launcher.dimOtherChildren(false, launcher.selectedView, launcher.recentGrid);
                break;
        }
    }
}
