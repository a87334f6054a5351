/*
 * Handles a tap on the temperature-unit button. It first checks that the network is up and that a
 * current city is stored. It then sets the activity's temperatureUnit to the opposite of the
 * stored unit, shows a loading dialog and hands a CityWeatherRunnable to BackgroundExecutor. Every
 * early exit reports through the activity's shared Toast and starts no dialog.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.view.View;
import android.widget.Toast;

import com.veldatra.basecore.util.BackgroundExecutor;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

class CityRefreshListener implements View.OnClickListener {
    final WeatherCurveActivity activity;

    CityRefreshListener(final WeatherCurveActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // With no network it only shows a message, so no loading dialog is ever left open.
        if (!CityListStore.isNetworkAvailable(activity)) {
            String text = StringResources.getString(activity, 2131427480);
            if (activity.toast != null) {
                activity.toast.setText(text);
            } else {
                activity.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            }
            activity.toast.show();
            return;
        }
        String cityName = activity.prefs.getString("currentnumbercityname", null);
        String cityId = activity.prefs.getString("currentnumbercityid", null);
        String cityCountry = activity.prefs.getString("currentnumbercitycountry", null);
        // Name, id and country are all needed to build the CityInfo, so if any one is missing the
        // tap ends here with a message.
        if (cityName == null || cityId == null || cityCountry == null) {
            String text = StringResources.getString(activity, 2131427490);
            if (activity.toast != null) {
                activity.toast.setText(text);
            } else {
                activity.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            }
            activity.toast.show();
            return;
        }
        // 转换温度单位
        String unit = activity.prefs.getString("currentnumbercityunit", "c");
        // A stored "f" yields "c", and anything else yields "f", including the default "c" and an
        // unknown value.
        if ("f".equals(unit)) {
            activity.temperatureUnit = "c";
        } else {
            activity.temperatureUnit = "f";
        }
        // Each tap replaces the activity's dialog field, so onPause dismisses only the most recent
        // one.
        activity.loadingDialog = new LoadingDialog(activity);
        activity.loadingDialog.show(true);
        BackgroundExecutor.execute(new CityWeatherRunnable(this, cityId, cityName, cityCountry));
    }
}
