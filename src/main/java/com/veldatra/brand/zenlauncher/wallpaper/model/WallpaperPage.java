/*
 * Wraps one page's list of WallpaperInfo exactly as given; the list is stored and returned without
 * being copied.
 */
package com.veldatra.brand.zenlauncher.wallpaper.model;

import java.util.List;

/**
 * One page of the online list, holding WallpaperInfo items.
 */
public class WallpaperPage {
    private final List wallpapers;

    public WallpaperPage(List wallpapers) {
        this.wallpapers = wallpapers;
    }

    public List getWallpapers() {
        return wallpapers;
    }
}
