/*
 * Reports the end of a language download on the handler's thread: what 0 means success, what 1
 * means failure, and other codes do nothing. Both cases update the item image at the static
 * downloadingIndex and then reset that index to -1, which means no download is being tracked.
 */
package com.veldatra.brand.zenlauncher.scenes;

import com.veldatra.brand.zenlauncher.R;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.veldatra.zenlauncher.common.StringResources;

class ZenSettingLanguageHandler extends Handler {

    final ZenSettingLanguage language;

    ZenSettingLanguageHandler(ZenSettingLanguage language) {
        super();
        this.language = language;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Success sets the item's image state to 2, and the toast is skipped in popup mode.
            case 0:
                if (ZenSettingLanguage.downloadingIndex != -1) {
                    language.itemImages[ZenSettingLanguage.downloadingIndex]
                            .setState(2);
                    ZenSettingLanguage.downloadingIndex = -1;
                }
                if (!language.popupMode)
                    Toast.makeText(
                            language,
                            StringResources.getString(
                                    language, R.string.language_download_success),
                            Toast.LENGTH_SHORT)
                            .show();
                break;
            // Failure returns the item's image to state 0 and always shows the failure toast, even
            // in popup mode.
            case 1:
                if (ZenSettingLanguage.downloadingIndex != -1) {
                    language.itemImages[ZenSettingLanguage.downloadingIndex]
                            .setState(0);
                    ZenSettingLanguage.downloadingIndex = -1;
                }
                Toast.makeText(language,
                        StringResources.getString(language, R.string.language_download_failed),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
