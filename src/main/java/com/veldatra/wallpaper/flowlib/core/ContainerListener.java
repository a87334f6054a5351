/*
 * FreeFlowContainer.onLayout calls it only in passes that rebuilt the pages, never on scrolls.
 */
package com.veldatra.wallpaper.flowlib.core;

/**
 * Told after the container has laid its items out anew.
 */
public interface ContainerListener {
    void onContainerUpdated(FreeFlowContainer container);
}
