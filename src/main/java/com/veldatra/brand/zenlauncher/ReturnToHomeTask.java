/*
 * Runnable that calls the launcher's returnToHome when run; it holds only the launcher and can be
 * posted more than once.
 */
package com.veldatra.brand.zenlauncher;

// 任务 --- 打开HomeView
class ReturnToHomeTask implements Runnable {

    final Launcher launcher;

    ReturnToHomeTask(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Runs later to return to the home screen through returnToHome.
     */
    @Override
    public void run() {
        launcher.returnToHome();
    }

}
