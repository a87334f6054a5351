package com.veldatra.brand.zenlauncher.appstore.util;

public class StringUtils {
    /**
     * Indicates whether a string is not null and not empty.
     * 
     * @param s String to test
     */
    public static boolean isNotEmpty(String s) {
        // A string of only spaces counts as not empty.
        return s != null && s.length() > 0;
    }

}
