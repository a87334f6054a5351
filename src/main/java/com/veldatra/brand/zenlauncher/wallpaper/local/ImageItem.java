package com.veldatra.brand.zenlauncher.wallpaper.local;

/**
 * Holds the file path of one local wallpaper image for ImageAdapter.
 */
public class ImageItem {
    private String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
