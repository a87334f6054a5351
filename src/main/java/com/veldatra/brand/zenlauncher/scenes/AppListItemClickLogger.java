/*
 * Logs each item click in the picker's list at verbose level under the tag "letterchange",
 * recording only the clicked view's id and changing no state.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class AppListItemClickLogger implements AdapterView.OnItemClickListener {

    final ContactListDialog picker;

    AppListItemClickLogger(ContactListDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView parent, View v,
            int position, long id) {
        Log.v("letterchange", "v:" + v.getId());
    }

}
