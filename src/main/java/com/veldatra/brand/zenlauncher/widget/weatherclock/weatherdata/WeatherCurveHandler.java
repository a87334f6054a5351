/*
 * Turns message codes from weather loads into UI updates on the weather curve screen. The success
 * codes 4 (inland) and 7 (foreign) rebroadcast the received entity under "weatherdataentity", hide
 * the loading dialog and call pulseCurve. Code 10 first flips the stored temperature unit and the
 * button icon. Code 8 only hides the dialog, and any code not listed is ignored. Every path works
 * through the activity's loadingDialog, toast and prefs fields.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import com.veldatra.brand.zenlauncher.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.veldatra.zenlauncher.common.StringResources;

class WeatherCurveHandler extends Handler {
	
	private final WeatherCurveActivity activity;
	
	WeatherCurveHandler(WeatherCurveActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			// msg.obj must be a non-null Bundle for codes 4, 7 and 10, or the cast or lookup
			// throws.
			Bundle b = (Bundle) msg.obj;
			// getSerializable returns null for a missing key, and that null is still broadcast.
			InlandWeatherData weatherData = (InlandWeatherData) b.getSerializable("weathercurveflushdataentity");
			Intent intent = new Intent();
			intent.setAction("com.iLoong.numberclock.weathercurveflush");
			Bundle bundle = new Bundle();
			bundle.putSerializable("weatherdataentity", weatherData);
			intent.putExtras(bundle);
			activity.sendBroadcast(intent);
			
			// The isShowing check means hideAnimated runs only on a dialog that is open.
			if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hideAnimated();
			}
			
			// pulseCurve also runs when there was no dialog to hide.
			activity.pulseCurve();
			break;
		// Codes 5, 6 and 9 hide the dialog and show the failure.
		case 5:
			if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hideAnimated();
			}
			String localeText = StringResources.getString(activity, R.string.weatherLoadingFailed);
			if (null != activity.toast) {
				activity.toast.setText(localeText);
			} else {
				activity.toast = Toast.makeText(activity, localeText, Toast.LENGTH_SHORT);
			}
			activity.toast.show();
			break;
		case 6:
			if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hideAnimated();
			}
			// localeText was declared under case 5 and is reassigned here, because all cases of a
			// switch share one scope; moving or removing case 5 means moving the declaration.
			localeText = StringResources.getString(activity, R.string.internet_connect_failed);
			if (null != activity.toast) {
				activity.toast.setText(localeText);
			} else {
				activity.toast = Toast.makeText(activity, localeText, Toast.LENGTH_SHORT);
			}
			activity.toast.show();
			break;
		case 9:
			if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hideAnimated();
			}
			localeText = StringResources.getString(activity, R.string.foreign_city_limit);
			if (null != activity.toast) {
				activity.toast.setText(localeText);
			} else {
				activity.toast = Toast.makeText(activity, localeText, Toast.LENGTH_SHORT);
			}
			activity.toast.show();
			break;
		case 7:
			Bundle bfore = (Bundle) msg.obj;
			WeatherForeignEntity foreData = (WeatherForeignEntity) bfore.getSerializable("weathercurveflushdataforeignentity");
			Intent forintent = new Intent();
			forintent.setAction("com.iLoong.numberclock.weathercurveforeignflush");
			Bundle forbundle = new Bundle();
			forbundle.putSerializable("weatherdataentity", foreData);
			forintent.putExtras(forbundle);
			activity.sendBroadcast(forintent);
			
			if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hideAnimated();
			}
			
			activity.pulseCurve();
			break;
			
		// Code 8 closes the dialog without any message.
		case 8:	
			if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hideAnimated();
			}
			break;
		case 10:
			// Code 10 flips the unit: stored "f" becomes "c", and anything else becomes "f". Here
			// a missing key counts as "c".
			if ("f".equals(activity.prefs.getString("currentnumbercityunit", "c"))) {
				activity.unitButton.setImageDrawable(activity.celsiusDrawable);
				// commit writes synchronously, so the new unit is stored before the broadcast
				// below is sent.
				activity.prefs.edit().putString("currentnumbercityunit", "c").commit();
		    }else{
		    	activity.unitButton.setImageDrawable(activity.fahrenheitDrawable);
		    	activity.prefs.edit().putString("currentnumbercityunit", "f").commit();
		    }	
			
			Bundle change = (Bundle) msg.obj;
			// The entity under "weatherchangecf" is sent on as is; this handler converts no
			// temperatures.
			WeatherForeignEntity changeCF = (WeatherForeignEntity) change.getSerializable("weatherchangecf");
			Intent changeintent = new Intent();
			changeintent.setAction("com.iLoong.numberclock.weatherCFflush");
			Bundle changebundle = new Bundle();
			changebundle.putSerializable("weatherdataentity", changeCF);
			changeintent.putExtras(changebundle);
			activity.sendBroadcast(changeintent);
			
			if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hideAnimated();
			}
			activity.pulseCurve();			
			break;
		}
		
	}
	
}
