/*
 * FreeFlowContainer builds one per visible data key and drops it when the key leaves the view;
 * null bounds mean the item must be laid out again.
 */
package com.veldatra.wallpaper.flowlib.core;

import android.graphics.Rect;
import android.view.View;

/**
 * One item as the container shows it: its index and data in the section, its place in the
 * content and its view.
 */
public class FlowItem {
    public int index;
    public Object data;
    public Rect bounds;
    public View view;
}
