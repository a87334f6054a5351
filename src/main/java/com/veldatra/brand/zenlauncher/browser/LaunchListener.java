package com.veldatra.brand.zenlauncher.browser;

import android.content.DialogInterface;
import android.content.Intent;

class LaunchListener implements DialogInterface.OnClickListener {
    final BrowserPicker picker;

    LaunchListener(BrowserPicker browserPicker) {
        picker = browserPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Launches the selected browser without storing it as the saved choice.
        Intent rt = picker.createLaunchIntent();
        picker.context.startActivity(rt);
    }
}
