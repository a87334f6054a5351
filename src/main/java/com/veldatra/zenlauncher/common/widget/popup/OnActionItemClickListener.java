/*
 * Lets listeners work with an ActionPopup instead of an ActionSource: the default method casts the
 * source and forwards to the popup-typed overload, which implementations write.
 */
package com.veldatra.zenlauncher.common.widget.popup;

import com.veldatra.zenlauncher.common.dialog.menu.ActionSource;
import com.veldatra.zenlauncher.common.dialog.menu.ItemActionCallback;

/**
 * The ItemActionCallback of an ActionPopup.
 */
public interface OnActionItemClickListener extends ItemActionCallback {

    void onItemAction(ActionPopup popup, int position, int action);

    @Override
    default void onItemAction(ActionSource source, int position, int itemId) {
        // The cast throws ClassCastException if this listener is handed a source that is not an
        // ActionPopup.
        onItemAction((ActionPopup) source, position, itemId);
    }
}
