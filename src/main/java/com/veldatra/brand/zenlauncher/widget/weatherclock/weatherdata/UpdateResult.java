package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

/**
 * Outcome of an update. WeatherUpdater2.updateStatus starts at WEBSERVICE_ERROR.
 */
public enum UpdateResult
  {
    UPDATE_SUCCES,
    WEBSERVICE_ERROR;

}
