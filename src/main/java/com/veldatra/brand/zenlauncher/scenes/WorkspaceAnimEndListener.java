/*
 * Tidies up all apps after a workspace animation ends, but only when the workspace is not
 * scrolled: selection mode is reset and a showing popup is closed.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class WorkspaceAnimEndListener implements AnimatorListener {

    final Workspace workspace;

    WorkspaceAnimEndListener(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!workspace.isScrolled()) {
            if (workspace.isAllAppsSelectionMode()) {
                workspace.resetAllApps();
            }
            // The popup reference is cleared only when the popup was showing; a popup that is not
            // showing keeps its reference.
            if (workspace.allApps.popup != null) {
                if (workspace.allApps.popup.isShowing()) {
                    workspace.allApps.popup.dismiss();
                    workspace.allApps.popup = null;
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
