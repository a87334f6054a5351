/*
 * Decides which components the launcher lists. The base class shows everything, and create() loads
 * a configured subclass by name.
 */
package com.veldatra.brand.zenlauncher.model;

import android.content.ComponentName;
import android.text.TextUtils;
import android.util.Log;

/**
 * Decides which apps the launcher lists. create() loads the subclass named by the app's
 * configuration; with no name there is no filter and every app is shown.
 */
public class AppFilter {

    /**
     * Subclasses override this; the base version keeps every app.
     */
    public boolean shouldShowApp(ComponentName app) {
        return true;
    }

    public static AppFilter create(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            // Needs a public no-argument constructor and an AppFilter subclass; any failure, a
            // wrong type included, is logged and gives null, meaning no filter.
            return (AppFilter) Class.forName(className).newInstance();
        } catch (Exception e) {
            Log.e("Launcher.Model", "Bad app filter class " + className, e);
            return null;
        }
    }
}
