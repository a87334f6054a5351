/*
 * Stateless shared instance whose check is just NetworkUtil's connectivity test.
 */
package com.midenix.shuffle.util;

import android.content.Context;

/**
 * Whether the shuffle can load its cards: they come from the shuffle server only, so it needs a
 * network connection.
 */
public class ConfigUtil {

    private static final ConfigUtil INSTANCE = new ConfigUtil();

    public static ConfigUtil getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable(Context context) {
        // Same answer as NetworkUtil.isNetworkAvailable for the given context.
        return NetworkUtil.isNetworkAvailable(context);
    }
}
