/*
 * Owns the clock's weather views and keeps them filled from the stored weather. The constructor
 * makes sure a WeatherMessenger exists for background results, attaches a shared click listener to
 * the three views and shows what is stored. startUpdate registers one ClockWeatherReceiver for
 * both weather and time actions, and stopUpdate unregisters it; the receiver calls back into
 * updateWeather. If no city list has been stored yet, startUpdate starts a location lookup.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.favorite.SpeedyPanelController;
import com.veldatra.brand.zenlauncher.util.AppBroadcasts;
import com.veldatra.zenlauncher.common.StringResources;

/**
 * Drives the clock's weather views: the condition icon, the city name and the temperatures. It
 * shows the stored weather, follows the weather broadcasts and the time through
 * ClockWeatherReceiver while started, and a tap opens the curve screen.
 */
public class WeatherUpdater {

    final Context context;
    /**
     * The default preferences, which ClockWeatherReceiver also reads through this field.
     */
    final SharedPreferences prefs;
    /**
     * Host reads the launcher field, so getTargetView returns null until setLauncher has been
     * called.
     */
    final Host host = new Host();
    View dragView;
    Launcher launcher;

    private final ImageView iconView;
    private final ImageView pointerView;
    private final TextView cityView;
    private final TextView temperatureView;
    /**
     * Non-null exactly while this updater is registered, which stops startUpdate from registering
     * twice.
     */
    private ClockWeatherReceiver receiver;

    public WeatherUpdater(Context context, ImageView icon, ImageView pointer, TextView city,
            TextView temperature) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.iconView = icon;
        this.pointerView = pointer;
        this.cityView = city;
        this.temperatureView = temperature;
        // Views are built on the main thread, where the background results must arrive.
        if (WeatherMessenger.handler == null) {
            // The application context is passed so that the messenger does not hold on to a
            // short-lived context.
            new WeatherMessenger(context.getApplicationContext());
        }
        WeatherWidgetClickListener click = new WeatherWidgetClickListener(this);
        // The three views share one listener and carry distinct tags.
        iconView.setTag("weatherImage");
        cityView.setTag("cityName");
        temperatureView.setTag("tempName");
        iconView.setOnClickListener(click);
        cityView.setOnClickListener(click);
        temperatureView.setOnClickListener(click);
        showStoredWeather();
    }

    public void setLauncher(Launcher launcher) {
        this.launcher = launcher;
    }

    public void startUpdate() {
        if (receiver == null) {
            receiver = new ClockWeatherReceiver(this);
            // Starts from the curve screen's weather actions, so the clock follows the same
            // results, then adds the four time actions.
            IntentFilter filter = WeatherCurveActivity.weatherFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            AppBroadcasts.register(context, receiver, filter);
        }
        showStoredWeather();
        // Without a stored city list, a location lookup starts so that a current city gets set.
        if (!CityListStore.hasCityList(context)) {
            LocationTracker.reset();
        }
    }

    public void stopUpdate() {
        if (receiver != null) {
            // The field is cleared so a later startUpdate registers again.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Shows a city's weather: condition code or word, and the day's high and low. */
    public void updateWeather(String city, String condition, String high, String low) {
        // The unit is always °C unless the ServiceMode.inland mode has "f" stored as the city
        // unit.
        String unit = "°C";
        if (ServiceMode.inland) {
            // The icon is chosen from the condition, using the icon table for the active mode.
            iconView.setImageResource(CityListStore.getForeignDayIconRes(condition));
            unit = "f".equals(prefs.getString("currentnumbercityunit", "c")) ? "°F" : "°C";
        } else {
            iconView.setImageResource(CityListStore.getInlandDayIconRes(condition));
        }
        pointerView.setVisibility(View.VISIBLE);
        cityView.setText(city);
        // Low comes first; for example, low "18" and high "26" in °C show "18~26°C".
        temperatureView.setText(low + "~" + high + unit);
    }

    /** The stored weather, or the not-set text when there is none. */
    void showStoredWeather() {
        // Stored weather is used only when its state flag is true and it has exactly five days;
        // otherwise the not-set display below is shown.
        if (ServiceMode.inland) {
            WeatherForeignEntity entity = prefs.getBoolean("numberweatherstate", false)
                    ? CityListStore.loadForeignWeather(prefs) : null;
            if (entity != null && entity.getForecasts() != null
                    && entity.getForecasts().size() == 5) {
                WeatherForeignEntity today = (WeatherForeignEntity) entity.getForecasts().get(0);
                updateWeather(entity.getCityName(), entity.getUpdateTime(),
                        today.getWeatherText(), today.getTemperatureHigh());
                return;
            }
        } else {
            InlandWeatherData data = prefs.getBoolean("inlandnumberweatherstate", false)
                    ? CityListStore.loadInlandWeather(prefs) : null;
            if (data != null && data.getForecasts() != null && data.getForecasts().size() == 5) {
                InlandForecastDay today = (InlandForecastDay) data.getForecasts().get(0);
                // Same argument layout as ClockWeatherReceiver's inland path: the first day's
                // getLow and getCity fill the high and low slots.
                updateWeather(data.getCity(), data.getCondition(), today.getLow(),
                        today.getCity());
                return;
            }
        }
        // Fallback: the unknown icon, the stored city name or the not-set text, and an empty
        // temperature.
        iconView.setImageResource(R.drawable.smallweather_unknow);
        cityView.setText(prefs.getString("currentnumbercityname", StringResources.getString(
                context, ServiceMode.inland ? R.string.notsetcity_foreign : R.string.notsetcity)));
        temperatureView.setText("");
    }

    /**
     * What a tap asks of the launcher: an open quick-settings slider is closed instead of opening
     * the curve screen, whose drag layer is hidden while the curve shows.
     */
    final class Host {
        /**
         * The host acts as its own slider, so a caller can ask it isOpen and toggle directly.
         */
        Host getSlider() {
            return this;
        }

        boolean isOpen() {
            return SpeedyPanelController.isOpen;
        }

        /**
         * Only closes the panel and marks it closed; it never opens it.
         */
        void toggle() {
            SpeedyPanelController.close();
            SpeedyPanelController.isOpen = false;
        }

        View getTargetView() {
            return launcher != null ? launcher.getDragLayer() : null;
        }
    }
}
