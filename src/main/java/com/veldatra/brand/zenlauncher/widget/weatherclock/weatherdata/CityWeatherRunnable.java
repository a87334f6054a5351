/*
 * Background task that loads weather for one city, by id, name and country, in the unit the
 * activity holds, using request code 5.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

class CityWeatherRunnable implements Runnable {
    final CityRefreshListener owner;
    final String cityId;
    final String cityName;
    final String country;

    CityWeatherRunnable(CityRefreshListener owner, String cityId, String cityName, String country) {
        this.owner = owner;
        this.cityId = cityId;
        this.cityName = cityName;
        this.country = country;
    }

    @Override
    public void run() {
        // temperatureUnit is read here, after CityRefreshListener has set it before queuing this
        // task.
        WeatherLoader.load(new CityInfo(cityId, cityName, country), owner.activity.temperatureUnit,
                owner.activity, 5);
    }
}
