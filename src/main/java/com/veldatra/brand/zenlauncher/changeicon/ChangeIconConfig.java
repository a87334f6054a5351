/*
 * Holds the mode the repository passes when loading saved icons.
 */
package com.veldatra.brand.zenlauncher.changeicon;

public class ChangeIconConfig {

    public static int defaultMode = 1;
}
