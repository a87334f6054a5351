/*
 * Handles a tap on an app inside one group's grid. It plays click feedback, then passes the tapped
 * AppInfo's icon and label to the listener stored on the owning SectionAdapter.
 */
package com.veldatra.brand.zenlauncher.android.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.veldatra.zenlauncher.common.ui.feedback.ClickFeedback;
import com.veldatra.brand.zenlauncher.model.AppInfo;

import java.util.List;

class GroupItemClickListener implements AdapterView.OnItemClickListener {

    final SectionAdapter adapter;
    final List items;

    GroupItemClickListener(SectionAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClickFeedback.perform(view);
        // items must be the same list the grid's adapter shows, so that position picks the tapped
        // app. The adapter's listener must be set before any tap, because it is used here without
        // a null check.
        adapter.listener.onImageSelected(((AppInfo) items.get(position)).getIcon(),
                ((AppInfo) items.get(position)).getLabel());
    }

}
