/*
 * Stand-in for the search library's core (not in the tree, not served): switches of its image features.
 */
package com.yahoo.mobile.client.share.search.util;

public class FeatureFlags {

    /** Images are loaded at the size they are shown at, with a fade while the list flings. */
    public static boolean enabled = true;

    /** Video rows may get a blurred background. */
    public static boolean blurSupported = true;
}
