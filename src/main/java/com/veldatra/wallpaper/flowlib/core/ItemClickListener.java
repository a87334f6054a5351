/*
 * FreeFlowContainer calls it with itself and the item under a tap.
 */
package com.veldatra.wallpaper.flowlib.core;

public interface ItemClickListener {
    void onItemClick(AbsLayoutContainer container, FlowItem item);
}
