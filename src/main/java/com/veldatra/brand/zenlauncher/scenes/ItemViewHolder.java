/*
 * Caches the four child views of one gridviewitem row so getView can rebind a recycled row without
 * calling findViewById again.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
    RelativeLayout itemLayout;
    TextView titleView;
    ImageView iconView;
    ImageView checkView;
    final AppListAdapter owner;

    ItemViewHolder(AppListAdapter adapter) {
        owner = adapter;
    }
}
