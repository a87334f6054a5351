package com.veldatra.brand.zenlauncher.scenes;

/**
 * When run, shows the second guide step (favorites).
 */
class FavoriteGuideTask implements Runnable {

    final SwitchPagedView switchView;

    FavoriteGuideTask(SwitchPagedView view) {
        switchView = view;
    }

    @Override
    public void run() {
        switchView.launcher.showTip(2);
    }
}
