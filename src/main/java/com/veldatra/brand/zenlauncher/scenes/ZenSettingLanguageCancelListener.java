/*
 * Closes the language activity without setting a result, so a caller waiting on it receives the
 * default RESULT_CANCELED.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.view.View;

class ZenSettingLanguageCancelListener implements View.OnClickListener {

    final ZenSettingLanguage language;

    ZenSettingLanguageCancelListener(ZenSettingLanguage language) {
        this.language = language;
    }

    @Override
    public void onClick(View arg0) {
        language.finish();
    }
}
