/*
 * Sets RESULT_OK before finishing the language activity; the result must be set before finish for
 * the caller to receive it.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.app.Activity;
import android.view.View;

class ZenSettingLanguageOkListener implements View.OnClickListener {

    final ZenSettingLanguage language;

    ZenSettingLanguageOkListener(ZenSettingLanguage language) {
        this.language = language;
    }

    @Override
    public void onClick(View arg0) {
        language.setResult(Activity.RESULT_OK);
        language.finish();
    }

}
