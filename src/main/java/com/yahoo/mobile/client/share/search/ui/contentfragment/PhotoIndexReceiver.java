package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

/**
* {@link BroadcastReceiver} to synchronize the selected photo in the
* result set shown in this {@link PhotoFragment} with the index of
* the current photo displayed in the photo viewing mode.
*
*/
final class PhotoIndexReceiver extends BroadcastReceiver {

    final PhotoFragment fragment;

    PhotoIndexReceiver(final PhotoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The intent must carry extras. getExtras returns null otherwise, and the next line
        // throws.
        Bundle args = intent.getExtras();
        String viewMode = args.getString("view_content");
        final HashMap<String, Object> props = (HashMap<String, Object>) args
                .getSerializable("properties");
        // Broadcasts that arrive before the adapter exists are ignored.
        if (viewMode == null || props == null // Null verification
                || fragment.adapter == null) {
            return;
        }
        if (viewMode.equalsIgnoreCase("update_image_current_index")) {

            // "current_index" must be present as an Integer. A missing value throws on unboxing.
            int resultIndex =
                    ((Integer) props.get("current_index"))
                            .intValue();
            // The result index is mapped to its grid position. The selection and the indicator
            // both use that position.
            int gridIndex =
                    fragment.adapter.findRowForPosition(resultIndex);
            fragment.gridView.setSelection(gridIndex);
            fragment.indicator.update(fragment.gridView, gridIndex,
                    fragment.adapter.getCount());
        }
    }
}
