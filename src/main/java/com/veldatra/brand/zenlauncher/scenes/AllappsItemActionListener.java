/*
 * Handles a choice from the all-apps item popup, acting on the Allapps selectedItem rather than on
 * the clicked popup entry. Action 2 adds the item's intent to the launcher helper unless it is
 * full, action 4 opens the icon-changing screen, and any other code shows a toast naming the
 * entry. Every branch ends by hiding the all-apps view.
 */
package com.veldatra.brand.zenlauncher.scenes;

import com.veldatra.brand.zenlauncher.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.veldatra.brand.zenlauncher.changeicon.ChangeAppIcon;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.widget.popup.ActionItem;
import com.veldatra.zenlauncher.common.widget.popup.ActionPopup;
import com.veldatra.zenlauncher.common.widget.popup.OnActionItemClickListener;

class AllappsItemActionListener implements OnActionItemClickListener {

    final Allapps allapps;

    AllappsItemActionListener(Allapps allapps) {
        this.allapps = allapps;
    }

    @Override
    public void onItemAction(ActionPopup popup, int position, int action) {
        // Only the fallback branch reads this entry; the other branches use selectedItem.
        ActionItem appItem = allapps.appItems.getItem(position);
        // Action 1 hides before launching the app. Action 3 asks to uninstall it, then hides.
        if (action == 1) {
            allapps.hide();
            allapps.launcher.startActivitySafely(allapps.selectedItem.getIntent());
        } else if (action == 2) {

            if (!allapps.launcher.getHelper().isFull()) {
                // save follows add on the same helper; when the helper is full, both are skipped
                // and only a message is shown.
                allapps.launcher.getHelper()
                        .add(allapps.selectedItem.getIntent());
                allapps.launcher.getHelper().save();
                Toast.makeText(
                        allapps.launcher,
                        StringResources.getString(
                                allapps.launcher,
                                R.string.mainmenu_popup_addtosc_success),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(
                        allapps.launcher,
                        StringResources.getString(
                                allapps.launcher,
                                R.string.mainmenu_popup_addtosc_full),
                        Toast.LENGTH_SHORT).show();

            }

            allapps.hide();
        } else if (action == 3) {
            // Passes the selected item's component and flags through to the launcher's uninstall
            // entry point.
            allapps.launcher.startApplicationUninstallActivity(allapps.selectedItem.componentName,
                    allapps.selectedItem.flags);
            allapps.hide();
        } else if (action == 4) {
            Bundle bundle = new Bundle();
            // The intent carries only the iconChangeType extra, set to 5.
            bundle.putInt("iconChangeType", 5);
            Intent intent = new Intent(allapps.launcher,
                    ChangeAppIcon.class);
            intent.putExtras(bundle);
            allapps.launcher.startActivity(intent);
            allapps.hide();
        } else {
            // This toast uses the application context, while the other branches pass the launcher
            // itself.
            Toast.makeText(allapps.launcher.getApplicationContext(),
                    appItem.getTitle() + " selected", Toast.LENGTH_SHORT)
                    .show();
            allapps.hide();
        }
    }

}
