/*
 * Background refresh for the stored city, using request code 2. In inland mode it needs the stored
 * city id and loads by id, name, country and the stored unit. Otherwise it fetches by city name
 * alone.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

class RefreshRunnable implements Runnable {
    final RefreshClickListener owner;
    final String cityName;

    RefreshRunnable(RefreshClickListener owner, String cityName) {
        this.owner = owner;
        this.cityName = cityName;
    }

    @Override
    public void run() {
        if (ServiceMode.inland) {
            // Only the id is checked; the stored country may still be null when passed on.
            String cityId = owner.activity.prefs.getString("currentnumbercityid", null);
            if (cityId != null) {
                WeatherLoader.load(
                        new CityInfo(cityId, cityName, owner.activity.prefs.getString(
                                "currentnumbercitycountry", null)),
                        owner.activity.prefs.getString("currentnumbercityunit", "c"),
                        owner.activity, 2);
            } else {
                // Nothing to load by: code 5 hides the loading dialog and shows the failure.
                WeatherLoader.post(2, 5, null);
            }
        } else {
            // This path needs neither the id nor the unit.
            CityNameWeatherService.fetchCityWeather(owner.activity, cityName,
                    2);
        }
    }

}
