/*
 * Starts the city lookup from the public address and marks, in the default preferences, that a
 * located city should be shown.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.preference.PreferenceManager;

import com.veldatra.basecore.util.BackgroundExecutor;
import com.veldatra.brand.zenlauncher.Launcher;

/**
 * Finds the current city from the device's public address: IpLookupTask reads the address from
 * IP_URL, the main handler hands it to WeatherTasks, which asks ip-api for the city and lets
 * CurrentCityLocator make it the current city.
 */
public class LocationTracker {

    /**
     * Answers indented JSON whose first quoted value is the address, e.g. {"ip": "203.0.113.7",
     * ...}, which is the form IpLookupTask cuts the address from.
     */
    public static String IP_URL = "http://ipinfo.io/json";

    /** Locates again; the city found replaces the current one. */
    public static void reset() {
        // The flag is written only when a launcher instance exists; the lookup below runs either
        // way.
        if (Launcher.getInstance() != null) {
            // commit() writes synchronously, so the flag is stored before the background lookup
            // can read it.
            PreferenceManager.getDefaultSharedPreferences(Launcher.getInstance()).edit()
                    .putBoolean("isOrNotShowLocation", true).commit();
        }
        // Runs off the main thread, so reset() returns before any city is found.
        BackgroundExecutor.execute(new IpLookupTask());
    }
}
