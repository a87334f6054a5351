/*
 * Maps taps on the launcher's menu list by position, with click feedback first. Position 0 opens
 * the ZenSetting screen and 1 opens tips. Position 2 opens the AppStore screen only when a network
 * is connected, and otherwise shows a long network-error toast. Position 3 opens a fixed web
 * address through an ACTION_VIEW intent. Any other position only plays the feedback.
 */
package com.veldatra.brand.zenlauncher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.veldatra.basecore.util.NetworkUtils;
import com.veldatra.brand.zenlauncher.appstore.AppStore;
import com.veldatra.brand.zenlauncher.scenes.ZenSetting;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;
import com.d.a.b;

// Listener --- 点击菜单选项
class LauncherMenuItemClickListener implements AdapterView.OnItemClickListener {

    final Launcher launcher;

    LauncherMenuItemClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ClickFeedback.click(view);

        if (position == 0) {
            Intent intent = new Intent();
            intent.setClass(this.launcher, ZenSetting.class);
            // An explicit intent aimed at an activity class inside this app, so no intent
            // resolution by action is involved.
            this.launcher.startActivity(intent);
        } else if (position == 1) {
            this.launcher.openTips();
        } else if (position == 2) {
            // Connectivity is checked against the application context before any store screen is
            // built, so offline taps only produce the toast.
            if (NetworkUtils.isConnected(this.launcher.getApplicationContext())) {
                Intent intent = new Intent();
                intent.setClass(this.launcher, AppStore.class);
                b.a(this.launcher, "ZenToolsIntoAppStore");
                this.launcher.startActivity(intent);
            } else {
                Toast.makeText(this.launcher.getApplicationContext(), StringResources.getString(this.launcher.getApplicationContext(),
                        R.string.networkerror), Toast.LENGTH_LONG)
                        .show();
            }
        } else if (position == 3) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.rayjump.com/?s=YOUR_SECRET&appId=YOUR_APP_ID"));
            this.launcher.startActivity(intent);
        }

    }

}
