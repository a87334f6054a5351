/*
 * Serializable holder for a city's id, name and country. Instances travel inside Bundles and lists
 * between the search screen, its handler and the stored city lists.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import java.io.Serializable;

public class CityInfo implements Serializable {

    public static final String[] COLUMNS = { "city" };

    private String cityId;
    private String cityName;
    private String country;

    /**
     * Leaves all three fields null. SearchResultHandler fills only the name on such instances.
     */
    public CityInfo() {
    }

    public CityInfo(String cityId, String cityName, String country) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.country = country;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String toString() {
        // Joins name and country with a comma, so a city with only a name set prints as
        // "Paris,null".
        return this.cityName + "," + this.country;
    }
}
