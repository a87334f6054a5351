/*
 * Global switch, true by default, choosing inland or foreign weather services.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

public class ServiceMode {

    public static boolean inland = true;
}
