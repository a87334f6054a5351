/*
 * Serializable snapshot of one city's current weather plus a list of forecast days. Only city,
 * condition, tempH, tempL and the forecast list can be read back. The other fields are written
 * through setters and never read here. WeatherCurveActivity uses an instance only when its
 * forecast list holds exactly five entries.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import java.io.Serializable;
import java.util.ArrayList;

public class InlandWeatherData implements Serializable {

    /**
     * Seventeen column names, listed separately from the fields below.
     */
    public final static String[] COLUMNS = new String[] {
            "updateMilis", "city", "postalCode", "forecastDate", "condition", "tempF",
            "tempC", "humidity", "icon", "windCondition", "lastUpdateTime", "isConfigured",
            "lunarcalendar", "ultravioletray", "weathertime", "tempH", "tempL"
    };
    private Integer updateMilis;
    private String city;// 城市名
    private String postalCode;
    private String condition;// 天气
    private String humidity;// 湿度
    private String icon;
    private String tempL;// 温度最小值
    private String tempH;// 温度最大值
    private String weatherTime;

    /**
     * Raw list whose elements WeatherCurveActivity casts to InlandForecastDay. It starts empty
     * rather than null, but setForecasts can replace it with null, and the activity's checks treat
     * null as no data.
     */
    private ArrayList forecasts = new ArrayList();// 五天天气

    public ArrayList getForecasts() {
        return forecasts;
    }

    public void setUpdateMilis(Integer updateMilis) {
        this.updateMilis = updateMilis;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setForecasts(ArrayList forecasts) {
        this.forecasts = forecasts;
    }

    public String getCity() {
        return city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getTempH() {
        return tempH;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getTempL() {
        return tempL;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTempH(String tempH) {
        this.tempH = tempH;
    }

    public void setWeatherTime(String weatherTime) {
        this.weatherTime = weatherTime;
    }

    public void setTempL(String tempL) {
        this.tempL = tempL;
    }

}
