/*
 * Handles the enable choice in the engine dialog. It marks this option's layout selected, stores
 * true via LauncherSettings.setSettingEngine, clears the other option's layout and closes the
 * dialog.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.veldatra.brand.zenlauncher.settings.LauncherSettings;

class ZenSettingEnableClickListener implements View.OnClickListener {

    final ZenSettingEngine engine;

    /**
     * The layout to highlight for this choice; unselectedLayout is the opposing option and is
     * cleared after the setting is written.
     */
    final RelativeLayout selectedLayout;

    final RelativeLayout unselectedLayout;

    final Dialog dialog;

    ZenSettingEnableClickListener(
            ZenSettingEngine engine,
            RelativeLayout selectedLayout,
            RelativeLayout unselectedLayout,
            Dialog dialog) {
        this.engine = engine;
        this.selectedLayout = selectedLayout;
        this.unselectedLayout = unselectedLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        selectedLayout.setSelected(true);
        LauncherSettings.setSettingEngine(true);
        unselectedLayout.setSelected(false);
        dialog.dismiss();
    }

}
