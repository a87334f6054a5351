package com.veldatra.zenlauncher.common.widget.popup;

import com.veldatra.zenlauncher.common.dialog.menu.DismissCallback;

/**
 * The DismissCallback of an ActionPopup.
 */
public interface OnPopupDismissListener extends DismissCallback {
}
