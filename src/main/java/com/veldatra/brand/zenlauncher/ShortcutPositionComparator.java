/*
 * Orders shortcuts by ascending position for LoaderTask.sortShortcuts. For example, positions 3
 * and 1 give 2, so the item at 1 sorts first.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.model.ShortcutInfo;

import java.util.Comparator;

class ShortcutPositionComparator implements Comparator<ShortcutInfo> {
    final LoaderTask loader;

    ShortcutPositionComparator(LoaderTask loader) {
        this.loader = loader;
    }

    @Override
    public int compare(ShortcutInfo a, ShortcutInfo b) {
        return a.position - b.position;
    }
}
