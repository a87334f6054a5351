package com.veldatra.brand.zenlauncher.scenes;

class AllappsGuideTask implements Runnable {

    final Workspace workspace;

    AllappsGuideTask(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public void run() {
        // When run, shows the third guide step (all apps).
        workspace.launcher.showTip(3);
    }
}
