/*
 * Entry points that queue a weather refresh for a chosen city or for the current city, leaving all
 * results to the tasks they start.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;

import com.veldatra.basecore.util.BackgroundExecutor;

public class WeatherRefresher {
    /**
     * Starts as WEBSERVICE_ERROR and nothing in this class changes it.
     */
    public static UpdateResult updateStatus = UpdateResult.WEBSERVICE_ERROR;

    /**
     * Both methods queue the work on BackgroundExecutor and return at once, with no result.
     */
    public static void refreshCity(Context context, CityInfo city, String cityTempUnit) {
        // The city, unit and context are handed unchanged to CityWeatherTask.
        BackgroundExecutor.execute(new CityWeatherTask(city, cityTempUnit, context));
    }

    public static void refreshCurrentCity(Context context, String enOrCh) {
        // enOrCh is handed unchanged to CurrentWeatherTask.
        BackgroundExecutor.execute(new CurrentWeatherTask(context, enOrCh));
    }
}
