/*
 * Shows a dialog with a spinning icon and an optional message, and hides it either at once or
 * after a fade. The layout is inflated once in the constructor, and each show call reuses its
 * container: it starts an endless rotation on the icon, keeps it in spinSet and wraps the
 * container in a new SafeDialog. dismiss() and the end of hideAnimated's fade both go through
 * SafeDialog.dismiss, which stops the spin. A cancel reaches cancelCallback only through the
 * listener that showCancellable installs.
 */
package com.veldatra.zenlauncher.common.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.R;

/**
 * 加载动画dialog
 */
public class LoadingDialog {
    /**
     * Package-private so LoadingDialogCancelListener can read it; when it is null, a cancel is
     * ignored.
     */
    LoadingDialogCancelCallback cancelCallback;
    /**
     * Null before the first show and after a dismiss; LoadingDialogFadeListener also clears it.
     */
    SafeDialog dialog;
    private Context context;
    private LinearLayout container;
    private ImageView iconView;
    private TextView messageView;
    /**
     * The running spin; clearAnimation does not stop an ObjectAnimator, so it is cancelled here.
     */
    private AnimatorSet spinSet;

    /**
     * In scaled pixels, as TextView.setTextSize reads it.
     */
    private int defaultTextSize = 20;

    public LoadingDialog(Context context) {
        this.context = context;

        // Inflated once without a parent, so these views back every dialog this object shows.
        View base = LayoutInflater.from(this.context).inflate(2130968608, null);
        container = (LinearLayout) base.findViewById(R.id.loading_dialog_container);
        iconView = (ImageView) base.findViewById(R.id.iconImageView);
        messageView = (TextView) base.findViewById(R.id.textView);
    }

    /**
     * 设置对话框取消的回调
     */
    public void setCancelCallback(LoadingDialogCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /**
     * 显示对话框并指定文字及字号
     */
    public void showWithText(String msg, int size, boolean cancellable) {
        messageView.setTextSize(size);
        AnimatorSet set = new AnimatorSet();

        // One full turn per 700 ms at a constant rate, about 514 degrees per second.
        ObjectAnimator spin = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
        spin.setDuration(700);
        // The spin never stops on its own. A finite count as large as Integer.MAX_VALUE
        // overflows the set's total duration, and AnimatorSet.start throws.
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setRepeatMode(ValueAnimator.RESTART);
        spin.setInterpolator(new LinearInterpolator());
        set.play(spin);
        set.start();
        spinSet = set;

        messageView.setText(msg);
        // Must precede setContentView, which throws if the container still has a parent from an
        // earlier dialog.
        prepareContainer();
        dialog = new SafeDialog(this, context, R.style.loading_dialog);
        // No cancel listener is set on this path, so a cancel never reaches cancelCallback.
        dialog.setCancelable(cancellable);
        dialog.setContentView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    /**
     * 显示对话框
     */
    public void show(boolean cancellable) {
        this.showWithText("", defaultTextSize, cancellable);
    }

    public void showWithCallback(boolean cancellable, LoadingDialogCancelCallback callback) {
        this.cancelCallback = callback;

        this.showCancellable("", defaultTextSize, cancellable);
    }

    /**
     * A reused container may still be faded out and attached to the previous dialog.
     */
    private void prepareContainer() {
        container.setAlpha(1f);
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    void stopSpin() {
        if (spinSet != null) {
            // Nulling the field lets hideAnimated and SafeDialog.dismiss both call this, with no
            // effect the second time.
            spinSet.cancel();
            spinSet = null;
        }
    }

    /**
     * 判断对话框是否正在显示
     */
    public boolean isShowing() {
        // False before the first show, and again once dismiss or the fade has cleared the
        // reference.
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * 使用渐隐动画隐藏对话框
     */
    public void hideAnimated() {
        stopSpin();

        AnimatorSet set = new AnimatorSet();
        // The reused container ends at alpha 0, which prepareContainer undoes on the next show.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "alpha", 1f, 0f);
        animator.setDuration(500);
        animator.addListener(new LoadingDialogFadeListener(this));

        set.play(animator);
        set.start();
    }

    public void showCancellable(String msg, int size, boolean cancellable) {
        messageView.setTextSize(size);

        AnimatorSet set = new AnimatorSet();

        ObjectAnimator spin = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
        spin.setDuration(700);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setRepeatMode(ValueAnimator.RESTART);
        spin.setInterpolator(new LinearInterpolator());

        set.play(spin);
        set.start();
        spinSet = set;

        messageView.setText(msg);
        prepareContainer();
        dialog = new SafeDialog(this, context, R.style.loading_dialog);
        // The flag governs only outside touches; the back key can still cancel, since a dialog is
        // cancelable by default.
        dialog.setCanceledOnTouchOutside(cancellable);
        dialog.setContentView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Reports a cancel by back key or outside touch; the dismiss that follows still stops the
        // spin.
        dialog.setOnCancelListener(new LoadingDialogCancelListener(this));
        dialog.show();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // The dialog's own dismiss stops the spin.
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so isShowing turns false and a second dismiss does nothing.
            dialog = null;
        }
    }

}
