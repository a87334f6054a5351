package com.veldatra.brand.zenlauncher.scenes;

import android.content.Context;

/**
 * A dialog the launcher opens over the home page and closes on home, back or any other popup.
 */
public class PopupDialog extends android.app.Dialog {

    public PopupDialog(Context context, int theme) {
        super(context, theme);
    }
}
