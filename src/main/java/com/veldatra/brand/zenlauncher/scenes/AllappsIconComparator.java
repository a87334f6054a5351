/*
 * Orders app items by trimmed title using the default-locale Collator, and breaks ties by item id
 * so that distinct items never compare equal.
 */
package com.veldatra.brand.zenlauncher.scenes;

import java.text.Collator;
import java.util.Comparator;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

class AllappsIconComparator implements Comparator<Object> {

    final Allapps allapps;

    AllappsIconComparator(Allapps allapps) {
        this.allapps = allapps;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be ItemInfo; any other type throws ClassCastException here.
        ItemInfo item1 = (ItemInfo) o1;
        ItemInfo item2 = (ItemInfo) o2;
        Collator collator = Collator.getInstance();
        String label1 = item1.title.toString().trim();
        String label2 = item2.title.toString().trim();
        int result = collator.compare(label1, label2);
        if (result == 0) {
            // Tie example: two items titled "Camera" with ids 7 and 12 give -1, so id 7 sorts
            // first.
            result = Long.valueOf(item1.id).compareTo(item2.id);
        }
        return result;
    }

}
