/*
 * A layout builds these in buildPages and FreeFlowContainer reads them, setting loaded once the
 * page's item first gets a view.
 */
package com.veldatra.wallpaper.flowlib.core;

import android.graphics.Rect;

/**
 * The place of one item in the content, as a layout computes it. key is the item's data, index
 * its position in the section.
 */
public class Page {
    public boolean loaded;
    public int index;
    public int type;
    public Object key;
    public Rect bounds;
}
