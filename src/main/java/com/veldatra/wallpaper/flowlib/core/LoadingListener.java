package com.veldatra.wallpaper.flowlib.core;

import com.veldatra.wallpaper.flowlib.model.LoadingItem;

/**
 * Follows the loads that the container asks for at its end, its resets and its flings.
 */
public interface LoadingListener {
    /**
     * The container has reached its end and asks its FlowListener for more.
     */
    void onLoadStart();

    /**
     * The load asked for has been laid out, or brought nothing.
     */
    void onLoadEnd();

    /**
     * The item at whose end the load was asked for; prevLoadingItem is null for the first.
     */
    void onLoadingItemChanged(LoadingItem prevLoadingItem, LoadingItem nowLoadingItem);

    /**
     * The data was replaced and the container scrolled back to its start.
     */
    void onReset();

    /**
     * False when a fling starts, true when it has ended.
     */
    void onFlingChanged(boolean isEndOfFling);
}
