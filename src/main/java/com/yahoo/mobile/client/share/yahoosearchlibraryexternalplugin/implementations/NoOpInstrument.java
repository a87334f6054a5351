/*
 * Implements IInstrument with methods that record nothing: lifecycle hooks and event logging
 * return at once, and getApplicationSpaceId yields null.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.app.Activity;
import android.content.Context;

import com.yahoo.mobile.client.share.search.interfaces.IInstrument;

import java.util.Map;

final class NoOpInstrument implements IInstrument {

    @Override
    public final void activityOnPause(Context context) {

    }

    @Override
    public final void activityOnResume(Context context) {

    }

    @Override
    public final void activityOnStart(Activity activity) {

    }

    @Override
    public final void activityOnStop(Activity activity) {

    }

    @Override
    public final String getApplicationSpaceId() {
        // Callers get null here and must work without a space id.
        return null;
    }

    @Override
    public final void logDurationEvent(String eventId, long duration, Map<String, String> params) {

    }

    @Override
    public final void logEvent(String eventId, long duration, boolean b, Map<String, String> params) {

    }

}
