/*
 * Orders ItemInfo items by score, highest first. Example: scores 5 and 3 give -1, so the 5 sorts
 * first. Equal scores give 0, so a stable sort such as Collections.sort keeps their earlier order.
 */
package com.veldatra.brand.zenlauncher.favorite;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

import java.util.Comparator;

public class FavoriteComparator implements Comparator {

    public int compareByUsage(ItemInfo obj1, ItemInfo obj2) {
        if (obj1.score > obj2.score) {
            return -1;
        } else if (obj1.score < obj2.score) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByUsage((ItemInfo) o1, (ItemInfo) o2);
    }
}
