/*
 * Built by FreeFlowContainer.checkEnd and passed to the LoadingListener; index -1 and null data
 * mean the section was empty.
 */
package com.veldatra.wallpaper.flowlib.model;

/**
 * The last item laid out when the container asked for more: its index and data.
 */
public class LoadingItem {
    public final int index;
    public final Object data;

    public LoadingItem(int index, Object data) {
        this.index = index;
        this.data = data;
    }
}
