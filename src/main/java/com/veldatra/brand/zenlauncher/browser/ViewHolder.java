/*
 * Caches one row's icon and label views so recycled rows skip the view lookups.
 */
package com.veldatra.brand.zenlauncher.browser;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final BrowserPicker picker;

    ViewHolder(BrowserPicker browserPicker) {
        picker = browserPicker;
    }

    ImageView icon;
    TextView label;
}
