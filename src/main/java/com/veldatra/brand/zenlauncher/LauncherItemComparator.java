package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

import java.util.Comparator;

// Comparator --- 设置表格应用顺序
class LauncherItemComparator implements Comparator {

    final Launcher launcher;

    LauncherItemComparator(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Higher score sorts first; ties return 0, so a stable sort keeps their order. Counts 5,
     * 9, 2 sort as 9, 5, 2.
     */
    public int compareItems(final ItemInfo m1, final ItemInfo m2) {
        // 按 score 降序排列
        return m1.score > m2.score ? -1 : (m1.score < m2.score ? 1 : 0);
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both elements must be ItemInfo, or the cast throws ClassCastException.
        return this.compareItems((ItemInfo)o1, (ItemInfo)o2);
    }

}
