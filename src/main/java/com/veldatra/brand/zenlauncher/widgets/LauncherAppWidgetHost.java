/*
 * Widget host bound to the Launcher: every widget view it creates is a LauncherAppWidgetHostView,
 * and stopping listening also drops the views it tracks.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import com.veldatra.brand.zenlauncher.Launcher;

public class LauncherAppWidgetHost extends AppWidgetHost {
    Launcher launcher;

    public LauncherAppWidgetHost(Launcher launcher, int hostId) {
        super(launcher, hostId);
        this.launcher = launcher;
    }

    @Override
    protected AppWidgetHostView onCreateView(
            Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new LauncherAppWidgetHostView(context);
    }

    @Override
    public void stopListening() {
        super.stopListening();
        // Clears the views this host keeps track of, after updates have already stopped.
        clearViews();
    }
}
