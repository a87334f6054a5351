/*
 * Builds a WeatherMessageHandler on the calling thread's Looper and publishes it through the
 * static handler field; each new instance replaces both static fields.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class WeatherMessenger {
	
	private static Context context;

	public static Handler handler = null;
	
    Toast toast;
    
	public WeatherMessenger(Context context) {
		WeatherMessenger.context = context;
		handler = new WeatherMessageHandler(this,context);
	}
}
