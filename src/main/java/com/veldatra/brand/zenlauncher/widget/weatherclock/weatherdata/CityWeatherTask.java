/*
 * Runnable that fetches one city's weather in the given unit through WeatherLoader, passing 4 as
 * the last argument where CityClickTask passes 1.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;

final class CityWeatherTask implements Runnable {

    final CityInfo city;
    final String unit;
    final Context context;

    CityWeatherTask(CityInfo city, String unit, Context context) {
        this.city = city;
        this.unit = unit;
        this.context = context;
    }

    @Override
    public void run() {
        WeatherLoader.fetchWeather(this.city, this.unit, this.context, 4);
    }
}
