package com.veldatra.brand.zenlauncher.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.veldatra.brand.zenlauncher.R;

class WidgetItemClickListener implements AdapterView.OnItemClickListener {
    final SelectWidget widget;

    WidgetItemClickListener(SelectWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Parcelable info = (Parcelable) widget.widgets.get(position);
        bundle.putParcelable("appWidgetInfo", info);
        intent.putExtras(bundle);
        widget.setResult(0, intent);
        widget.finish();
        widget.overridePendingTransition(R.anim.activity_open_scale, R.anim.push_down_out);
    }
}
