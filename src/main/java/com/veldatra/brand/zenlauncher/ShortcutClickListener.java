/*
 * Click handler bound to one favorite's grid icon: plays click feedback on the view, then starts
 * the item's intent through the adapter's launcher.
 */
package com.veldatra.brand.zenlauncher;

import android.view.View;

import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;

class ShortcutClickListener implements View.OnClickListener {

    final ItemInfo item;
    final ShortcutGridAdapter adapter;

    ShortcutClickListener(ShortcutGridAdapter s,
        ItemInfo i) {
        adapter = s;
        item = i;
    }

    @Override
    public void onClick(View view) {
        ClickFeedback.playClick(view);
        adapter.launcher.startActivitySafely(item.intent);
    }

}
