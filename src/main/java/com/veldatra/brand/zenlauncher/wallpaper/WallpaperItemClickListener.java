/*
 * Opens DetailAndCropActivity for a tapped wallpaper, passing its source URL and file name as
 * extras.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.content.Intent;

import com.veldatra.brand.zenlauncher.wallpaper.data.WallpaperInfo;
import com.veldatra.wallpaper.flowlib.core.AbsLayoutContainer;
import com.veldatra.wallpaper.flowlib.core.FlowItem;
import com.veldatra.wallpaper.flowlib.core.ItemClickListener;

class WallpaperItemClickListener implements ItemClickListener {

    final OnlineWallpaperActivity activity;

    WallpaperItemClickListener(OnlineWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AbsLayoutContainer container, FlowItem item) {
        // item.data must hold a WallpaperInfo, or the cast throws.
        WallpaperInfo info = (WallpaperInfo) item.data;
        String srcUrl = String.valueOf(info.getSrcUrl());
        // The name is everything after the last slash, so ".../img/a.jpg" gives "a.jpg"; with no
        // slash, lastIndexOf returns -1 and the whole URL becomes the name.
        int nameStart = srcUrl.lastIndexOf("/") + 1;
        String name = srcUrl.substring(nameStart);
        Intent intent = new Intent(activity, DetailAndCropActivity.class);
        intent.putExtra("download_url", srcUrl);
        intent.putExtra("download_name", name);
        activity.startActivity(intent);

    }
}
