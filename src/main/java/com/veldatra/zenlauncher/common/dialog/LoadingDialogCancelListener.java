/*
 * Forwards a dialog cancel to the owner's cancelCallback, read when the cancel happens so a later
 * setCancelCallback still applies; a null callback is skipped.
 */
package com.veldatra.zenlauncher.common.dialog;

import android.content.DialogInterface;

class LoadingDialogCancelListener implements DialogInterface.OnCancelListener {
    final LoadingDialog loadingDialog;

    LoadingDialogCancelListener(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (loadingDialog.cancelCallback != null) {
            loadingDialog.cancelCallback.onCancel();
        }
    }
}
