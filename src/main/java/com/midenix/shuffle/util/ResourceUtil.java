/*
 * Each helper resolves a resource name of one type through getIdentifier on the context's package.
 */
package com.midenix.shuffle.util;

import android.content.Context;

/**
 * Finds the shuffle screens' resources by name in the app's package, since the shuffle code
 * holds no R of its own.
 */
public class ResourceUtil {

    public static int getIdentifier(Context context, String name, String type) {
        // An unknown name yields 0 rather than an error.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static String getString(Context context, String name) {
        // With id 0, getString throws Resources.NotFoundException.
        return context.getString(getIdentifier(context, name, "string"));
    }
}
