/*
 * Handles a tap on a city row in the city search screen. With a network connection, the inland
 * "Location" row shows a notice, resets LocationTracker and returns to Launcher. Any other row
 * opens a loading dialog and hands the city to a CityClickTask on the background executor. Without
 * a network it shows one of two failure toasts, chosen by ServiceMode.inland. Every toast reuses
 * the activity's single toast field, so a new message replaces the text of the current one instead
 * of stacking toasts.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.basecore.util.BackgroundExecutor;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

class CityClickListener implements AdapterView.OnItemClickListener {
	/**
	 * This listener and its CityClickTask read and replace the activity's toast, loadingDialog and
	 * prefs fields.
	 */
	final SearcherCityActivity activity;

	CityClickListener( SearcherCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The network check comes first, and every branch below depends on it.
		if (CityListStore.isNetworkAvailable(this.activity)) {
			CityInfo currentCity = (CityInfo) adapter.getItemAtPosition(position);
            // The "Location" row is special only in inland mode. In foreign mode a row with that
            // name goes to the else branch and is fetched like any other city.
            if(("Location".equals(currentCity.getCityName())) && (ServiceMode.inland)){
               String locatingText = StringResources.getString(activity, R.string.sixty_min_update);
                if (activity.toast != null) {
                    activity.toast.setText(locatingText);
                } else {
                    activity.toast = Toast.makeText(activity,
                            locatingText, Toast.LENGTH_SHORT);
                }
                activity.toast.show();
                LocationTracker.reset();

                Intent intent = new Intent(this.activity, Launcher.class);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.go_in, R.anim.go_out);
           }else{

               // The dialog is created before the task is queued so that SearchResultHandler finds
               // it in loadingDialog and can close it when a result message arrives.
               this.activity.loadingDialog = new LoadingDialog(this.activity);
               this.activity.loadingDialog.show(true);

               BackgroundExecutor.execute(new CityClickTask(this, currentCity));
           }
		} else if(!(ServiceMode.inland)){
			String connectFail = StringResources.getString(activity, R.string.connect_fail);

            if (activity.toast != null) {
                activity.toast.setText(connectFail);
            } else {
                activity.toast = Toast.makeText(activity, connectFail,
                        Toast.LENGTH_SHORT);
            }
            activity.toast.show();
		}else {
            String searchConnectFail = StringResources.getString(activity, R.string.searchConnectFail);

            if (activity.toast != null) {
                activity.toast.setText(searchConnectFail);
            } else {
                activity.toast = Toast.makeText(activity, searchConnectFail,
                        Toast.LENGTH_SHORT);
            }
            activity.toast.show();

        }
	}
}
