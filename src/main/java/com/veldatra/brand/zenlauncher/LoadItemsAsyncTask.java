package com.veldatra.brand.zenlauncher;

import android.os.AsyncTask;

/**
 * Loads the config on a worker thread, then hands the result over on the main thread.
 */
class LoadItemsAsyncTask extends AsyncTask<Void, Void, LoadResult> {

    final Launcher launcher;

    LoadItemsAsyncTask(Launcher l) {
        launcher = l;
    }

    protected LoadResult loadItemsInBackground(Void... unused) {
        LoadResult result = new LoadResult();
        Launcher.loadConfig(launcher, result);
        return result;
    }

    /**
     * Runs on the main thread through onPostExecute, so it may touch views.
     */
    protected void onItemsLoaded(LoadResult result) {
        Launcher.localeConfiguration = result;
        launcher.checkForLocaleChange();
    }

    @Override
    protected LoadResult doInBackground(Void[] params) {
        return loadItemsInBackground(params);
    }

    @Override
    protected void onPostExecute(LoadResult loadResult) {
        onItemsLoaded(loadResult);
    }

}
