/*
 * Routes clicks from the all-apps toolbar popup. Search turns on filtering in place, while tips
 * and settings each open their own activity. Every handled case dismisses the popup; an unmatched
 * view id does nothing.
 */
package com.veldatra.brand.zenlauncher.scenes;

import com.veldatra.brand.zenlauncher.R;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.tips.TipsSetting;
import com.veldatra.zenlauncher.common.widget.popup.ActionPopup;

class AllappsToolbarClickListener implements View.OnClickListener {

    final Allapps allapps;

    final TextView label;

    final ActionPopup popup;

    AllappsToolbarClickListener(Allapps allapps, TextView label, ActionPopup popup) {
        this.allapps = allapps;
        this.label = label;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_popup_search:
                allapps.searchMode = true;
                // filterItems is given the Allapps' own filteredItems list; the adapter is
                // refreshed here only when that list comes back empty.
                allapps.filterItems(allapps.filteredItems);
                if (allapps.filteredItems.size() == 0) {
                    allapps.adapter.notifyDataSetChanged();
                }
                // Switches the label's background to the filter-box drawable while search mode is
                // on.
                label.setBackgroundResource(R.drawable.filterbox);
                popup.dismiss();
                break;

            case R.id.layout_popup_tips:
                // The popup is dismissed before the new activity is started.
                popup.dismiss();
                Intent tipsIntent = new Intent(allapps.launcher, TipsSetting.class);
                allapps.launcher.startActivity(tipsIntent);
                break;

            case R.id.layout_popup_settings:
                popup.dismiss();
                Intent settingsIntent = new Intent(allapps.launcher, ZenSetting.class);
                allapps.launcher.startActivity(settingsIntent);
                break;

        }
    }

}
