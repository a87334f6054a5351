package com.veldatra.zenlauncher.common;

import android.app.Activity;

/**
 * The Activity that the launcher's screens extend.
 */
public class BaseActivity extends Activity {
}
