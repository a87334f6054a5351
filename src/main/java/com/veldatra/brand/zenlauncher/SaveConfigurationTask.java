/*
 * Runnable that writes a locale configuration through Launcher.saveConfig when run, so the save
 * can be posted; both the launcher and the configuration are fixed at construction.
 */
package com.veldatra.brand.zenlauncher;

class SaveConfigurationTask implements Runnable {

    final Launcher launcher;
    final LocaleConfiguration configuration;

    SaveConfigurationTask(Launcher l, LocaleConfiguration r) {
        launcher = l;
        configuration = r;
    }

    @Override
    public void run() {
        // A null result is skipped, so nothing is saved.
        if (configuration != null) {
            Launcher.saveConfig(launcher, configuration);
        }

    }
}
