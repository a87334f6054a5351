/*
 * Passes weather-result broadcasts to the curve screen. Each action's entity is read defensively
 * from "weatherdataentity", checked for the expected class and for exactly five forecast days of
 * the matching day type, and only then handed to showInlandWeather or showForeignWeather. Anything
 * else is dropped without a trace, so a malformed broadcast never reaches the activity.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

class WeatherCurveReceiver extends BroadcastReceiver {
    /**
     * The screen that receives the checked data; it is fixed when the receiver is created.
     */
    final WeatherCurveActivity activity;

    WeatherCurveReceiver(WeatherCurveActivity act) {
        activity = act;
    }

    /**
     * Any RuntimeException thrown while reading the extra is treated the same as a missing entity.
     */
    private static Serializable readEntity(Intent intent) {
        try {
            return intent.getSerializableExtra("weatherdataentity");
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Accepts only a list of exactly five items that are all of the given type. A list of four, or
     * five items with one null, returns false, because isInstance(null) is false.
     */
    private static boolean hasForecasts(List<?> forecasts, Class<?> type) {
        if (forecasts == null || forecasts.size() != 5) {
            return false;
        }
        for (Object item : forecasts) {
            if (!type.isInstance(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action is ignored.
        if (action == null) {
            return;
        }
        // A search result and the flush actions below are handled the same way: both are shown
        // only when the payload is a complete InlandWeatherData.
        if (action.equals("com.iLoong.numberclock.inlandsearch")) {
            Serializable entity = readEntity(intent);
            if (entity instanceof InlandWeatherData) {
                InlandWeatherData inlandWeatherData = (InlandWeatherData) entity;
                if (hasForecasts(inlandWeatherData.getForecasts(), InlandForecastDay.class)) {
                    activity.showInlandWeather(context, inlandWeatherData);
                }
            }
        } else if (action.equals("com.iLoong.numberclock.weathercurveflush")
                || (action.equals("com.iLoong.numberclock.weatherwidgetflush"))
                || (action.equals("com.cooee.numberweather.data.action.UPDATE_RESULT"))) {
            Serializable entity = readEntity(intent);
            if (entity instanceof InlandWeatherData) {
                InlandWeatherData inlandWeatherData = (InlandWeatherData) entity;
                if (hasForecasts(inlandWeatherData.getForecasts(), InlandForecastDay.class)) {
                    activity.showInlandWeather(context, inlandWeatherData);
                }
            }

        } else if (action.equals("com.iLoong.numberclock.foreignsearch")) {
            Serializable entity = readEntity(intent);
            if (entity instanceof WeatherForeignEntity) {
                WeatherForeignEntity weatherForeignEntity = (WeatherForeignEntity) entity;
                // Foreign day entries are themselves WeatherForeignEntity objects, so that class
                // is checked for both the payload and its days.
                if (hasForecasts(weatherForeignEntity.getForecasts(), WeatherForeignEntity.class)) {
                    activity.showForeignWeather(context, weatherForeignEntity);
                }
            }
        } else if (action.equals("com.iLoong.numberclock.weathercurveforeignflush")
                || action.equals("com.iLoong.numberclock.weatherwidgetforeignflush")
                || action.equals("com.cooee.numberweather.data.action.UPDATE_RESULT_FOREIGN")
                || action.equals("com.iLoong.numberclock.weatherCFflush")) {
            Serializable entity = readEntity(intent);
            if (entity instanceof WeatherForeignEntity) {
                WeatherForeignEntity weatherForeignEntity = (WeatherForeignEntity) entity;
                if (hasForecasts(weatherForeignEntity.getForecasts(), WeatherForeignEntity.class)) {
                    activity.showForeignWeather(context, weatherForeignEntity);
                }
            }

        }

    }
}
