/*
 * Delegates to StringResources, so callers get the chosen language's text when one is set.
 */
package com.veldatra.zenlauncher.common;

import android.content.Context;

public class ResourceUtils {

    /** The string in the language chosen in the app, as StringResources gives it. */
    public static String getString(Context context, int id) {
        return StringResources.getString(context, id);
    }
}
