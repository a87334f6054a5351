/*
 * Fetches a city's forecast by name and reports it through WeatherLoader's posting path.
 * fetchCityWeather builds the request URL, blocks on WeatherLoader.get and converts the JSON with
 * toInlandData. It then maps the outcome to a status and posts a bundle whose key and message code
 * depend on the request id. toInlandData needs at least five days and reads only the first five.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Weather by city name, in degrees Celsius, for the by-name path (ServiceMode.inland false). It
 * asks WeatherLoader's service for the city by name and builds InlandWeatherData; results go to
 * the handler of the request id as WeatherLoader's do.
 */
public class CityNameWeatherService {

    public static void fetchCityWeather(Context context, String cityName, int requestId) {
        int status;
        InlandWeatherData data = null;
        try {
            // The city name is URL-encoded, so spaces and non-ASCII letters survive the query
            // string.
            JSONObject json = new JSONObject(WeatherLoader.get(WeatherLoader.SERVER
                    + "forecast?city=" + URLEncoder.encode(cityName, "UTF-8") + "&u=c"));
            data = toInlandData(json, cityName);
            status = data != null ? WeatherLoader.OK : WeatherLoader.NOT_FOUND;
        } catch (FileNotFoundException e) {
            status = WeatherLoader.NOT_FOUND;
        } catch (IOException e) {
            status = WeatherLoader.NETWORK_ERROR;
        } catch (JSONException e) {
            status = WeatherLoader.BAD_DATA;
        }
        boolean ok = status == WeatherLoader.OK;
        boolean network = status == WeatherLoader.NETWORK_ERROR;
        Bundle bundle = new Bundle();
        // Request 1 posts 1, 2 or 3, request 2 posts 4, 5 or 6, and request 4 posts 10, 8 or 9,
        // each for success, other failure and network failure in that order. Any other id posts
        // nothing.
        switch (requestId) {
            case 1:
                // data is null on any failure, so the bundle then carries null under this key.
                bundle.putSerializable("weathercitysearchentity", data);
                WeatherLoader.post(requestId, ok ? 1 : network ? 3 : 2, bundle);
                break;
            case 2:
                bundle.putSerializable("weathercurveflushdataentity", data);
                WeatherLoader.post(requestId, ok ? 4 : network ? 6 : 5, bundle);
                break;
            case 4:
                bundle.putSerializable("weatherautoupdateflushdataentity", data);
                WeatherLoader.post(requestId, ok ? 10 : network ? 9 : 8, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the data the way its readers take it: city, condition = current condition word; per
     * day high = condition word, low = high temperature, city = low temperature and dayId =
     * weekday (1 Monday to 7 Sunday).
     */
    static InlandWeatherData toInlandData(JSONObject json, String cityName) throws JSONException {
        JSONArray days = json.getJSONArray("days");
        // Fewer than five days yields null rather than a partial forecast, and the caller reports
        // that as NOT_FOUND.
        if (days.length() < 5) {
            return null;
        }
        InlandWeatherData data = new InlandWeatherData();
        data.setCity(json.optString("city", cityName));
        // The fallback code is read eagerly, so a missing code throws JSONException, reported as
        // BAD_DATA, even when text exists.
        data.setCondition(json.optString("text", json.getString("code")));
        Calendar calendar = Calendar.getInstance();
        ArrayList forecasts = new ArrayList();
        for (int i = 0; i < 5; i++) {
            JSONObject day = days.getJSONObject(i);
            InlandForecastDay forecast = new InlandForecastDay();
            forecast.setHigh(day.optString("text", day.getString("code")));
            forecast.setLow(WeatherLoader.degrees(day, "high"));
            forecast.setCity(WeatherLoader.degrees(day, "low"));
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar counts Sunday as 1 through Saturday as 7; this turns that into Monday 1
            // through Sunday 7, so Saturday (7) becomes 6 and Sunday (1) becomes 7.
            forecast.setDayId(weekday == Calendar.SUNDAY ? 7 : weekday - 1);
            forecasts.add(forecast);
            // Days are labelled from today onwards, one per forecast entry; no date is read from
            // the JSON.
            calendar.add(Calendar.DATE, 1);
        }
        data.setForecasts(forecasts);
        return data;
    }
}
