/*
 * Shows a loading screen while a hidden WebView follows an ad click URL through its redirects
 * until it reaches a store link. onCreate reads the URL from the "ClkURL" extra, sets up the views
 * and calls initWebView, which loads it. Each non-store redirect posts a message to the handler,
 * which advances the shared progress counter and recolours that many leading characters of the
 * loading text. When a Play Store or market URL appears, openInStore opens it in the store app if
 * one is present, or shows a toast, and the activity finishes in both cases.
 */
package com.veldatra.brand.zenlauncher.ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

public class AdDownloadActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView textView;
    private WebView webView;
    private String url;
    String text;
    /**
     * Number of leading characters of text drawn in the highlight colour; only the handler changes
     * it.
     */
    int progress = 0;

    /**
     * Message code 1 is one redirect step. progress grows by 2 while it is below the text length,
     * so a 10-character text runs 2, 4, ... 10 and then stays there. A 9-character text reaches
     * 10, which updateProgressText clamps. Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (text.length() > progress) {
                        progress += 2;
                    }
                    updateProgressText(progress);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {

            // Returning true keeps the WebView from loading the URL itself. Store links go to the
            // store app instead, and this screen closes.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean flag = true;
                if (url.startsWith("https://play.google.com/store/apps/") || url.startsWith
                        ("market")) {
                    openInStore(url);
                    finish();
                } else {
                    // Every non-store redirect sends one progress step, so the coloured prefix
                    // grows with each hop. Returning false lets the WebView load it once.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    flag = false;
                }
                return flag;
            }
        });
        webView.loadUrl(url);

    }

    /**
     * A new span is built over the plain text on each call, so earlier colouring does not pile up.
     * The count is capped at the length of the text in the view, so the span from 0 to progress
     * cannot run past its end.
     */
    private void updateProgressText(int progress) {
        if (progress >= textView.length()) {
            progress = textView.length();
        }
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(Color.rgb(0x00, 0xd3, 0xfc)), 0, progress,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(style);
    }

    private void openInStore(String url) {
        if (!isStoreInstalled()) {
            Toast.makeText(this, StringResources.getString(this, R.string.store_not_open),
                    Toast.LENGTH_LONG).show();
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Limited to the store's package. NEW_TASK lets it start outside this activity's
            // task.
            intent.setPackage("com.android.vending");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    /**
     * Reports whether the store package is both installed and enabled. getPackageInfo throws when
     * the package is absent, which skips the enabled lookup and leaves the result false. Any other
     * exception also gives false.
     */
    private boolean isStoreInstalled() {
        boolean flag = false;
        try {
            getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
            flag = (Launcher.getInstance().getPackageManager().getApplicationInfo("com.android.vending", 0))
                    .enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_download);
        progressBar = (ProgressBar) findViewById(R.id.myprogress);
        textView = (TextView) findViewById(R.id.loading_textView);
        text = StringResources.getString(this, R.string.loading);
        textView.setText(text);
        progressBar.setMax(100);
        // The WebView is made in code and never added to the layout, so redirects are followed out
        // of sight and only the progress text is visible.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        Intent intent = getIntent();
        url = intent.getStringExtra("ClkURL");
        Log.i("URLL", "URLAAA:  " + url);
        initWebView();
    }

    /**
     * Loading stops when the screen is hidden. The WebView itself is released only in onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        webView.stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

}
