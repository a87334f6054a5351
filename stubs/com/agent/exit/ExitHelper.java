/*
 * Stand-in for an ad agent's exit hook, called before the wallpaper screen ends the process.
 * It shows nothing and never pays.
 */
package com.agent.exit;

import android.content.Context;

public class ExitHelper {

    public static void onExit(Context context) {
    }
}
