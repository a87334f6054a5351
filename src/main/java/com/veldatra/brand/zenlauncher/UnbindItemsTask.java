/*
 * Runnable that unbinds every StoredItem of a list when run. The list is kept by reference, so
 * items added to it before run are unbound as well. Every element must be a StoredItem, or the
 * cast in the loop throws.
 */
package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.model.StoredItem;

import java.util.ArrayList;
import java.util.Iterator;

class UnbindItemsTask implements Runnable {

    final LauncherModel model;
    final ArrayList items;

    UnbindItemsTask(LauncherModel model, ArrayList items) {
        this.model = model;
        this.items = items;
    }

    @Override
    public void run() {
        StoredItem item;
        // unbind() runs in the loop's step after each next(), so every item is unbound once, in
        // order; an empty list does nothing.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); item.unbind()) {
            item = (StoredItem) iterator.next();
        }

    }

}
