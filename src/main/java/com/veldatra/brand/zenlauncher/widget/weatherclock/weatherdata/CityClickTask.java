/*
 * Background work for a tapped city. In inland mode it fetches weather through WeatherLoader with
 * the stored unit, defaulting to "c". Otherwise it asks CityNameWeatherService by city name. Both
 * calls pass 1 as the last argument.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.SharedPreferences;

class CityClickTask implements Runnable {
	final CityClickListener listener;
	final CityInfo city;

	CityClickTask(
			CityClickListener listener, CityInfo city) {
		this.listener = listener;
		this.city = city;

	}

	@Override
	public void run() {
        SharedPreferences preferences;
		// ServiceMode.inland is read when the task runs, not when it was queued.
		if (ServiceMode.inland) {

            preferences = this.listener.activity.prefs;
             WeatherLoader.fetchWeather(this.city, preferences.getString(
					"currentnumbercityunit", "c"), this.listener.activity, 1);

		} else {

            CityNameWeatherService.fetchCityWeather( this.listener.activity,
					this.city.getCityName(), 1);
		}
	}
}
