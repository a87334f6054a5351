/*
 * Negative-button handler that builds the selected browser's launch intent and keeps it in the
 * picker's intent field. It then saves the intent's component to preferences and starts it.
 */
package com.veldatra.brand.zenlauncher.browser;

import android.content.DialogInterface;

class SaveAndLaunchListener implements DialogInterface.OnClickListener {
    final BrowserPicker picker;

    SaveAndLaunchListener(BrowserPicker browserPicker) {
        picker = browserPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.intent = picker.createLaunchIntent();
        picker.saveBrowser(picker.context, picker.intent);
        picker.context.startActivity(picker.intent);
    }
}
