/*
 * When a widget is tapped in the picker activity, returns that widget's AppWidgetProviderInfo to
 * the caller and closes the picker with a custom animation.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.veldatra.brand.zenlauncher.R;

class WidgetItemClickListener implements AdapterView.OnItemClickListener {
    final SelectWidget picker;

    WidgetItemClickListener(SelectWidget picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Parcelable info = (Parcelable) picker.widgets.get(position);
        bundle.putParcelable("appWidgetInfo", info);
        intent.putExtras(bundle);
        // Result code 0 equals Activity.RESULT_CANCELED; the chosen widget travels only in the
        // appWidgetInfo extra.
        picker.setResult(0, intent);
        picker.finish();
        // Called after finish so that it sets the closing transition.
        picker.overridePendingTransition(R.anim.activity_open_scale, R.anim.push_down_out);
    }
}
