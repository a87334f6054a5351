package com.veldatra.brand.zenlauncher;

/**
 * Runnable wrapper so showSceneOverlay(2) can be posted and run later.
 */
class ShowWorkspaceTask implements Runnable {
    final Launcher launcher;

    ShowWorkspaceTask(Launcher l) {
        launcher = l;
    }

    @Override
    public void run() {
        launcher.showSceneOverlay(2);
    }
}
