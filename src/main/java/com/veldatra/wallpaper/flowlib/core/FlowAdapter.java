/*
 * FreeFlowContainer only asks for section 0: it reads counts and data through getSection and item
 * views through getItemView, while layouts read pages through getPageList.
 */
package com.veldatra.wallpaper.flowlib.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the container its data and item views, and a layout its pages: getSection and
 * getPageList return the same list.
 */
public interface FlowAdapter {
    PageList getSection(int section);

    PageList getPageList(int section);

    /**
     * The view for item position of section; convertView, when not null, is a view of an item
     * no longer shown, to reuse.
     */
    View getItemView(int section, int position, View convertView, ViewGroup parent);
}
