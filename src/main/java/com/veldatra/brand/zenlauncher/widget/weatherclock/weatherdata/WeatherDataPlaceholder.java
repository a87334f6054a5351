package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

/**
 * An empty placeholder class.
 */
class WeatherDataPlaceholder {
}
