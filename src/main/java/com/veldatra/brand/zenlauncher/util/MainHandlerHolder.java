/*
 * Builds, on first use, one handler bound to the main looper and hands the same one to every
 * caller. Its messages send weather lookups to WeatherTasks: what 0 with an IP string starts the
 * city lookup, and what 1 with a city string starts the weather fetch.
 */
package com.veldatra.brand.zenlauncher.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata.WeatherTasks;

/**
 * The main-thread handler that chains the location lookups for the weather: message 0 carries
 * the device's IP address, whose city is then looked up; message 1 carries that city, whose
 * weather is then fetched.
 */
public class MainHandlerHolder {

    private static Handler handler;

    /**
     * synchronized, so two threads calling at once still share one handler; the static field keeps
     * it for the life of the process.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            // obj must be a String or null; any other type throws
                            // ClassCastException.
                            WeatherTasks.fetchCityByIp((String) msg.obj);
                            break;
                        case 1:
                            WeatherTasks.fetchWeatherForCity(LauncherAppState.getInstance().getContext(),
                                    (String) msg.obj);
                            break;
                        // Any other code is dropped.
                        default:
                            break;
                    }
                }
            };
        }
        return handler;
    }
}
