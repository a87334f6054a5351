/*
 * Handles the search button. It checks the typed text and the current filter results, then either
 * starts loading weather for the top match or tells the user why it cannot. For the top match it
 * shows a loading dialog and hands a CityAddRunnable to BackgroundExecutor. Every message reuses
 * the activity's single toast field and creates it on first use. When the list is empty, the
 * adapter is replaced by a one-row list whose only entry is the warning text.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import com.veldatra.brand.zenlauncher.R;

import android.view.View;
import android.widget.Toast;

import com.veldatra.basecore.util.BackgroundExecutor;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

class SearchClickListener implements View.OnClickListener {
	
	final SearcherCityActivity activity;
	
	SearchClickListener(SearcherCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Trimming makes input of only spaces count as empty, which shows the input_locate prompt.
		String cityInput = activity.searchInput.getText().toString().trim();
		if (!"".equals(cityInput)) {
			// This reads whatever the last filter pass left in the adapter; no new search runs
			// here.
			if (activity.cityAdapter.getCount() > 0) {
				if (CityListStore.hasNetwork(activity)) {
					// Only position 0 is loaded, even when several cities match.
					final CityInfo cityInfo = activity.cityAdapter.getCity(0);
					// The dialog is stored on the activity and shown before the background work is
					// queued.
					activity.loadingDialog = new LoadingDialog(activity);
		            activity.loadingDialog.show(true);
		            
					BackgroundExecutor
							.execute(new CityAddRunnable(this, cityInfo));
				} else {
					// Offline with matches: inland mode shows the foreign-city limit text, and
					// other modes show the connection-failure text.
					if (ServiceMode.inland) {
						String localeText = StringResources.getString(activity,
								R.string.foreign_city_limit);
						if (null != activity.toast) {
							activity.toast.setText(localeText);
						} else {
							activity.toast = Toast.makeText(
									activity, localeText, Toast.LENGTH_SHORT);
						}
						activity.toast.show();
					} else {
						String localeText = StringResources
								.getString(activity,
										R.string.internet_connect_failed);
						if (null != activity.toast) {
							activity.toast.setText(localeText);
						} else {
							activity.toast = Toast.makeText(
									activity, localeText, Toast.LENGTH_SHORT);
						}
						activity.toast.show();
					}
				}

			} else {
				if (ServiceMode.inland) {
					String localeText = StringResources.getString(activity,
							R.string.inland_city_limit_in_adapter);
					if (null != activity.toast) {
						activity.toast.setText(localeText);
					} else {
						activity.toast = Toast.makeText(activity,
								localeText, Toast.LENGTH_SHORT);
					}
					activity.toast.show();
					// The placeholder is a CityInfo whose name is the message, so getCount returns
					// 1 until the next filter pass replaces the list.
					List<CityInfo> cities = new ArrayList<CityInfo>();
					CityInfo cityInfo = new CityInfo();
					cityInfo.setCityName(StringResources.getString(
							activity, R.string.inland_city_limit_in_adapter));
					cities.add(cityInfo);
					// The activity field is updated along with the list view, so later clicks and
					// filters read the new adapter.
					activity.cityAdapter = new CityListAdapter(
							activity, activity, cities);
					activity.cityListView.setAdapter(activity.cityAdapter);
				} else {
					String localeText = StringResources.getString(activity,
							R.string.foreign_city_limit_in_adapter);
					if (null != activity.toast) {
						activity.toast.setText(localeText);
					} else {
						activity.toast = Toast.makeText(activity,
								localeText, Toast.LENGTH_SHORT);
					}
					activity.toast.show();
					List<CityInfo> cities = new ArrayList<CityInfo>();
					CityInfo cityInfo = new CityInfo();
					cityInfo.setCityName(StringResources.getString(
							activity, R.string.foreign_city_limit_in_adapter));
					cities.add(cityInfo);
					activity.cityAdapter = new CityListAdapter(
							activity, activity, cities);
					activity.cityListView.setAdapter(activity.cityAdapter);
				}
			
			}
		} else {
			String localeText = StringResources.getString(activity,
					R.string.input_locate);
			if (null != activity.toast) {
				activity.toast.setText(localeText);
			} else {
				activity.toast = Toast.makeText(activity, localeText,
						Toast.LENGTH_SHORT);
			}
			activity.toast.show();
		}// end else
		
	}	// end onClick method
	
}
