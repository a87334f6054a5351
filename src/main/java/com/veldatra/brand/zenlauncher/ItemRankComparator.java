/*
 * Orders ItemInfo objects by descending score, so higher-scored items come first; equal scores
 * compare as 0 and keep their order in a stable sort.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

import java.util.Comparator;

class ItemRankComparator implements Comparator {

    final Launcher launcher;

    ItemRankComparator(Launcher l) {
        launcher = l;
    }

    public int compareItems(ItemInfo info1, ItemInfo info2) {
        if (info1.score > info2.score) {
            return -1;

        } else if (info1.score < info2.score) {
            return 1;

        } else {
            return 0;

        }

    }

    @Override
    public int compare(Object object1, Object object2) {
        // The comparator is raw, so an argument that is not an ItemInfo throws ClassCastException.
        return compareItems((ItemInfo) object1, (ItemInfo) object2);
    }

}
