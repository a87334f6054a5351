/*
 * Builds an explicit intent for the library's LocalPreviewActivity, with no extras, so callers
 * open the local preview screen through ILocalPreviewer.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.content.Intent;

import com.yahoo.mobile.client.share.search.interfaces.ILocalPreviewer;
import com.yahoo.mobile.client.share.search.ui.activity.LocalPreviewActivity;

public class LocalPreviewerImpl implements ILocalPreviewer {
    @Override
    public Intent getLocalPreviewIntent(Context ctx) {
        return new Intent(ctx, LocalPreviewActivity.class);
    }
}
