/*
 * Holds the full-image and thumbnail addresses of one wallpaper, as built by the loader's parser;
 * when the thumbnail is null, the full image takes its place.
 */
package com.veldatra.brand.zenlauncher.wallpaper.data;

/**
 * One online wallpaper: the full image and its thumbnail for the grid.
 */
public class WallpaperInfo {
    private final String srcUrl;
    private final String thumbUrl;

    public WallpaperInfo(String srcUrl, String thumbUrl) {
        this.srcUrl = srcUrl;
        this.thumbUrl = thumbUrl;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    /**
     * The thumbnail, or the full image when the list names none.
     */
    public String getThumbUrl() {
        return thumbUrl != null ? thumbUrl : srcUrl;
    }
}
