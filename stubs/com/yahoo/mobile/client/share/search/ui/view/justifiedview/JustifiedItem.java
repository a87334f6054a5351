/*
 * Stand-in for the search library's core (not in the tree, not served): one item of a justified row: its data,
 * its own size and the size it is shown at.
 */
package com.yahoo.mobile.client.share.search.ui.view.justifiedview;

public class JustifiedItem {

    public Object data;
    public Dimension originalSize;
    public Dimension displaySize;

    /** Shows the item at size scaled by ratio. */
    public void resize(Dimension size, double ratio) {
        displaySize = new Dimension(size.width * ratio, size.height * ratio);
    }
}
