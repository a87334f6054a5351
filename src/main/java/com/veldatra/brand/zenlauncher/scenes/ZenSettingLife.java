/*
 * Shows a fixed web page in a WebView, with a share button animated between full and 80% size.
 * onCreate loads the page, attaches a WebChromeClient, builds two 1.5-second animator sets and
 * starts the shrink set. The listener classes created with this activity get the sets' events and
 * can reach progressBar and the animators through their package-visible fields. Tapping the
 * container or destroying the activity calls com.d.a.b.c and then ends the whole process.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.tips.NumberProgressBar;
import com.veldatra.zenlauncher.common.BaseActivity;

public class ZenSettingLife extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private FrameLayout container;
    private ImageButton shareButton;
    NumberProgressBar progressBar;
    AnimatorSet growAnimator = new AnimatorSet();
    AnimatorSet shrinkAnimator = new AnimatorSet();

    /**
     * 分享链接
     */
    private void shareLink() {
        // Shares the page address as plain text through the system chooser.
        String title = getResources().getString(R.string.share_link);
        String url = "http://www.assets-host.example/zen/cartoon001/cartoon.html";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        Intent intentChooser = Intent.createChooser(intent, title);
        startActivity(intentChooser);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.container:
                // finish() only schedules teardown, so System.exit ends the process before
                // onDestroy runs.
                finish();
                com.d.a.b.c(this);
                System.exit(0);
                break;
            case R.id.share_button:
                shareLink();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_activity);
        webView = (WebView)findViewById(R.id.web_view);
        container = (FrameLayout)findViewById(R.id.container);
        shareButton = (ImageButton)findViewById(R.id.share_button);
        progressBar = (NumberProgressBar)findViewById(R.id.progressbar);
        shareButton.setOnClickListener(this);
        container.setOnClickListener(this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport, overview mode and an initial scale of 1 together make the page open
        // zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setInitialScale(1);
        webView.loadUrl("http://www.assets-host.example/zen/cartoon001/cartoon.html");
        webView.setWebChromeClient(new ZenSettingLifeWebChromeClient(this));
        // Shrink runs from 1.0 to 0.8 on both axes and grow from 0.8 back to 1.0, each over 1500
        // ms.
        ObjectAnimator shrinkScaleXAnimator = ObjectAnimator.ofFloat(shareButton, View.SCALE_X, 1.0F, 0.8F);
        ObjectAnimator shrinkScaleYAnimator = ObjectAnimator.ofFloat(shareButton, View.SCALE_Y, 1.0F, 0.8F);
        ObjectAnimator growScaleXAnimator = ObjectAnimator.ofFloat(shareButton, View.SCALE_X, 0.8F, 1.0F);
        ObjectAnimator growScaleYAnimator = ObjectAnimator.ofFloat(shareButton, View.SCALE_Y, 0.8F, 1.0F);
        growAnimator.play(growScaleXAnimator).with(growScaleYAnimator);
        shrinkAnimator.play(shrinkScaleXAnimator).with(shrinkScaleYAnimator);
        growAnimator.setDuration(1500);
        shrinkAnimator.setDuration(1500);
        growAnimator.addListener(new ZenSettingLifeChainAnimListener(this));
        shrinkAnimator.addListener(new ZenSettingLifeAnimEndListener(this));
        shrinkAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every way out of this screen ends the process, not just the activity.
        com.d.a.b.c(this);
        System.exit(0);
    }
}
