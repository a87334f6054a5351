/*
 * Lists the installed widget providers in the widget_list view, in the order
 * LauncherModel.getSortedWidgetProviders returns them. The adapter and click listener are built
 * from this activity only after widgets and packageManager are set, so both fields are ready when
 * they are created.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.R;

import java.util.List;

/**
 * The in-app widget picker: the installed widget providers by label. A tap returns the chosen
 * provider to the launcher as the extra "appWidgetInfo" (request 3).
 */
public class SelectWidget extends Activity {
    List widgets;
    PackageManager packageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_list);
        packageManager = getPackageManager();
        widgets = LauncherModel.getSortedWidgetProviders(this);
        ListView list = (ListView) findViewById(R.id.widget_list);
        list.setAdapter(new WidgetPickerAdapter(this));
        list.setOnItemClickListener(new WidgetItemClickListener(this));
    }
}
