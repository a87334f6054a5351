/*
 * Container listener for OnlineWallpaperActivity whose onContainerUpdated has an empty body, so
 * container updates cause no action through it.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import com.veldatra.wallpaper.flowlib.core.ContainerListener;
import com.veldatra.wallpaper.flowlib.core.FreeFlowContainer;

class FlowContainerListener implements ContainerListener {

    final OnlineWallpaperActivity activity;

    FlowContainerListener(OnlineWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContainerUpdated(FreeFlowContainer container) {

    }
}
