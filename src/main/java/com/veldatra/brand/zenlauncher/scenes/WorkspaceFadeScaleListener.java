package com.veldatra.brand.zenlauncher.scenes;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class WorkspaceFadeScaleListener implements AnimatorUpdateListener {

    final Workspace workspace;

    WorkspaceFadeScaleListener(Workspace workspace) {
        this.workspace = workspace;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        // Content alpha tracks the value directly, so the content is fully shown at 1.
        workspace.favoriteScene.contentLayout.setAlpha(value);
        // shrinks the content by up to about 10% as it fades out
        float scale = (1.0f - value) * 0.100000024f;
        workspace.favoriteScene.contentLayout.setScaleX(1.0f - scale);
        workspace.favoriteScene.contentLayout.setScaleY(1.0f - scale);
        if (workspace.favoriteScene.isSceneEnabled()) {
            // The background appears 1.5 times as fast as the content fades; for example, value 0.6
            // gives background alpha 0.6.
            workspace.favoriteScene.backgroundView.setAlpha((1.0f - value.floatValue()) * 1.5f);
        }
    }

}
