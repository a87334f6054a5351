package com.veldatra.brand.zenlauncher.scenes;

class WorkspaceDelayTask implements Runnable {

    final Workspace workspace;

    WorkspaceDelayTask(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public void run() {
        // When run, shows the third guide step (all apps).
        workspace.launcher.showTip(3);
    }
}
