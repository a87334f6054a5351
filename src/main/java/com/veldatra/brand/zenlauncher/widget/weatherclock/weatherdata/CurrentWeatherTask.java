/*
 * Runnable that fetches a city's weather by name through CityNameWeatherService, passing 4 where
 * CityClickTask passes 1.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;

final class CurrentWeatherTask implements Runnable {
    final Context context;
    final String cityName;

    CurrentWeatherTask(Context context, String cityName) {
        this.context = context;
        this.cityName = cityName;
    }

    @Override
    public void run() {
        CityNameWeatherService.fetchCityWeather(this.context, this.cityName, 4);
    }
}
