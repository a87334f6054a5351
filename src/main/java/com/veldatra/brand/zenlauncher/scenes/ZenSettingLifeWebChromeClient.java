/*
 * Mirrors page-load progress onto the owner's progress bar. A value of 100 hides the bar, while
 * any lower value makes it visible again if hidden and sets it to that value; for example, 40
 * shows 40.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ZenSettingLifeWebChromeClient extends WebChromeClient {

    final ZenSettingLife life;

    public ZenSettingLifeWebChromeClient(ZenSettingLife life) {
        super();
        this.life = life;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            life.progressBar.setVisibility(View.GONE);
        } else {
            if (life.progressBar.getVisibility() == View.GONE) {
                life.progressBar.setVisibility(View.VISIBLE);
            }
            life.progressBar.setProgress(newProgress);
        }
        // The base class is still notified after the bar is updated.
        super.onProgressChanged(view, newProgress);
    }
}
