package com.veldatra.brand.zenlauncher;

import com.veldatra.brand.zenlauncher.model.StoredItem;

import java.util.ArrayList;
import java.util.Iterator;

class UnbindItemsTask implements Runnable {

    final LauncherModel model;
    final ArrayList items;

    UnbindItemsTask(LauncherModel model, ArrayList arraylist) {
        this.model = model;
        items = arraylist;
    }

    @Override
    public void run() {
        StoredItem itemcallback;
        // unbind() runs in the loop's step after each next(), so every item is unbound once, in
        // order; an empty list does nothing.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); itemcallback.unbind()) {
            itemcallback = (StoredItem) iterator.next();
        }

    }

}
