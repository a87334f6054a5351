/*
 * Caches one preview row's icon and title views for reuse when the row is recycled.
 */
package com.veldatra.brand.zenlauncher;

import android.widget.ImageView;
import android.widget.TextView;

class ShortcutViewHolder {

    ImageView icon;
    TextView title;
    final ShortcutPreviewAdapter adapter;

    ShortcutViewHolder(ShortcutPreviewAdapter s) {
        adapter = s;
    }
}
