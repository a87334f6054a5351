/*
 * Activity that replaces one launcher item's icon with a bitmap the user picks. onCreate finds the
 * target item in the running launcher, copies its title, component and current icon into
 * currentIconItem, and fills the spinner with installed icon packs. Selecting a pack queues a
 * LoadPackIconsTask on the background executor; the pack's resources and drawable ids land in
 * packResources and loadedIcons, which the main-thread handler passes to the grid on message 100.
 * A grid tap or a gallery picture sets selectedIcon, and OK passes everything to
 * ChangeIconConfirmListener.
 */
package com.veldatra.brand.zenlauncher.changeicon;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldatra.basecore.util.BackgroundExecutor;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconDao;
import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconItem;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Changes the icon of one launcher item. The extra iconChangeType says which item: 2 the
 * selected speed-dial bubble, 3 the item of the favorites menu, 4 the item of the recent apps
 * menu, 5 the item selected in all apps. The new icon comes from an installed icon pack (its
 * appfilter, the common icon-pack format) or from a picture; OK stores it, after a confirmation
 * unless that was turned off.
 */
public class ChangeAppIcon extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches for the gallery picture.
     */
    private static final int REQUEST_PICTURE = 1;
    /**
     * Launcher intents that icon packs answer.
     */
    private static final String[] ICON_PACK_ACTIONS = {
            "org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"
    };

    /**
     * Null until a pack icon or a picture is chosen; selectIcon always scales it to an iconSize
     * square.
     */
    Bitmap selectedIcon = null;
    /**
     * Snapshot of the target taken in onCreate: change type, title, the "package/class" key and
     * the old icon.
     */
    ChangeIconItem currentIconItem;
    ChangeIconDao iconDao;
    /**
     * Either an ItemInfo or a ShortcutInfo; onCreate casts to one or the other and accepts no
     * third kind.
     */
    Object targetInfo;
    SharedPreferences preferences;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * that thread.
     */
    Handler handler = new ChangeIconHandler();

    private int iconSize;
    private ImageView oldIconView;
    private ImageView newIconView;
    private TextView notSupportedView;
    private Spinner packSpinner;
    /**
     * Package of each spinner entry at the same index as its label; spinner positions index
     * straight into this list.
     */
    private final ArrayList<String> packPackages = new ArrayList<String>();
    private final IconGridAdapter iconAdapter = new IconGridAdapter();
    /**
     * Filled by loadPackIcons on a background thread, handed to the grid by message 100.
     */
    private ArrayList<Integer> loadedIcons = new ArrayList<Integer>();
    /**
     * Resources of the pack loaded last; grid taps and the grid adapter resolve ids against them,
     * so they must belong to the same pack as loadedIcons.
     */
    private Resources packResources;
    private String packPackage;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int changeType = getIntent().getIntExtra("iconChangeType", 0);
        // Without a target, for example when there is no launcher or nothing is selected, the
        // activity closes before inflating anything.
        targetInfo = findTarget(changeType);
        if (targetInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.change_app_icon);
        iconSize = getResources().getDimensionPixelSize(R.dimen.change_app_icon_icon_size);
        preferences = getSharedPreferences("launcher_shared_preferenes", MODE_PRIVATE);
        iconDao = new ChangeIconDao(this);

        currentIconItem = new ChangeIconItem();
        currentIconItem.setChangeType(changeType);
        if (targetInfo instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) targetInfo;
            currentIconItem.setTitle(String.valueOf(info.title));
            // Stored as "package/class", the form that loadPackIcons wraps in ComponentInfo{} to
            // match appfilter entries.
            currentIconItem.setPackageName(info.componentName.getPackageName() + "/"
                    + info.componentName.getClassName());
            currentIconItem.setIcon(info.iconBitmap);
        } else {
            ShortcutInfo info = (ShortcutInfo) targetInfo;
            currentIconItem.setTitle(info.target);
            // A shortcut whose intent has no component falls back to its target string.
            currentIconItem.setPackageName(info.intent != null && info.intent.getComponent() != null
                    ? info.intent.getComponent().getPackageName() + "/"
                            + info.intent.getComponent().getClassName() : info.target);
            currentIconItem.setIcon(info.icon);
        }

        ((TextView) findViewById(R.id.change_app_icon_title_text)).setText(
                StringResources.getString(this, R.string.change_app_icon_title));
        ((TextView) findViewById(R.id.change_app_icon_more_text)).setText(StringResources.getString(
                this, R.string.change_app_icon_more_icons));
        ((TextView) findViewById(R.id.ok_text)).setText(StringResources.getString(this,
                R.string.change_app_icon_ok));
        notSupportedView = (TextView) findViewById(R.id.tv_change_app_icon_not_support_tips);
        notSupportedView.setText(StringResources.getString(this,
                R.string.change_app_icon_not_support_icon_tips));
        oldIconView = (ImageView) findViewById(R.id.iv_change_app_icon_old_icon);
        newIconView = (ImageView) findViewById(R.id.iv_change_app_icon_new_icon);
        // Before any choice, newIconView receives null and shows nothing.
        updateIconViews();

        GridView grid = (GridView) findViewById(R.id.gv_change_app_icon_all);
        grid.setAdapter(iconAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ids come from the pack's appfilter and are resolved against packResources,
                // the resources of that same pack.
                selectIcon(loadDrawable(packResources, (Integer) iconAdapter.getItem(position)));
            }
        });
        findViewById(R.id.iv_change_app_by_album).setOnClickListener(this);
        findViewById(R.id.rl_change_app_icon_moreicon).setOnClickListener(this);
        findViewById(R.id.ll_change_app_icon_ok).setOnClickListener(this);

        packSpinner = (Spinner) findViewById(R.id.sp_changeicon_package);
        // findIconPacks also fills packPackages, which the selection listener below indexes.
        ArrayList<String> labels = findIconPacks();
        ArrayAdapter<String> packAdapter = new ArrayAdapter<String>(this,
                R.layout.change_app_icon_spainner_item, R.id.change_app_icon_pack_name, labels);
        packSpinner.setAdapter(packAdapter);
        packSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner reports its initial selection after layout as well, so the first pack
                // loads without a tap.
                packPackage = packPackages.get(position);
                // Each selection queues a new load, and its result replaces loadedIcons and
                // packResources.
                BackgroundExecutor.execute(new LoadPackIconsTask(ChangeAppIcon.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // With no packs the spinner never reports a selection, so the tip is set here; later loads
        // update it on message 100.
        notSupportedView.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The item the change is for, from the launcher's state when the screen was opened; null
     * when there is none.
     */
    private Object findTarget(int changeType) {
        // With no launcher instance there is no item to change, and onCreate then finishes.
        Launcher launcher = Launcher.getInstance();
        if (launcher == null) {
            return null;
        }
        switch (changeType) {
            case 2:
                // Type 2 uses the tag of the selected bubble, which is null when no bubble is
                // selected.
                return launcher.getSpeedDial().selectedBubble != null
                        ? launcher.getSpeedDial().selectedBubble.getTag() : null;
            case 3:
                return launcher.getAllAppsMenu().getItem();
            case 4:
                return launcher.getIconMenu().getItem();
            case 5:
                return launcher.allApps.selectedItem;
            // Unknown types, and a missing extra that defaults to 0, give null.
            default:
                return null;
        }
    }

    /**
     * Installed icon packs, by label; their packages go to packPackages in the same order.
     */
    private ArrayList<String> findIconPacks() {
        PackageManager pm = getPackageManager();
        ArrayList<String> labels = new ArrayList<String>();
        List<ResolveInfo> found = new ArrayList<ResolveInfo>();
        // Both actions are queried, so a pack that answers both appears twice in found; the
        // contains check below keeps only one entry.
        for (String action : ICON_PACK_ACTIONS) {
            found.addAll(pm.queryIntentActivities(new Intent(action), 0));
        }
        // The package named by Launcher.iconUiPackage counts as a pack when it has a launch
        // activity.
        Intent iconUi = pm.getLaunchIntentForPackage(Launcher.iconUiPackage);
        if (iconUi != null) {
            found.addAll(pm.queryIntentActivities(iconUi, 0));
        }
        for (ResolveInfo info : found) {
            String packageName = info.activityInfo.packageName;
            // The first hit for a package wins, so labels and packPackages keep the same length
            // and order.
            if (!packPackages.contains(packageName)) {
                packPackages.add(packageName);
                labels.add(info.loadLabel(pm).toString());
            }
        }
        return labels;
    }

    /**
     * Reads the selected pack's appfilter: every drawable it lists, the ones drawn for this app
     * first. Runs on a background thread between messages 101 and 100.
     */
    void loadPackIcons() {
        ArrayList<Integer> icons = new ArrayList<Integer>();
        Resources res = null;
        try {
            // Throws NameNotFoundException if the pack was uninstalled after listing; the catch
            // below turns that into an empty list.
            res = getPackageManager().getResourcesForApplication(packPackage);
            // Zero means the pack has no xml resource named appfilter, which leaves the list
            // empty.
            int filterId = res.getIdentifier("appfilter", "xml", packPackage);
            if (filterId != 0) {
                // For the key pkg/pkg.Main this is ComponentInfo{pkg/pkg.Main}, the form used by
                // appfilter component attributes.
                String ownComponent = "ComponentInfo{" + currentIconItem.getPackageName() + "}";
                XmlResourceParser parser = res.getXml(filterId);
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        String drawable = parser.getAttributeValue(null, "drawable");
                        // A drawable named in appfilter but missing from the pack resolves to 0
                        // and is skipped.
                        int id = drawable != null
                                ? res.getIdentifier(drawable, "drawable", packPackage) : 0;
                        // Each id appears once, so a drawable first met for another app is not
                        // moved to the front when a later item names this app.
                        if (id != 0 && !icons.contains(id)) {
                            if (ownComponent.equals(parser.getAttributeValue(null, "component"))) {
                                // Matches go to the front in reverse document order: matches A
                                // then B give [B, A, ...].
                                icons.add(0, id);
                            } else {
                                icons.add(id);
                            }
                        }
                    }
                    event = parser.next();
                }
                parser.close();
            }
        } catch (Exception e) {
            // a pack that cannot be read offers no icons
            icons.clear();
        }
        // The list is built locally and stored only once complete; after a failure packResources
        // may still be set, but the list is empty.
        packResources = res;
        loadedIcons = icons;
    }

    private Bitmap loadDrawable(Resources res, int id) {
        Drawable drawable = res.getDrawable(id);
        // A bitmap drawable is returned as it is, and selectIcon does the scaling.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Any other drawable type is rendered into an iconSize square.
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, iconSize, iconSize);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void selectIcon(Bitmap icon) {
        // Filtering is on, and every source ends up as an iconSize square, so non-square pictures
        // are stretched.
        selectedIcon = Bitmap.createScaledBitmap(icon, iconSize, iconSize, true);
        newIconView.setImageBitmap(selectedIcon);
    }

    /**
     * Shows the item's icon as it is now, and the chosen one beside it.
     */
    void updateIconViews() {
        oldIconView.setImageBitmap(currentIconItem.getIcon());
        newIconView.setImageBitmap(selectedIcon);
    }

    /**
     * The change is done, or was declined, once the confirmation closes.
     */
    void onDialogClosed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_change_app_by_album: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICTURE);
                break;
            }
            case R.id.rl_change_app_icon_moreicon:
                // Opens the store URL held in PlayStoreUtils.playStoreUrl.
                PlayStoreUtils.openPlayStore(this, PlayStoreUtils.playStoreUrl);
                break;
            case R.id.ll_change_app_icon_ok:
                confirm(v);
                break;
            default:
                break;
        }
    }

    /**
     * Asks before applying while the "ask every time" box stays checked; otherwise applies at
     * once through the same listener.
     */
    private void confirm(View okView) {
        // Pressing OK with nothing chosen just closes the screen and changes nothing.
        if (selectedIcon == null) {
            finish();
            return;
        }
        // The listener is always built around this dialog, even when the dialog is never shown.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        ChangeIconConfirmListener confirmListener = new ChangeIconConfirmListener(this, dialog);
        // The preference key is used exactly as spelled; it defaults to true, so the first OK
        // always asks.
        if (!preferences.getBoolean("change_app_icon_show_dialog_agin", true)) {
            // Calls the listener with the OK view in place of the dialog's yes button.
            confirmListener.onClick(okView);
            return;
        }
        // show comes before setContentView, because an AlertDialog installs its own content when
        // first shown and would replace anything set earlier.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.change_appicon_dialog);
        ((TextView) dialog.findViewById(R.id.change_app_icon_dialog_title)).setText(
                StringResources.getString(this, R.string.change_app_icon_dialog_title));
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_change_app_icon_checkBox);
        checkBox.setText(StringResources.getString(this, R.string.change_app_icon_dialog_content));
        // The box starts checked to match the stored default of true; changes to it are handled by
        // ShowDialogCheckListener.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new ShowDialogCheckListener(this));
        TextView yes = (TextView) dialog.findViewById(R.id.tv_change_app_icon_all_yes);
        yes.setText(StringResources.getString(this, R.string.change_app_icon_dialog_all_yes));
        yes.setOnClickListener(confirmListener);
        TextView no = (TextView) dialog.findViewById(R.id.tv_change_app_icon_all_no);
        no.setText(StringResources.getString(this, R.string.change_app_icon_dialog_all_no));
        no.setOnClickListener(new CancelListener(dialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a URI is read, so a cancelled picker changes
        // nothing.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // Decoded at full size and then shrunk by selectIcon; data that is not an image
                // decodes to null and is ignored.
                Bitmap picture = BitmapFactory.decodeStream(in);
                in.close();
                if (picture != null) {
                    selectIcon(picture);
                }
            } catch (java.io.IOException e) {
                // an unreadable picture leaves the selection as it was
            }
        }
    }

    /**
     * Closes the confirmation dialog; nothing here applies the icon.
     */
    private static class CancelListener implements View.OnClickListener {
        private final AlertDialog dialog;

        CancelListener(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.cancel();
        }
    }

    /**
     * 101: the icons of a pack are being read; 100: they are read.
     */
    private class ChangeIconHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // One loading dialog is created on first use and reused for every later load.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(ChangeAppIcon.this);
                    }
                    loadingDialog.show(false);
                    break;
                case 100:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // The grid receives the list itself, not a copy; the next load stores a new
                    // list rather than changing this one.
                    iconAdapter.setIcons(loadedIcons);
                    // An empty result, whether from a failed read or a pack without appfilter,
                    // shows the not-supported tip.
                    notSupportedView.setVisibility(loadedIcons.isEmpty() ? View.VISIBLE
                            : View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    private class IconGridAdapter extends BaseAdapter {
        /**
         * Starts empty, so the grid shows nothing and does not touch packResources before the
         * first load.
         */
        private ArrayList<Integer> icons = new ArrayList<Integer>();

        void setIcons(ArrayList<Integer> icons) {
            this.icons = icons;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return icons.size();
        }

        @Override
        public Object getItem(int position) {
            return icons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every cell is a plain ImageView built below, so a recycled view can always be cast
            // back.
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(ChangeAppIcon.this);
                view.setLayoutParams(new AbsListView.LayoutParams(iconSize, iconSize));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Each id is resolved against the current packResources, which must be the pack the
            // ids came from.
            view.setImageDrawable(packResources.getDrawable(icons.get(position)));
            return view;
        }
    }
}
