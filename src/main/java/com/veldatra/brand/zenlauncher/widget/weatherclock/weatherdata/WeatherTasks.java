/*
 * Static helpers that hand city-weather and IP-location lookups to BackgroundExecutor and read a
 * city name from a JSON object's "city" field.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;

import com.veldatra.basecore.util.BackgroundExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherTasks {
    public static void fetchWeatherForCity(final Context appContext, final String cityName) {
        BackgroundExecutor.execute(new CurrentCityLocator(appContext, cityName));
    }

    public static void fetchCityByIp(final String ip) {
        BackgroundExecutor.execute(new IpLocationFetcher(ip));
    }

    static String parseCityName(final String cityInfoJsonStr) {
        // Invalid JSON or a missing "city" key is printed and yields the empty string; for
        // {"city":"Paris"} the result is "Paris".
        String city = "";
        try {
            JSONObject jsonObject = new JSONObject(cityInfoJsonStr);
            city = jsonObject.getString("city");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return city;
    }

}
