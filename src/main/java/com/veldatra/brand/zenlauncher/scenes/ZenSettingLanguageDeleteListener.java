/*
 * Handles a click in a dialog by deleting the settings screen's pending language and then
 * cancelling that dialog.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.app.AlertDialog;
import android.view.View;

class ZenSettingLanguageDeleteListener implements View.OnClickListener {

    /**
     * The settings screen whose pendingIndex is read at click time, not when this listener is
     * built.
     */
    final ZenSettingLanguage language;

    final AlertDialog dialog;

    ZenSettingLanguageDeleteListener(ZenSettingLanguage language, AlertDialog dialog) {
        this.language = language;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        // Deletes the pending language first, then closes the dialog.
        language.deleteLanguage(language.pendingIndex);
        dialog.cancel();
    }
}
