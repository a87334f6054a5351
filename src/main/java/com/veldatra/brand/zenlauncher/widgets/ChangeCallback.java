/*
 * A single no-argument hook through which code is told that something changed.
 */
package com.veldatra.brand.zenlauncher.widgets;

public interface ChangeCallback {
    public void onChange();
}
