/*
 * Holds the arguments of one weather request so it can run on another thread. It passes them to
 * WeatherLoader.fetchWeather only when none is null and requestId is non-zero; otherwise run does
 * nothing.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;

/**
 * Loads the weather of a city when all arguments are set.
 */
final class WeatherLoadTask implements Runnable {

    final int requestId;
    final String unit;
    final CityInfo city;
    final Context context;

    WeatherLoadTask(CityInfo city, String unit, Context context, int requestId) {
        this.city = city;
        this.unit = unit;
        this.context = context;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        if (city != null && unit != null && context != null && requestId != 0) {
            WeatherLoader.fetchWeather(city, unit, context, requestId);
        }
    }
}
