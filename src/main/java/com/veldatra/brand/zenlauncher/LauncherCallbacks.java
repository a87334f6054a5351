/*
 * Receives everything LoaderTask loads. A workspace bind queues startBinding, then bindItems in
 * batches, then onLoadFinished, then bindAppWidget once per widget and finally bindFinished. A
 * fresh app load calls bindApps followed by bindHiddenApps, while a cached rebind calls bindApps
 * alone.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetInfo;

import java.util.ArrayList;

/**
 * Callbacks through which the loader binds loaded apps, shortcuts and widgets
 * to the launcher.
 */
public interface LauncherCallbacks {
    abstract void bindAppWidget(LauncherAppWidgetInfo info);

    abstract void bindApps(ArrayList apps);

    abstract void bindFinished();

    /**
     * The shown caller passes end as start plus the batch size, which is at most six.
     */
    abstract void bindItems(ArrayList shortcuts, int start, int end, boolean forceAnimateIcons);

    abstract void bindComponentsRemoved(ArrayList packageNames, ArrayList items, boolean permanent);

    abstract void bindAppsAdded(ArrayList apps);

    abstract void bindAppsUpdated(ArrayList apps);

    abstract void updateAllAppsIcons(ArrayList apps);

    abstract void bindHiddenApps(ArrayList hidden);

    abstract boolean isWorkspaceLoading();

    abstract void onDataChanged();

    public abstract void onLoadFinished();

    abstract void startBinding();
}
