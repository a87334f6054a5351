/*
 * Finishes LoadingDialog.hideAnimated: when the fade ends it dismisses the owner's current dialog
 * and clears the reference, doing nothing if dismiss already ran and left it null.
 */
package com.veldatra.zenlauncher.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LoadingDialogFadeListener extends AnimatorListenerAdapter {

    final LoadingDialog loadingDialog;

    LoadingDialogFadeListener(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (loadingDialog.dialog != null) {
            loadingDialog.dialog.dismiss();
            loadingDialog.dialog = null;
        }
    }
}
