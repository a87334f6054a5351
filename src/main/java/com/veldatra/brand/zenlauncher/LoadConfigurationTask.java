/*
 * Loads the saved locale configuration off the main thread. doInBackground fills a fresh
 * LocaleConfiguration through Launcher.loadConfig. onPostExecute then publishes it in the static
 * Launcher.localeConfiguration before calling checkForLocaleChange, which therefore sees the
 * loaded values.
 */
package com.veldatra.brand.zenlauncher;

import android.os.AsyncTask;

/**
 * Loads the config on a worker thread, then hands the result over on the main thread.
 */
class LoadConfigurationTask extends AsyncTask<Void, Void, LocaleConfiguration> {

    final Launcher launcher;

    LoadConfigurationTask(Launcher l) {
        launcher = l;
    }

    protected LocaleConfiguration loadConfigurationInBackground(Void... unused) {
        // Starts with mcc and mnc at -1 and a null locale, which stay wherever loadConfig sets
        // nothing.
        LocaleConfiguration result = new LocaleConfiguration();
        Launcher.loadConfig(launcher, result);
        return result;
    }

    /**
     * Runs on the main thread through onPostExecute, so it may touch views.
     */
    protected void onConfigurationLoaded(LocaleConfiguration result) {
        Launcher.localeConfiguration = result;
        launcher.checkForLocaleChange();
    }

    @Override
    protected LocaleConfiguration doInBackground(Void[] params) {
        return loadConfigurationInBackground(params);
    }

    @Override
    protected void onPostExecute(LocaleConfiguration configuration) {
        onConfigurationLoaded(configuration);
    }

}
