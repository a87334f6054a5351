/*
 * The container calls loadMore once per load, and not again until that load ends.
 */
package com.veldatra.wallpaper.flowlib.core;

/**
 * Asked for more data when the container is scrolled to its end.
 */
public interface FlowListener {
    void loadMore();
}
