/*
 * Keeps the clock's weather views current from two kinds of broadcast. Time broadcasts show the
 * stored weather again for the active mode. Weather-result broadcasts carry a new entity in the
 * extra "weatherdataentity", which is shown and then saved. Every path ends in
 * WeatherUpdater.updateWeather and reads or writes the preferences held by that updater, so the
 * receiver needs an updater whose prefs are already set. When ServiceMode.inland is true the code
 * uses WeatherForeignEntity storage and the "numberweatherstate" flag; when it is false it uses
 * InlandWeatherData and "inlandnumberweatherstate".
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

class ClockWeatherReceiver extends BroadcastReceiver {

    /**
     * The updater whose views are refreshed and whose preferences hold the stored weather; it
     * stays the same for the receiver's life.
     */
    final WeatherUpdater widget;

    ClockWeatherReceiver(WeatherUpdater widget) {
        super();
        this.widget = widget;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // ACTION_TIME_TICK arrives once a minute, so each hour-and-minute check below matches at
        // most one tick per day. The date, time and time-zone changes show the stored weather
        // again at once.
        if (action.equals(Intent.ACTION_TIME_TICK)
                || action.equals(Intent.ACTION_DATE_CHANGED)
                || action.equals(Intent.ACTION_TIME_CHANGED)
                || action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
            // The hour and minute are read in the device's current time zone, so after a time-zone
            // change the checks below use the new local time.
            Calendar cal = Calendar.getInstance();

            int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            if (ServiceMode.inland) {
                // Nothing is shown until a foreign result has been stored with this flag set;
                // while the flag is false, the tick is ignored.
                if (widget.prefs.getBoolean("numberweatherstate", false)) {
                    WeatherForeignEntity entity = CityListStore
                            .loadForeignWeather(widget.prefs);

                    // Exactly five forecast days are required, which also keeps get(1) in range. A
                    // missing or shorter list leaves the views as they are.
                    if (entity != null && entity.getForecasts() != null
                            && entity.getForecasts().size() == 5) {
                        // At midnight the next day's forecast becomes today's
                        if (hour_of_day == 18 && minute == 0) {
                            // The top-level update time is passed as the condition code, and the
                            // day's weatherText and temperatureHigh fill the high and low slots.
                            // This is the same layout WeatherLoader.toForeignEntity writes.
                            widget.updateWeather(entity.getCityName(),
                                    entity.getUpdateTime(),
                                    ((WeatherForeignEntity) entity
                                            .getForecasts().get(0))
                                            .getWeatherText(),
                                    ((WeatherForeignEntity) entity
                                            .getForecasts().get(0))
                                            .getTemperatureHigh());
                        } else if (hour_of_day == 0 && minute == 0) {
                            // At 00:00 the second day's values are shown. For example, a tick at
                            // 00:00 with days [Mon, Tue, ...] stored shows Tue's high and low. The
                            // next tick at 00:01 goes back to get(0) until new data is stored.
                            widget.updateWeather(entity.getCityName(),
                                    entity.getUpdateTime(),
                                    ((WeatherForeignEntity) entity
                                            .getForecasts().get(1))
                                            .getWeatherText(),
                                    ((WeatherForeignEntity) entity
                                            .getForecasts().get(1))
                                            .getTemperatureHigh());
                        } else {
                            // Any other minute shows the first day, so a date, time or zone change
                            // re-applies the stored weather straight away.
                            widget.updateWeather(entity.getCityName(),
                                    entity.getUpdateTime(),
                                    ((WeatherForeignEntity) entity
                                            .getForecasts().get(0))
                                            .getWeatherText(),
                                    ((WeatherForeignEntity) entity
                                            .getForecasts().get(0))
                                            .getTemperatureHigh());
                        }
                    }

                }
            } else {
                // The inland path uses its own flag and storage and updates the views only on the
                // 18:00 and 00:00 ticks. At any other minute, and on the date, time and zone
                // broadcasts, it leaves the views unchanged.
                if (widget.prefs.getBoolean("inlandnumberweatherstate", false)) {
                    InlandWeatherData entity = CityListStore
                            .loadInlandWeather(widget.prefs);

                    if (entity != null && entity.getForecasts() != null
                            && entity.getForecasts().size() == 5) {
                        if (hour_of_day == 18 && minute == 0) {
                            // Passes the data's city and condition, then the first day's getLow
                            // and getCity values as the high and low arguments.
                            widget.updateWeather(entity.getCity(),
                                    entity.getCondition(),
                                    ((InlandForecastDay) entity.getForecasts()
                                            .get(0)).getLow(),
                                    ((InlandForecastDay) entity.getForecasts()
                                            .get(0)).getCity());
                        } else if (hour_of_day == 0 && minute == 0) {
                            widget.updateWeather(entity.getCity(),
                                    entity.getCondition(),
                                    ((InlandForecastDay) entity.getForecasts()
                                            .get(1)).getLow(),
                                    ((InlandForecastDay) entity.getForecasts()
                                            .get(1)).getCity());
                        }
                    }

                }
            }
        } else if (action.equals("com.iLoong.numberclock.inlandsearch")
                || action.equals("com.iLoong.numberclock.weathercurveflush")
                || action.equals("com.iLoong.numberclock.weatherwidgetflush")
                || action.equals("com.cooee.numberweather.data.action.UPDATE_RESULT")) {
            // The extras bundle is read without a null check, and its "weatherdataentity" value is
            // cast to InlandWeatherData.
            InlandWeatherData result = (InlandWeatherData) intent.getExtras()
                    .getSerializable("weatherdataentity");

            if (result != null && result.getForecasts() != null
                    && result.getForecasts().size() == 5) {
                // The result is shown at once from its first day, with the same argument layout as
                // the time-tick path.
                widget.updateWeather(result.getCity(), result.getCondition(),
                        ((InlandForecastDay) result.getForecasts().get(0))
                                .getLow(),
                        ((InlandForecastDay) result.getForecasts().get(0))
                                .getCity());
                // The result is saved only when it has five days, so the time-tick path and
                // showStoredWeather always read back a complete entity.
                CityListStore.saveInlandWeather(widget.prefs, result);
            }
        } else if (action.equals("com.iLoong.numberclock.foreignsearch")
                || action.equals("com.iLoong.numberclock.weathercurveforeignflush")
                || action.equals("com.iLoong.numberclock.weatherwidgetforeignflush")
                || action.equals("com.cooee.numberweather.data.action.UPDATE_RESULT_FOREIGN")
                || action.equals("com.iLoong.numberclock.weatherCFflush")) {
            // The foreign actions carry a WeatherForeignEntity under the same extra key as the
            // inland ones.
            WeatherForeignEntity result = (WeatherForeignEntity) intent
                    .getExtras().getSerializable("weatherdataentity");
            if (result != null && result.getForecasts() != null
                    && result.getForecasts().size() == 5) {
                widget.updateWeather(
                        result.getCityName(),
                        result.getUpdateTime(),
                        ((WeatherForeignEntity) result.getForecasts().get(0))
                                .getWeatherText(),
                        ((WeatherForeignEntity) result.getForecasts().get(0))
                                .getTemperatureHigh());
                // Saved as the foreign weather only after it has been shown, so later ticks show
                // this city until another result replaces it.
                CityListStore.saveForeignWeather(widget.prefs, result);
            }
        }
    }
}
