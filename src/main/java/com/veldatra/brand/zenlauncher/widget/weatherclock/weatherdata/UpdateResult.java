package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

/**
 * Outcome of an update. WeatherRefresher.updateStatus starts at WEBSERVICE_ERROR.
 */
public enum UpdateResult
  {
    UPDATE_SUCCES,
    WEBSERVICE_ERROR;

}
