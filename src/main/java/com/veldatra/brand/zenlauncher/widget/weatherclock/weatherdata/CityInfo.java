package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import java.io.Serializable;

/**
 * City record. It is Serializable so it can travel in a Bundle, where SearchResultHandler reads it
 * back with getSerializable.
 */
public class CityInfo implements Serializable {

    public static final String[] COLUMNS = { "city" };

    private String cityId;
    private String cityName;
    private String country;

    public CityInfo() {
    }

    public CityInfo(String paramString1, String paramString2, String paramString3) {
        this.cityId = paramString1;
        this.cityName = paramString2;
        this.country = paramString3;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String paramString) {
        this.cityId = paramString;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String paramString) {
        this.cityName = paramString;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String paramString) {
        this.country = paramString;
    }

    @Override
    public String toString() {
        // Joins name and country with a comma, e.g. "Oslo,Norway". A null field prints as "null".
        return this.cityName + "," + this.country;
    }
}
