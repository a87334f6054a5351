/*
 * Positive-button handler that starts the selected browser through createLaunchIntent without
 * saving the choice.
 */
package com.veldatra.brand.zenlauncher.browser;

import android.content.DialogInterface;

class LaunchListener implements DialogInterface.OnClickListener {
    final BrowserPicker picker;

    LaunchListener(BrowserPicker browserPicker) {
        picker = browserPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.context.startActivity(picker.createLaunchIntent());
    }
}
