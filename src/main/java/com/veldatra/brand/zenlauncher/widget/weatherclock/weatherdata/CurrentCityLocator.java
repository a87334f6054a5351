/*
 * When run, searches cities for the query, takes the first match and fetches its weather. It saves
 * that weather and writes the city both as the current city and as the located city in default
 * SharedPreferences. The search is skipped when a current city name is already stored and
 * "isOrNotShowLocation" is false. SearchResultHandler clears that flag after a foreign search once
 * a location has succeeded.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.veldatra.brand.zenlauncher.Launcher;

import java.util.List;

final class CurrentCityLocator implements Runnable {

    final String query;
    final Context context;

    CurrentCityLocator(Context context, String query) {
        this.context = context;
        this.query = query;
    }

    @Override
    public void run() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String currentCityName = preferences.getString("currentnumbercityname", "");

        // Searches when no current name is stored or when the flag is true. The flag defaults to
        // true, so with no stored preferences the search always runs.
        if (currentCityName == null || currentCityName.length() == 0 || preferences.getBoolean("isOrNotShowLocation", true)) {

            // The search uses Launcher.getInstance() rather than this.context.
            List cityInfos = WeatherLoader
                    .searchCities(query, Launcher.getInstance());

            // An empty result leaves all preferences unchanged.
            if (!cityInfos.isEmpty()) {

                CityInfo info = (CityInfo) cityInfos.get(0);

                // The fetch result goes straight into saveWeatherInfo, using the stored unit or
                // "c".
                CityListStore.saveWeatherInfo(preferences, WeatherLoader.fetchWeather(info,
                        preferences.getString("currentnumbercityunit", "c"), this.context, 4));

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("currentnumbercityname", info.getCityName());
                editor.putString("currentnumbercityid", info.getCityId());
                editor.putString("currentnumbercitycountry", info.getCountry());

                // The same city is also kept under separate locate* keys, apart from the
                // current-city keys.
                editor.putString("locateCityid", info.getCityId());
                editor.putString("locateCityname", info.getCityName());
                editor.putString("locateCountry", info.getCountry());
                // SearchResultHandler reads this flag when a foreign search succeeds.
                editor.putBoolean("isOrNotLocationSuccess", true);
                editor.commit();
            }

        }else{

            // Only logs when a current city is kept.
            Log.i("currentCityName", "currentCityName:  " + currentCityName);
        }

    }
}
