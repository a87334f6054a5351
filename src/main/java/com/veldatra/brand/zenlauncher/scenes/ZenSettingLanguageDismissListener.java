/*
 * Cancels the given dialog on click; Dialog.cancel runs any cancel listener and then dismisses the
 * dialog, leaving the language activity itself open.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.app.AlertDialog;
import android.view.View;

class ZenSettingLanguageDismissListener implements View.OnClickListener {

    final ZenSettingLanguage language;

    final AlertDialog dialog;

    ZenSettingLanguageDismissListener(ZenSettingLanguage language, AlertDialog dialog) {
        this.language = language;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.cancel();
    }

}
