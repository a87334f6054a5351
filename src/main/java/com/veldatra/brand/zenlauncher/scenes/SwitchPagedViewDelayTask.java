package com.veldatra.brand.zenlauncher.scenes;

/**
 * When run, shows the second guide step (favorites).
 */
class SwitchPagedViewDelayTask implements Runnable {

    final SwitchPagedView switchView;

    SwitchPagedViewDelayTask(SwitchPagedView view) {
        switchView = view;
    }

    @Override
    public void run() {
        switchView.launcher.showTip(2);
    }
}
