/*
 * Handles a tap on the refresh button. It animates the button, and if a current city name is
 * stored it shows a loading dialog and runs a RefreshRunnable for that name on BackgroundExecutor.
 * Otherwise it shows a message through the activity's shared Toast.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.view.View;
import android.widget.Toast;

import com.veldatra.basecore.util.BackgroundExecutor;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

class RefreshClickListener implements View.OnClickListener {
    final WeatherCurveActivity activity;

    RefreshClickListener(final WeatherCurveActivity curve) {
        activity = curve;
    }

    @Override
    public void onClick(View v) {
        // The animation starts before the city check, so it plays even when nothing will be
        // loaded.
        CityListStore.animateRefreshButton(activity.refreshButton);
        String cityName = activity.prefs.getString("currentnumbercityname", null);
        if (cityName != null) {
            activity.loadingDialog = new LoadingDialog(activity);
            activity.loadingDialog.show(false);
            BackgroundExecutor.execute(new RefreshRunnable(this, cityName));
        } else {
            String text = StringResources.getString(activity,
                    2131427489);
            // Reusing one Toast through setText updates the message in place instead of queuing
            // another.
            if (activity.toast != null) {
                activity.toast.setText(text);
            } else {
                activity.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            }
            activity.toast.show();
        }
    }
}
