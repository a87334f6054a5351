package com.veldatra.brand.zenlauncher.scenes;

class WorkspaceDelayTask implements Runnable {

    final Workspace workspace;

    WorkspaceDelayTask(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public void run() {
        // When run, switches the launcher to page index 3.
        workspace.launcher.switchToPage(3);
    }
}
