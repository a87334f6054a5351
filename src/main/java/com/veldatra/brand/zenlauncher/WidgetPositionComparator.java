/*
 * Orders widgets by ascending position for LoaderTask.sortWidgets. For example, positions 0 and 4
 * give -4, so the widget at 0 sorts first.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.widgets.LauncherAppWidgetInfo;

import java.util.Comparator;

class WidgetPositionComparator implements Comparator<LauncherAppWidgetInfo> {
    final LoaderTask loader;

    WidgetPositionComparator(LoaderTask loader) {
        this.loader = loader;
    }

    @Override
    public int compare(LauncherAppWidgetInfo a, LauncherAppWidgetInfo b) {
        return a.position - b.position;
    }
}
