package com.veldatra.brand.zenlauncher.wallpaper.settings;

import android.content.Context;

/**
 * 封装渠道信息
 * 
 */
public class ChannelConfig {

    /**
     * Returns a fixed value whatever context is passed.
     */
    public static String getChannel(Context context) {
        return "coco";
    }

    public static String getProductId(Context context) {
        return "YOUR_PRODUCT_ID";
    }
}
