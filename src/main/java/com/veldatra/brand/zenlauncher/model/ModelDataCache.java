package com.veldatra.brand.zenlauncher.model;

import java.util.ArrayList;

/**
 * The installed launchable apps. data holds them all; added holds those added since the caller
 * last took it.
 */
public class ModelDataCache {
    public ArrayList<ItemInfo> data = new ArrayList<ItemInfo>();
    public ArrayList<ItemInfo> added = new ArrayList<ItemInfo>();

    private final AppFilter mAppFilter;

    public ModelDataCache(IconCache iconCache, AppFilter appFilter) {
        mAppFilter = appFilter;
    }

    /**
     * Skips an app the filter hides or one already held (same component).
     */
    public void add(ItemInfo info) {
        if (mAppFilter != null && !mAppFilter.shouldShowApp(info.componentName)) {
            return;
        }
        for (ItemInfo item : data) {
            if (item.componentName.equals(info.componentName)) {
                return;
            }
        }
        data.add(info);
        added.add(info);
    }

    public void clear() {
        data.clear();
        added.clear();
    }
}
