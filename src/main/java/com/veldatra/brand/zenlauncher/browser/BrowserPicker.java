/*
 * Shows a dialog listing installed browsers and launches the one the user picks, optionally
 * remembering it. show() queries browsers and builds a BrowserAdapter-backed ListView with two
 * buttons that start disabled; ItemClickListener writes selectedIndex and enables them. The
 * positive button's LaunchListener starts the intent from createLaunchIntent. The negative
 * button's SaveAndLaunchListener first stores that intent's component in shared preferences
 * through saveBrowser. The listeners read and write the package-private fields here, so browsers,
 * selectedIndex, the buttons and intent are state shared across the package.
 */
package com.veldatra.brand.zenlauncher.browser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import com.veldatra.zenlauncher.common.StringResources;

import java.util.ArrayList;
import java.util.List;

public class BrowserPicker {
    Context context = null;
    /**
     * Filled by show() and read by createLaunchIntent, which returns null while it is still null.
     */
    private List browsers = null;

    public BrowserPicker(Context ctx) {
        this.context = ctx;
    }

    @SuppressLint("NewApi")
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(StringResources.getString(context, 2131427388));
        builder.setNegativeButton(StringResources.getString(context, 2131427367),
                new SaveAndLaunchListener(this));
        builder.setPositiveButton(StringResources.getString(context, 2131427492),
                new LaunchListener(this));

        ListView listView = new ListView(context);
        // Queried anew on every show(), so the list reflects the apps installed at that moment.
        this.browsers = queryBrowsers();
        BrowserAdapter adapter = new BrowserAdapter(this, browsers, context);

        listView.setAdapter(adapter);
        builder.setView(listView);

        this.popup = builder.create();
        // A tap outside the dialog dismisses it without launching anything.
        popup.setCanceledOnTouchOutside(true);
        popup.show();

        // getButton returns the buttons only after show(), so these calls must stay after
        // popup.show().
        positiveButton = popup.getButton(DialogInterface.BUTTON_POSITIVE);
        negativeButton = popup.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Both buttons stay disabled until a row is picked, so the launch listeners run only after
        // selectedIndex has been set.
        positiveButton.setEnabled(false);
        negativeButton.setEnabled(false);

        // A transparent selector leaves the highlight to the adapter's row background color.
        listView.setSelector(new ColorDrawable(0));
        listView.setOnItemClickListener(new ItemClickListener(this, adapter));
    }

    public AlertDialog popup = null;
    Button positiveButton = null;
    Button negativeButton = null;
    int selectedIndex = -1;
    public Intent intent = null;

    /**
     * Writes the component's class and package names under two keys in a private preferences file,
     * and commit writes them synchronously; a null intent saves nothing.
     */
    final void saveBrowser(Context context, Intent intent) {
        if (intent != null) {
            Log.i("browserIntent", "browserIntent:    " + intent.getComponent().getClassName()
                    + "  " + intent.getComponent().getPackageName());
            SharedPreferences.Editor editor = context
                    .getSharedPreferences("launcher_shared_preferenes", Context.MODE_PRIVATE).edit();
            editor.putString("getClassName", intent.getComponent().getClassName());
            editor.putString("getPackageName", intent.getComponent().getPackageName());
            editor.commit();
        }

    }

    /**
     * Builds an explicit MAIN/LAUNCHER intent for the browser at selectedIndex. It returns null
     * when browsers is null or the index is past the end, for example index 3 with 3 browsers.
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
     */
    final Intent createLaunchIntent() {
        Intent launchIntent = null;
        if (browsers != null && browsers.size() > selectedIndex) {
            ResolveInfo resolveInfo = (ResolveInfo) browsers.get(selectedIndex);
            String packageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;

            ComponentName component = new ComponentName(packageName, className);
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setComponent(component);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return launchIntent;
    }

    /**
     * Returns true when at least one activity matches the intent under MATCH_DEFAULT_ONLY.
     */
    boolean isResolvable(Context context, Intent intent) {
        List list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Collects the activities that handle a browsable VIEW of an http URI. It keeps only those
     * whose own component also resolves as a MAIN/LAUNCHER intent, which is the form
     * createLaunchIntent later starts.
     */
    public List queryBrowsers() {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("http://"));
        List browsers = new ArrayList();
        List intentActivities = packageManager.queryIntentActivities(intent,
                PackageManager.GET_INTENT_FILTERS);
        for (int i = 0; i < intentActivities.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) intentActivities.get(i);
            String packageName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;

            ComponentName component = new ComponentName(packageName, className);
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setComponent(component);
            if (this.isResolvable(context, launchIntent)) {
                browsers.add(resolveInfo);
            }
        }
        return browsers;
    }

}
