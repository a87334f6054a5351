package com.veldatra.brand.zenlauncher.model;

import android.content.ContentValues;

/**
 * Base of every row the launcher stores. itemType picks the table (0 apps, 1 speed-dial
 * shortcuts, 2 tip records, 3 app usage records, 4 widgets); id is the row id, -1 until stored.
 */
public class StoredItem {
    public int itemType;
    public long id = -1;

    /**
     * Fills the columns of this item's row; the subclasses put their columns in onAddToDatabase.
     */
    public void writeToValues(ContentValues values) {
        onAddToDatabase(values);
    }

    public void onAddToDatabase(ContentValues values) {
    }

    /**
     * Releases what the item holds for its bound view.
     */
    public void unbind() {
    }
}
