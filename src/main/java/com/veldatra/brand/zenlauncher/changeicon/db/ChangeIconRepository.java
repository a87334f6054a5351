/*
 * Loads saved icon items through ChangeIconDao at construction, using
 * ChangeIconConfig.defaultMode, and looks up a bitmap by package name in that list.
 */
package com.veldatra.brand.zenlauncher.changeicon.db;

import android.content.Context;
import android.graphics.Bitmap;

import com.veldatra.brand.zenlauncher.changeicon.ChangeIconConfig;

import java.util.ArrayList;

public class ChangeIconRepository {

    /**
     * Static, so every repository instance shares it and the most recent constructor call replaces
     * it.
     */
    public static ArrayList icons;

    public ChangeIconDao dao;

    public ChangeIconRepository(Context context) {
        dao = new ChangeIconDao(context);
        icons = dao.loadIcons(ChangeIconConfig.defaultMode);
    }

    public Bitmap findIconByPackage(String packageName, int componentType, int componentId) {
        Bitmap bitmap = null;
        // The last matching entry wins
        for (Object object : icons) {
            ChangeIconItem info = (ChangeIconItem) object;
            if (info.getPackageName().equals(packageName)) {
                bitmap = info.getIcon();
            }
        }
        // Null when no entry matches, including when the list is empty.
        return bitmap;
    }
}
