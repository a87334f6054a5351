/*
 * Receives weather results for the widget and turns each message code into a broadcast carrying
 * the received entity, a toast, or both. Codes 7 and 13 forward inland and foreign widget
 * refreshes. Codes 10 and 16 forward automatic updates only after checking for five forecasts, and
 * record the outcome in WeatherRefresher.updateStatus. The other listed codes choose a failure
 * text. The toast lives on the owning WeatherMessenger, so each message reuses one Toast object.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import com.veldatra.brand.zenlauncher.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.veldatra.zenlauncher.common.StringResources;

/**
 * Handles weather data messages: broadcasts received data and shows status toasts.
 */
class WeatherMessageHandler extends Handler{

	/**
	 * Holds the shared toast field, which every status message here reads and writes.
	 */
	private final WeatherMessenger owner;
	/**
	 * Used for broadcasts, toasts and string lookups.
	 */
	private final Context context;

	WeatherMessageHandler(WeatherMessenger owner, Context context){
		this.owner = owner;
		this.context =  context;
	}
    
	@Override
	public void handleMessage(Message msg) {
		// A code not listed, such as 14, passes through with no effect.
		switch (msg.what) {
		case 7:
			//刷新国内天气的Widget
			//Refresh the inland widget
			Bundle b = (Bundle) msg.obj;
			InlandWeatherData weatherData = (InlandWeatherData) b
					.getSerializable("weatherwidgetflushdataentity");
			Intent intent = new Intent();
			intent.setAction("com.iLoong.numberclock.weatherwidgetflush");
			Bundle bundle = new Bundle();
			bundle.putSerializable("weatherdataentity", weatherData);
			intent.putExtras(bundle);
			// The inland refresh toasts success right after sending, without checking the data;
			// only the automatic path (10) checks it first.
			context.sendBroadcast(intent);
			String localeText = StringResources.getString(
					context, R.string.weatherLoadingSuccess);
			if (null != owner.toast) {
				owner.toast.setText(localeText);
			} else {
				owner.toast = Toast.makeText(context,
						localeText, Toast.LENGTH_SHORT);
			}
			owner.toast.show();
			break;
		case 8:
			localeText = StringResources.getString(
					context, R.string.weatherLoadingFailed);
			if (null != owner.toast) {
				owner.toast.setText(localeText);
			} else {
				owner.toast = Toast.makeText(context,
						localeText, Toast.LENGTH_SHORT);
			}
			owner.toast.show();
			break;
		case 9:
			localeText = StringResources.getString(
					context, R.string.internet_connect_failed);
			if (null != owner.toast) {
				owner.toast.setText(localeText);
			} else {
				owner.toast = Toast.makeText(context,
						localeText, Toast.LENGTH_SHORT);
			}
			owner.toast.show();
			break;
		case 10:
			// msg.obj must be a non-null Bundle; a missing key gives a null entity, which the
			// check below treats as an error.
			Bundle bup = (Bundle) msg.obj;
			InlandWeatherData updatedata = (InlandWeatherData) bup
					.getSerializable("weatherautoupdateflushdataentity");
			// The checks run left to right, so a null entity or list stops before size() is
			// called; e.g. a list of 4 or 6 forecasts sets WEBSERVICE_ERROR, sends nothing and
			// shows no toast.
			if(null==updatedata||updatedata.getForecasts() == null || updatedata.getForecasts().size() != 5){
				WeatherRefresher.updateStatus = UpdateResult.WEBSERVICE_ERROR;
			}else{
			Intent upintent = new Intent();
			upintent.setAction("com.cooee.numberweather.data.action.UPDATE_RESULT");
			Bundle upbundle = new Bundle();
			upbundle.putSerializable("weatherdataentity", updatedata);
			upintent.putExtras(upbundle);
			context.sendBroadcast(upintent);
			WeatherRefresher.updateStatus = UpdateResult.UPDATE_SUCCES;
			localeText = StringResources.getString(
					context, R.string.weatherLoadingSuccess);
			if (null != owner.toast) {
				owner.toast.setText(localeText);
			} else {
				owner.toast = Toast.makeText(context,
						localeText, Toast.LENGTH_SHORT);
			}
			owner.toast.show();
			}
			break;
		case 11:
			localeText = StringResources.getString(
					context, R.string.weatherLoadingFailed);
			if (null != owner.toast) {
				owner.toast.setText(localeText);
			} else {
				owner.toast = Toast.makeText(context,
						localeText, Toast.LENGTH_SHORT);
			}
			owner.toast.show();
			break;
			//foreign
		case 13:
			//刷新国外天气的Widget
			//Refresh the foreign widget
			Bundle bfore = (Bundle) msg.obj;
			// Unlike code 7, the foreign refresh shows no toast.
			WeatherForeignEntity foreData = (WeatherForeignEntity) bfore
					.getSerializable("weatherwidgetflushdataforeignentity");
			Intent intentforeign = new Intent();
			intentforeign.setAction("com.iLoong.numberclock.weatherwidgetforeignflush");
			Bundle bundleforeign = new Bundle();
			bundleforeign.putSerializable("weatherdataentity", foreData);
			intentforeign.putExtras(bundleforeign);
			context.sendBroadcast(intentforeign);
			break;
		case 12:
			localeText = StringResources.getString(
					context, R.string.internet_connect_failed);
			if (null != owner.toast) {
				owner.toast.setText(localeText);
			} else {
				owner.toast = Toast.makeText(context,
						localeText, Toast.LENGTH_SHORT);
			}
			owner.toast.show();
			break;
		case 15:
			localeText = StringResources.getString(
					context, R.string.foreign_city_limit);
			if (null != owner.toast) {
				owner.toast.setText(localeText);
			} else {
				owner.toast = Toast.makeText(context,
						localeText, Toast.LENGTH_SHORT);
			}
			owner.toast.show();
			break;
		case 16:
			Bundle upforebundle = (Bundle) msg.obj;
			WeatherForeignEntity updateforeigndata = (WeatherForeignEntity) upforebundle
					.getSerializable("weatherautoupdateflushdataforeignentity");
			// The same five-forecast rule as code 10 applies, but success here only sets the
			// status and shows no toast.
			if(updateforeigndata==null || updateforeigndata.getForecasts() == null || updateforeigndata.getForecasts().size() != 5){
				WeatherRefresher.updateStatus = UpdateResult.WEBSERVICE_ERROR;
			}else{
			Intent forupintent = new Intent();
			forupintent.setAction("com.cooee.numberweather.data.action.UPDATE_RESULT_FOREIGN");
			Bundle forupbundle = new Bundle();
			forupbundle.putSerializable("weatherdataentity", updateforeigndata);
			forupintent.putExtras(forupbundle);
			context.sendBroadcast(forupintent);
			WeatherRefresher.updateStatus = UpdateResult.UPDATE_SUCCES;
			}
			break;
		}
	}
	
	
}
