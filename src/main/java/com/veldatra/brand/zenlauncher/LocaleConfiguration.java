/*
 * Mutable holder that Launcher.loadConfig fills and LoadConfigurationTask publishes.
 */
package com.veldatra.brand.zenlauncher;

/**
 * mcc and mnc start at -1, and locale starts null.
 */
class LocaleConfiguration {
    public String locale;
    public int mcc = -1;
    public int mnc = -1;
}
