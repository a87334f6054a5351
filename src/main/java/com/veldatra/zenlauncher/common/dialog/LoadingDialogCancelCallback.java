/*
 * Lets a caller react when the user cancels a loading dialog.
 */
package com.veldatra.zenlauncher.common.dialog;

/**
 * 加载动画dialog的回调
 */
public interface LoadingDialogCancelCallback {

    void onCancel();
}
