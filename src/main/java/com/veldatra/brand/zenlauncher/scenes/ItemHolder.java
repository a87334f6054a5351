/*
 * Holds one CategoryAdapter row's label, grid and grid adapter, plus the adapter that owns the
 * row.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.widget.GridView;
import android.widget.TextView;

class ItemHolder {
    final CategoryAdapter owner;
    TextView label;
    GridView grid;
    AppListAdapter content;

    ItemHolder(CategoryAdapter owner) {
        this.owner = owner;
    }
}
