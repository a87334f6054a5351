/*
 * Adds nothing to ActionSource except a constructor that forwards context and orientation, and a
 * dismiss method. Because dismiss only calls hide, both close the popup the same way.
 */
package com.veldatra.zenlauncher.common.widget.popup;

import android.content.Context;

import com.veldatra.zenlauncher.common.dialog.menu.ActionSource;

/**
 * The all-apps panel's popup menu: the launcher's ActionSource menu, showing ActionItems and
 * calling OnActionItemClickListener / OnPopupDismissListener.
 */
public class ActionPopup extends ActionSource {

    public ActionPopup(Context context, int orientation) {
        super(context, orientation);
    }

    public void dismiss() {
        hide();
    }
}
