/*
 * Handler that, on message 1, staggers advance() calls across the launcher's advanceable widget
 * views, then calls launcher.scheduleIdle with idleTimeoutMs. Other message codes are ignored.
 */
package com.veldatra.brand.zenlauncher;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Advanceable;

import java.util.Set;

class WidgetAdvanceHandler extends Handler {
    final Launcher launcher;

    WidgetAdvanceHandler(Launcher l) {
        launcher = l;
    }

    @Override
    public void handleMessage(Message msg) {
         if (msg.what == 1) {
            int i = 0;
            for (View key : (Set<View>) launcher.advanceableViews.keySet()) {
                final View v = key.findViewById(((AppWidgetProviderInfo) launcher.advanceableViews.get(key)).autoAdvanceViewId);
                // Each map key gets a 250 ms slot by position, counted even when skipped; the
                // third key waits 500 ms.
                final int advanceStagger = i * 250;
                if (v instanceof Advanceable) {
                    postDelayed(new WidgetAdvanceTask(this,v), advanceStagger);
                }
                i++;
            }
            launcher.scheduleIdle(launcher.idleTimeoutMs);
        }
    }
}
