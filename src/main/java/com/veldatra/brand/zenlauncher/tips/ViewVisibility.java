/*
 * Two-value visibility state, Visible or Invisible, with no further data.
 */
package com.veldatra.brand.zenlauncher.tips;

public enum ViewVisibility {
    Visible, Invisible
}
