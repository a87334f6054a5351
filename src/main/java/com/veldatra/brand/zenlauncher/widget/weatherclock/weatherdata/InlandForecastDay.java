/*
 * Serializable holder of one forecast day: a day id plus city, low and high strings.
 * WeatherCurveActivity maps getHigh to day icons and labels and getDayId to weekday images. It
 * parses getLow and getCity as the curve's two integer series.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import java.io.Serializable;

public class InlandForecastDay implements Serializable {
    public final static String[] COLUMNS = new String[] {
            "_id", "city", "dayOfWeek", "low", "hight", "icon", "condition", "postalCode"
    };

    private Integer dayId;
    private String city;
    private String low;
    private String high;

    public Integer getDayId() {
        return dayId;
    }

    public void setDayId(Integer dayId) {
        this.dayId = dayId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getLow() {
        return low;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getHigh() {
        return high;
    }
}
