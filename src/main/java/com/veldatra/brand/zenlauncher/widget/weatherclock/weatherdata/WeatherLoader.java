/*
 * Fetches weather for the online-id path and reports each outcome through the message loop. load
 * queues fetchWeather on BackgroundExecutor; fetchWeather fetches with get, converts the answer
 * with toForeignEntity and sorts the outcome into an internal status. It then turns the request id
 * and status into a message code and posts it with post/handlerFor to whichever screen's static
 * handler is currently set. searchCities uses the same get but returns its list directly instead
 * of posting.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.veldatra.basecore.util.BackgroundExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * City search and five-day weather by city id from the weather service, for the online-id path
 * (ServiceMode.inland). The service's own address did not survive, so SERVER names one; its
 * answers are:
 * <pre>
 * GET SERVER/cities?q=NAME            [{"id":"..","name":"..","country":".."}, ...]
 * GET SERVER/forecast?id=ID&amp;u=c|f     {"city":"..","code":"31","text":"..",
 *                                      "days":[{"code":"32","text":"..","high":26,"low":18} x5]}
 * GET SERVER/forecast?city=NAME&amp;u=c  the same, found by name (CityNameWeatherService)
 * </pre>
 * A missing city answers 404. Codes are the condition codes of CityListStore (0-47, 3200).
 * Results go as a Message (obj = Bundle) to the handler of the request id: 1 SearcherCityActivity,
 * 2 and 5 WeatherCurveActivity, 4 WeatherMessenger.
 */
public class WeatherLoader {

    static final String SERVER = "http://weather.example.com/";

    /**
     * These internal outcome codes never leave this class; fetchWeather turns them into
     * per-request message codes.
     */
    static final int OK = 0;
    static final int NOT_FOUND = 1;
    static final int NETWORK_ERROR = 2;
    static final int BAD_DATA = 3;

    /** Loads in the background; the result arrives at the handler of requestId. */
    public static void load(CityInfo city, String unit, Context context, int requestId) {
        // The task receives the same arguments and runs on the executor, so the result arrives
        // only through the handler.
        BackgroundExecutor.execute(new WeatherLoadTask(city, unit, context, requestId));
    }

    /**
     * Fetches on the calling thread, posts the result to the handler of requestId and returns the
     * weather, or null when there is none.
     */
    public static WeatherForeignEntity fetchWeather(CityInfo city, String unit, Context context,
            int requestId) {
        int status;
        WeatherForeignEntity entity = null;
        try {
            // The id is URL-encoded, while the unit is appended as given.
            JSONObject json = new JSONObject(get(SERVER + "forecast?id="
                    + URLEncoder.encode(String.valueOf(city.getCityId()), "UTF-8") + "&u=" + unit));
            entity = toForeignEntity(json, city);
            // An answer with fewer than five days yields no entity and is reported the same as a
            // missing city.
            status = entity != null ? OK : NOT_FOUND;
        } catch (FileNotFoundException e) {
            status = NOT_FOUND;
        } catch (IOException e) {
            status = NETWORK_ERROR;
        } catch (JSONException e) {
            // Missing or mistyped JSON fields, for example a day without "high", end here and
            // leave the entity null.
            status = BAD_DATA;
        }
        // The bundle is built even on failure, so the handler always receives the entity key,
        // holding null when there is no weather.
        Bundle bundle = new Bundle();
        switch (requestId) {
            case 1:
                bundle.putSerializable("weathercitysearchforeignentity", entity);
                bundle.putSerializable("returencurrentcity", city);
                // Request 1: success posts what = 4, a network failure posts 6, and a missing city
                // or bad data posts 5.
                post(requestId, status == OK ? 4 : status == NETWORK_ERROR ? 6 : 5, bundle);
                break;
            case 2:
                bundle.putSerializable("weathercurveflushdataforeignentity", entity);
                // Request 2: success posts 7, a network failure 6, a missing city 9, and bad data
                // 5.
                post(requestId, status == OK ? 7 : status == NETWORK_ERROR ? 6
                        : status == NOT_FOUND ? 9 : 5, bundle);
                break;
            case 5:
                bundle.putSerializable("weatherchangecf", entity);
                // Request 5 tells failures apart only from success: every failure posts 8.
                post(requestId, status == OK ? 10 : 8, bundle);
                break;
            case 4:
                bundle.putSerializable("weatherautoupdateflushdataforeignentity", entity);
                // Request 4: success posts 16, a network failure 12, a missing city 15, and bad
                // data 11.
                post(requestId, status == OK ? 16 : status == NETWORK_ERROR ? 12
                        : status == NOT_FOUND ? 15 : 11, bundle);
                break;
            // Other ids post nothing, but the fetched entity is still returned to the caller.
            default:
                break;
        }
        return entity;
    }

    /** Cities whose name matches; empty when none match or the service can't be reached. */
    public static List<CityInfo> searchCities(String query, Context context) {
        List<CityInfo> cities = new ArrayList<CityInfo>();
        try {
            JSONArray array = new JSONArray(get(SERVER + "cities?q="
                    + URLEncoder.encode(query, "UTF-8")));
            for (int i = 0; i < array.length(); i++) {
                JSONObject city = array.getJSONObject(i);
                // A missing "id" or "name" throws and empties the whole list, while "country" is
                // optional and becomes null when absent.
                cities.add(new CityInfo(city.getString("id"), city.getString("name"),
                        city.optString("country", null)));
            }
        } catch (IOException e) {
            // Cities already added are discarded, so a failure on the third item returns an empty
            // list rather than two cities.
            cities.clear();
        } catch (JSONException e) {
            cities.clear();
        }
        return cities;
    }

    /**
     * Each screen sets its static handler while it exists; when it is absent the result is null
     * and post drops the message.
     */
    static Handler handlerFor(int requestId) {
        switch (requestId) {
            case 1:
                return SearcherCityActivity.updateHandler;
            case 2:
            case 5:
                return WeatherCurveActivity.updateHandler;
            case 4:
                return WeatherMessenger.handler;
            default:
                return null;
        }
    }

    static void post(int requestId, int what, Bundle bundle) {
        Handler handler = handlerFor(requestId);
        if (handler != null) {
            // The Bundle becomes msg.obj and the outcome code becomes msg.what.
            handler.sendMessage(handler.obtainMessage(what, bundle));
        }
    }

    /** The body of a 200 answer; FileNotFoundException for 404, IOException for the rest. */
    static String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting and reading each time out after 15 seconds, and a timeout is reported as an
        // IOException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // getResponseCode sends the request and waits for the status.
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new FileNotFoundException(address);
            }
            // Any other status, such as 500, becomes an IOException, which fetchWeather reports as
            // a network error.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + address);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so one newline is appended after every line,
                // including the last.
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } finally {
            // The connection is released on every exit, including the throws above.
            connection.disconnect();
        }
    }

    /** A temperature as the whole number the screens parse. */
    static String degrees(JSONObject day, String key) throws JSONException {
        // Math.round rounds halves upward, so 25.5 gives "26" and -3.5 gives "-3".
        return String.valueOf(Math.round(day.getDouble(key)));
    }

    /**
     * Fills the entity the way its readers take it: top level cityName = city and updateTime =
     * current condition code; per day province = weekday label, updateTime = condition code,
     * region = label key (the code), weatherText = high and temperatureHigh = low.
     */
    static WeatherForeignEntity toForeignEntity(JSONObject json, CityInfo city)
            throws JSONException {
        JSONArray days = json.getJSONArray("days");
        // Fewer than five days gives null, while more than five are accepted and only the first
        // five are used.
        if (days.length() < 5) {
            return null;
        }
        WeatherForeignEntity entity = new WeatherForeignEntity();
        // When the answer has no "city", the name of the CityInfo that was asked for is used.
        entity.setCityName(json.optString("city", city.getCityName()));
        entity.setCountry(city.getCountry());
        entity.setUpdateTime(json.getString("code"));
        // Weekday labels follow the device locale and start from today.
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        List forecasts = new ArrayList();
        for (int i = 0; i < 5; i++) {
            JSONObject day = days.getJSONObject(i);
            WeatherForeignEntity forecast = new WeatherForeignEntity();
            // For example, a fetch made on a Monday labels the five days Mon, Tue, Wed, Thu and
            // Fri, because the calendar advances one day per entry.
            forecast.setProvince(weekday.format(calendar.getTime()));
            forecast.setUpdateTime(day.getString("code"));
            forecast.setRegion(day.getString("code"));
            forecast.setWeatherText(degrees(day, "high"));
            forecast.setTemperatureHigh(degrees(day, "low"));
            forecasts.add(forecast);
            calendar.add(Calendar.DATE, 1);
        }
        entity.setForecasts(forecasts);
        return entity;
    }
}
