/*
 * Every read and write goes to one preferences file, so keys from different callers share one
 * namespace.
 */
package com.midenix.shuffle.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shuffle's own preferences: the opening count and the ad settings that the shuffle server
 * sends.
 */
public class PreferenceUtil {

    private static final String NAME = "shuffle";

    private static SharedPreferences get(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return get(context).getInt(key, defValue);
    }

    /**
     * apply writes to disk in the background; a read right after already sees the new value in
     * memory.
     */
    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
