/*
 * On click, opens the search intent held by the weather curve activity and slides the screens from
 * the bottom; overridePendingTransition must directly follow startActivity to apply.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import com.veldatra.brand.zenlauncher.R;

import android.view.View;

class WeatherCurveClickListener implements View.OnClickListener {
	
	private final WeatherCurveActivity activity;

	WeatherCurveClickListener(WeatherCurveActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(activity.searchIntent);
		activity.overridePendingTransition(R.anim.activity_in_from_bottom,
				R.anim.activity_out_to_bottom);
	}

}
