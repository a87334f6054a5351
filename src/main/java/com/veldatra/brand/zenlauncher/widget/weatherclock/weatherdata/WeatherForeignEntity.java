/*
 * Carries one foreign city's weather as plain strings plus a raw forecast list. It moves between
 * components through Java serialization inside Bundles and broadcast intents, as in
 * WeatherCurveHandler and WeatherMessageHandler.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * changing fields changes it.
 */
public class WeatherForeignEntity implements Serializable{

	/**
	 * Temperatures are kept as text, so this class applies no unit or parsing.
	 */
	private String temperatureHigh;
	private String temperatureLow;
	private String province;
	private String cityName;
	private String region;
	private String country;
	private String updateTime;
	private String weatherText;
	private String windInfo;
	/**
	 * Raw List; WeatherMessageHandler accepts an automatic update only when it holds exactly five
	 * entries, and its elements must also be Serializable for the entity to be written.
	 */
	private List forecasts;
	
	public String getWindInfo() {
		return windInfo;
	}
	public void setWindInfo(String windInfo) {
		this.windInfo = windInfo;
	}
	public void setForecasts(List forecasts) {
		this.forecasts = forecasts;
	}
    public String getTemperatureLow() {
		return temperatureLow;
	}
	public void setTemperatureLow(String temperatureLow) {
		this.temperatureLow = temperatureLow;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getRegion() {
		return region;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getWeatherText() {
		return weatherText;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getTemperatureHigh() {
		return temperatureHigh;
	}
	public void setWeatherText(String weatherText) {
		this.weatherText = weatherText;
	}
	public List getForecasts() {
		return forecasts;
	}
	public void setTemperatureHigh(String temperatureHigh) {
		this.temperatureHigh = temperatureHigh;
	}
	
}
