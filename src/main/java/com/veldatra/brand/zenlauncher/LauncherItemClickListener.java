/*
 * Handles a tap in the recent-apps list: plays click feedback, then launches the intent of the
 * ItemInfo at the tapped position in launcher.recentApps.
 */
package com.veldatra.brand.zenlauncher;

import android.view.View;
import android.widget.AdapterView;

import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;

// Listener --- 启动应用Activity
class LauncherItemClickListener implements AdapterView.OnItemClickListener {

    final Launcher launcher;

    LauncherItemClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ClickFeedback.click(view);
        // The position indexes recentApps directly, so the adapter must list items in the same
        // order as that list.
        final ItemInfo appInfo = (ItemInfo) this.launcher.recentApps.get(position);
        this.launcher.startActivitySafely(appInfo.intent);
    }
}
