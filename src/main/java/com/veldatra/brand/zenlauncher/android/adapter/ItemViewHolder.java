/*
 * Holds the icon and label views of one grid cell. It is attached as the cell's tag so ItemAdapter
 * can rebind the cell when it is reused.
 */
package com.veldatra.brand.zenlauncher.android.adapter;

import android.widget.ImageView;

import com.veldatra.brand.zenlauncher.android.view.HandyTextView;

/**
 * Holder for item views.
 */
class ItemViewHolder {

    ImageView iconView;

    HandyTextView labelView;

    final ItemAdapter adapter;

    ItemViewHolder(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

}
