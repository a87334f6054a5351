/*
 * Declares one callback that receives the menu, the tapped row's position and that row's id.
 */
package com.veldatra.zenlauncher.common.dialog.menu;

/**
 * Told which row of a menu was tapped: its position in the menu and its AppItem id.
 */
public interface ItemActionCallback {

    void onItemAction(ActionSource source, int position, int itemId);
}
