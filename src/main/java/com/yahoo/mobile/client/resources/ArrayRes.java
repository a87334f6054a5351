/*
 * Holds array resource identifiers as int constants: an options/values pair for each of two
 * settings, plus two long-press list variants.
 */
package com.yahoo.mobile.client.resources;

public final class ArrayRes {
    
    // Arrays
    public static final int longPressListOptionsWithMinibrowserDisabled = 2131558406;
    public static final int longPressListOptionsWithMinibrowserEnabled = 2131558407;
    
    /**
     * 2131558408 is skipped between the groups.
     */
    public static final int safe_search_options = 2131558409;
    public static final int safe_search_values = 2131558410;

    public static final int search_history_options = 2131558411;
    public static final int search_history_values = 2131558412;
}
