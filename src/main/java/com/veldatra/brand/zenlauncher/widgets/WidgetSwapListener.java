/*
 * Exchanges the items at two list positions; WidgetListAdapter implements it.
 */
package com.veldatra.brand.zenlauncher.widgets;

public interface WidgetSwapListener {
    public void swap(int from, int to);
}
