package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;

/**
 * Loads the weather of a city when all arguments are set.
 */
final class WeatherLoadTask implements Runnable {

    final int requestId;
    final String cityCode;
    final CityInfo weatherProvider;
    final Context context;

    WeatherLoadTask(CityInfo weatherProvider, String cityCode, Context context, int requestId) {
        this.weatherProvider = weatherProvider;
        this.cityCode = cityCode;
        this.context = context;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        if (weatherProvider != null && cityCode != null && context != null && requestId != 0) {
            WeatherLoader.loadCityWeather(weatherProvider, cityCode, context, requestId);
        }
    }
}
