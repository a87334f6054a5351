/*
 * Saves a checkbox's state to the activity's preferences under change_app_icon_show_dialog_agin
 * each time it is toggled.
 */
package com.veldatra.brand.zenlauncher.changeicon;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class ShowDialogCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ChangeAppIcon activity;

    ShowDialogCheckListener(ChangeAppIcon activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("change_app_icon_show_dialog_agin", isChecked);
        // commit writes synchronously on the calling thread and returns once the write has
        // finished.
        editor.commit();
    }

}
