/*
 * Callback pair for the wallpaper loader: at most one of them is called per start, and always on
 * the loader's thread.
 */
package com.veldatra.brand.zenlauncher.wallpaper.loader;

import java.util.List;

/**
 * Told, on the loader's thread, how loading the online list ended.
 */
public interface WallpaperLoadListener {
    /**
     * wallpapers holds at least one WallpaperPage.
     */
    void onWallpapersLoaded(List wallpapers);

    void onLoadError();
}
