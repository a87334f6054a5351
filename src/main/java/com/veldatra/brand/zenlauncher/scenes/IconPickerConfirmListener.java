/*
 * Confirms the picker choice: if an entry is selected, its intent is added to the launcher helper
 * and saved. The dialog is dismissed either way.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.view.View;

class IconPickerConfirmListener implements View.OnClickListener {

    final ContactListDialog picker;

    IconPickerConfirmListener(ContactListDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View arg0) {

        if (picker.current != null) {
            picker.launcher.getHelper().add(picker.current.getIntent());
            picker.launcher.getHelper().save();
        }
        picker.dismiss();
    }
}
