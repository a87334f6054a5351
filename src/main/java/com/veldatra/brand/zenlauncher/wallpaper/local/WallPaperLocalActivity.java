/*
 * Shows a grid of the images in a fixed folder on external storage and links to other wallpaper
 * sources. onCreate inflates the layout, wires the buttons, loads the folder into an ImageAdapter,
 * and sets an ItemClickListener that reads imagePaths by position. The gallery button starts an
 * image picker for a result. A picked image and a tapped grid cell both open DetailAndCropActivity
 * with the image URI. The live button opens the system live wallpaper chooser, and the back button
 * finishes.
 */
package com.veldatra.brand.zenlauncher.wallpaper.local;

import com.veldatra.brand.zenlauncher.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.wallpaper.DetailAndCropActivity;
import com.veldatra.brand.zenlauncher.wallpaper.WallpaperUtils;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

import java.io.File;
import java.util.ArrayList;

public class WallPaperLocalActivity extends BaseActivity implements
        View.OnClickListener {

    private LinearLayout galleryButton;
    private LinearLayout liveButton;
    private ImageView backButton;
    private GridView gridView;
    private ImageAdapter adapter;
    private Uri selectedUri;
    /**
     * Package-private so ItemClickListener can map a position to a path; it stays null if external
     * storage is not mounted.
     */
    ArrayList imagePaths;

    private void initViews() {
        gridView = (GridView) findViewById(R.id.gridView);
        galleryButton = (LinearLayout) findViewById(R.id.gallery_button);
        liveButton = (LinearLayout) findViewById(R.id.live_button);
        backButton = (ImageView)findViewById(R.id.back_button);

        TextView galleryButtonText = (TextView) findViewById(R.id.gallery_select_tv);

        galleryButtonText.setText(StringResources.getString(this,
                        R.string.gallery_select));

        TextView surLocalText = (TextView) findViewById(R.id.sur_local_tv);

        surLocalText.setText(StringResources.getString(this, R.string.from_local));

        TextView livePaperText = (TextView) findViewById(R.id.live_paper_tv);

        livePaperText.setText(StringResources.getString(this, R.string.live_paper));

        galleryButton.setOnClickListener(this);
        liveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void loadLocalImages() {
        // If storage is not mounted, no adapter is set and the grid stays empty.
        if (WallpaperUtils.isExternalStorageMounted()) {
            imagePaths = new ArrayList();
            File file = Environment.getExternalStorageDirectory();
            File path = new File(file.getPath() + "/zenlauncher/wallpaper");
            // Creates the folder on first run, so the listing below comes back empty rather than
            // null.
            if (!path.exists()) {
                path.mkdirs();
            }
            // listFiles returns null on failure and gives entries in no set order. Every entry is
            // kept, with no check for file type or subfolders.
            File[] paths = path.listFiles();
            if (paths != null) {
                for (int i = 0; i < paths.length; i++) {
                    imagePaths.add(paths[i].getAbsolutePath());
                }
            }
            // Items are built in imagePaths order so a grid position indexes the same path in both
            // lists.
            ArrayList datas = new ArrayList();
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageItem item = new ImageItem((String) imagePaths.get(i));
                datas.add(item);
            }
            adapter = new ImageAdapter(this, datas, gridView);
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Returns true once the activity starts and false when no activity handles the intent.
     * FLAG_ACTIVITY_NEW_TASK is added to the caller's intent.
     */
    public boolean startIntentSafely(Intent intent) {
        boolean flag = false;
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            flag = true;
        } catch (ActivityNotFoundException activitynotfoundexception) {
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent resultData) {
        // A cancelled pick returns early, before resultData is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1 is the one the gallery button sends. The picked URI opens
            // DetailAndCropActivity just as a grid tap does.
            case 1:

                selectedUri = resultData.getData();
                Intent intent = new Intent(this,
                    DetailAndCropActivity.class);
                intent.setData(selectedUri);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gallery_button:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(
                    Intent.createChooser(intent, "Complete action using"), 1);
                break;
            case R.id.live_button:
                Intent chooserintent = new Intent(
                    "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                // If no live wallpaper chooser exists, nothing happens.
                startIntentSafely(chooserintent);
                break;
            case R.id.back_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_local_activity);

        // initViews must run first, since loadLocalImages reads gridView.
        initViews();
        loadLocalImages();

        gridView.setOnItemClickListener(new ItemClickListener(this));

    }
}
