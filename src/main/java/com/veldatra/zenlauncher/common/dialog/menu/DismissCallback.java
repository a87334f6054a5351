/*
 * Declares a single no-argument callback, run when a menu closes.
 */
package com.veldatra.zenlauncher.common.dialog.menu;

/**
 * Told when a menu closes, whether by a tapped row, hide() or a touch outside it.
 */
public interface DismissCallback {

    void onDismiss();
}
