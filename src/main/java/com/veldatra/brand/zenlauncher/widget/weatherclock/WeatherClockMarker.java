/*
 * Declares an empty package-private class with no members.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock;

class WeatherClockMarker {
}
