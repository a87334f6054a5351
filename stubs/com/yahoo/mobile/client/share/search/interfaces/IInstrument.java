/*
 * Stand-in for the search library's core (not in the tree, not served): the plug-in's usage instrumentation.
 */
package com.yahoo.mobile.client.share.search.interfaces;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface IInstrument {
    void activityOnPause(Context context);

    void activityOnResume(Context context);

    void activityOnStart(Activity activity);

    void activityOnStop(Activity activity);

    String getApplicationSpaceId();

    void logDurationEvent(String eventId, long duration, Map<String, String> params);

    void logEvent(String eventId, long duration, boolean b, Map<String, String> params);
}
