/*
 * Reads and writes strings in one private SharedPreferences file. Writes use commit, which saves
 * synchronously and returns whether the write succeeded; clearPrefs removes every key in that
 * file.
 */
package com.veldatra.brand.zenlauncher.wallpaper.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * This field is public and not final, so reassigning it points every later call at another
     * file.
     */
    public static String prefsName = "Wallerpaper";

    public static boolean clearPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.clear();
        return prefsEditor.commit();

    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        return prefsEditor.commit();
    }

    public static String getString(Context context, String key,
            String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent.
        return prefs.getString(key, defaultValue);
    }

}
