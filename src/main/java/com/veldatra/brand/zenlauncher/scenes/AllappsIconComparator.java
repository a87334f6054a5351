package com.veldatra.brand.zenlauncher.scenes;

import java.text.Collator;
import java.util.Comparator;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

class AllappsIconComparator implements Comparator<Object> {

    final Allapps allapps;

    AllappsIconComparator(Allapps allapps) {
        this.allapps = allapps;
    }

    /**
     * Sorts by locale-aware collation of trimmed labels, so surrounding spaces do not affect
     * order.
     */
    @Override
    public int compare(Object o1, Object o2) {
        ItemInfo obj1 = (ItemInfo) (o1);
        ItemInfo obj2 = (ItemInfo) (o2);
        Collator cmp = Collator.getInstance();
        String loc1 = obj1.title.toString().trim();
        String loc2 = obj2.title.toString().trim();
        int rst = cmp.compare(loc1, loc2);
        // Equal labels fall back to id order, so distinct items keep a fixed relative order.
        if (rst == 0) {
            rst = Long.valueOf(obj1.id).compareTo(obj2.id);
        }
        return rst;
    }

}
