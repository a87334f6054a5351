/*
 * Stand-in for the search library's core (not in the tree, not served): a width and a height.
 */
package com.yahoo.mobile.client.share.search.ui.view.justifiedview;

public class Dimension {

    public double width;
    public double height;

    public Dimension(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
