package com.veldatra.brand.zenlauncher;

class ApplyLoadResultTask implements Runnable {

    final Launcher launcher;
    final LoadResult loadResult;

    ApplyLoadResultTask(Launcher l, LoadResult r) {
        launcher = l;
        loadResult = r;
    }

    @Override
    public void run() {
        // A null result is skipped, so nothing is saved.
        if (loadResult != null) {
            Launcher.saveConfig(launcher, loadResult);
        }

    }
}
