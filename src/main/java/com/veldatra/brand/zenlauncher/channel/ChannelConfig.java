package com.veldatra.brand.zenlauncher.channel;

import android.content.Context;

/**
 * 封装渠道信息
 * 
 */
public class ChannelConfig {

    /**
     * Set for a channel that may not show the rate entry or the engine choice; the "coco"
     * channel is not restricted.
     */
    public static boolean restrictedChannel = false;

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
