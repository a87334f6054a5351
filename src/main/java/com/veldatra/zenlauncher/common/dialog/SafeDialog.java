package com.veldatra.zenlauncher.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Stops the owner's spin on every dismiss, a cancel by the back key or a touch outside included,
 * and skips dismissing once the host activity is destroyed, when its window is gone. The
 * constructor needs an Activity context; any other throws ClassCastException.
 */
class SafeDialog extends Dialog {

    Activity activity;
    final LoadingDialog owner;

    public SafeDialog(LoadingDialog owner, Context context, int theme) {
        super(context, theme);

        this.owner = owner;
        this.activity = (Activity) context;
    }

    @Override
    public void dismiss() {
        owner.stopSpin();
        if (activity != null && !activity.isDestroyed()) {
            super.dismiss();
        }
    }
}
