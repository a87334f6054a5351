/*
 * Does the search-as-you-type filtering for the city list. performFiltering runs on the Filter's
 * worker thread and builds a CityInfo list, either from the inland network search or from a LIKE
 * query on the local city table. publishResults then swaps that list into the adapter and redraws
 * it. When inland mode has no network, the toast is posted to the UI thread through the activity's
 * shared toast field.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import com.veldatra.brand.zenlauncher.R;

import android.database.Cursor;
import android.widget.Filter;
import android.widget.Toast;

import com.veldatra.zenlauncher.common.StringResources;

import java.util.ArrayList;
import java.util.List;

class CityFilter extends Filter {

	
	final CityListAdapter adapter;
	
    CityFilter(CityListAdapter adapter){
    	this.adapter = adapter;
    }
	
	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
	    FilterResults filterresults = new FilterResults();
		// Null or empty input leaves values null and count 0, so publishResults sets the adapter
		// list to null, which getCount reports as 0.
		if (constraint != null && constraint.length() >= 1) {
			if (ServiceMode.inland) {
				if (CityListStore.hasNetwork(adapter.context)) {
					List<CityInfo> cities = WeatherLoader.searchCities(
							constraint.toString(), adapter.context);
					// An empty inland result also leaves values null rather than an empty list.
					if (cities.size() != 0) {
						filterresults.values = cities;
						filterresults.count = cities.size();
					}
				} else {
					final String localeText = StringResources.getString(
							adapter.context, R.string.internet_connect_failed);
					// The activity's toast is shared with the UI thread, so it is used there.
					adapter.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (null != adapter.activity.toast) {
								adapter.activity.toast.setText(localeText);
							} else {
								adapter.activity.toast = Toast.makeText(
										adapter.context, localeText,
										Toast.LENGTH_SHORT);
							}
							adapter.activity.toast.show();
						}
					});
				}

			} else {
				// search foreign city; quotes are doubled so the input stays inside the SQL literal
				String querystr = "city LIKE '%" + constraint.toString().replace("'", "''") + "%'";
				// For input St' Jo the selection becomes city LIKE '%St'' Jo%', which matches any
				// city name containing that text.
				Cursor cursor = adapter.activity.queryCities(CityInfo.COLUMNS, querystr,
						null, null, adapter.context);
				List<CityInfo> foreignCities = new ArrayList<CityInfo>();
				// The finally block closes the cursor even if reading a row throws.
				try {
					if (null != cursor && cursor.getCount() > 0) {
						while (cursor.moveToNext()) {
							CityInfo cityInfo = new CityInfo();
							cityInfo.setCityName(cursor.getString(cursor.getColumnIndex("city")));
							foreignCities.add(cityInfo);
						}
					}
				} finally {
					if (null != cursor) {
						cursor.close();
					}
				}
				// Foreign mode always returns a list here, possibly empty, unlike inland mode.
				filterresults.values = foreignCities;
				filterresults.count = foreignCities.size();
			}
		}
		return filterresults;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
	    // values can be null (see performFiltering); getCount, getCity and getItemId treat a null
	    // list as empty.
	    adapter.cities = (List<CityInfo>) results.values;
	    adapter.notifyDataSetChanged();
	}

}
