package com.veldatra.brand.zenlauncher.scenes;

/**
 * When run, switches the launcher to page index 2.
 */
class SwitchPagedViewDelayTask implements Runnable {

    final SwitchPagedView switchView;

    SwitchPagedViewDelayTask(SwitchPagedView view) {
        switchView = view;
    }

    @Override
    public void run() {
        switchView.launcher.switchToPage(2);
    }
}
