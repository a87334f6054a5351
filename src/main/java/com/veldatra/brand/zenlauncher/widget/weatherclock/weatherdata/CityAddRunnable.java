/*
 * Runs off the UI thread to load weather for one chosen city: inland mode calls the inland loader
 * with the stored unit, where a missing key counts as "c", and other modes look the city up by
 * name.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

class CityAddRunnable implements Runnable {
	
	private final SearchClickListener listener;
	
	private final CityInfo city;

	CityAddRunnable(SearchClickListener listener,  CityInfo city){
		this.listener = listener;
		this.city = city;
	}
	
	@Override
	public void run() {
		if (ServiceMode.inland) {
			WeatherLoader.fetchWeather(city,
					listener.activity.prefs.getString("currentnumbercityunit", "c"),
					listener.activity,1);
		} else {
			CityNameWeatherService.fetchCityWeather(
					listener.activity, city.getCityName(),1);
		}
	}

}
