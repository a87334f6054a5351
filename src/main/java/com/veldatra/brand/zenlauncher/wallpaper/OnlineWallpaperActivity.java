/*
 * Lists online wallpapers in a FreeFlowContainer and opens the local wallpaper screen. A
 * WallpaperLoader fetches the list and reports through onWallpapersLoaded or onLoadError. The
 * first page's wallpapers are kept in a static list, and loadPage hands the next slice of up to 27
 * items to the handler as a code 22 message. Codes 11, 33 and 44 go to the same handler around
 * loading and errors. loadMore, the FlowListener callback registered as the container's to-bottom
 * listener, pages through the list already held. Leaving this screen by back or by destroy ends
 * the whole process.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import com.veldatra.brand.zenlauncher.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.agent.exit.ExitHelper;
import com.veldatra.basecore.util.NetworkUtils;
import com.veldatra.brand.zenlauncher.wallpaper.adapter.WallpaperAdapter;
import com.veldatra.brand.zenlauncher.wallpaper.grid.GridWallpaper;
import com.veldatra.brand.zenlauncher.wallpaper.loader.WallpaperLoadListener;
import com.veldatra.brand.zenlauncher.wallpaper.loader.WallpaperLoader;
import com.veldatra.brand.zenlauncher.wallpaper.local.WallPaperLocalActivity;
import com.veldatra.brand.zenlauncher.wallpaper.model.WallpaperPage;
import com.veldatra.wallpaper.flowlib.core.FlowListener;
import com.veldatra.wallpaper.flowlib.core.FreeFlowContainer;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;
import com.veldatra.zenlauncher.common.dialog.LoadingDialogCancelCallback;

import java.util.ArrayList;
import java.util.List;

public class OnlineWallpaperActivity extends BaseActivity implements View.OnClickListener,
        WallpaperLoadListener, FlowListener, LoadingDialogCancelCallback {

    /**
     * Being static, this list is shared by every instance and kept until the process ends;
     * onWallpapersLoaded fills it.
     */
    private static List wallpapers;
    FreeFlowContainer wallpaperFlow;
    LinearLayout refreshLayout;
    WallpaperAdapter adapter;
    LinearLayout bottomLayout;
    int loadedCount = 0;
    LoadingDialog loadingDialog;
    private WallpaperLoader loader;
    private int pageSize = 10;
    private int totalCount = 0;
    private boolean allLoaded = false;
    private ImageView localButton;
    private GridWallpaper flowLayout;
    Handler handler = new OnlineWallpaperHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_online_wallpaper_activity);
        loadingDialog = new LoadingDialog(this);
        wallpaperFlow = (FreeFlowContainer) findViewById(R.id.wallpaperview);
        refreshLayout = (LinearLayout) findViewById(R.id.refresh_button);
        refreshLayout.setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.online_wallpaper_title);
        titleView.setText(StringResources.getString(this, R.string.online_wallpaper));
        TextView refresh = (TextView) findViewById(R.id.refresh_text);
        refresh.setText(StringResources.getString(this, R.string.refresh));
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        wallpaperFlow.setToBottomListener(this);
        wallpaperFlow.setOnItemClickListener(new WallpaperItemClickListener(
                this));
        wallpaperFlow.setContainerListener(new FlowContainerListener(this));
        wallpaperFlow.setLoadingListener(new FlowStateListener(this));
        localButton = (ImageView) findViewById(R.id.local_wallpaper);
        localButton.setOnClickListener(this);

        flowLayout = new GridWallpaper();
        adapter = new WallpaperAdapter(this);
        wallpaperFlow.setLayout(flowLayout);
        wallpaperFlow.setAdapter(adapter);
        loader = new WallpaperLoader(this);
        loader.setLoadListener(this);
        loader.start();
        loadingDialog.showWithCallback(false, this);
    }

    /**
     * Starts at the number of items section 0 of the adapter already holds and takes up to 9 * 3 =
     * 27 more. Example: with 60 wallpapers and 54 shown, the message carries items 54 to 59. When
     * cleanData is false, code 11 is queued before code 22, so it is handled first; the first page
     * after a load passes true and skips it.
     */
    private void loadPage(boolean cleanData) {
        if (!cleanData) {
            handler.obtainMessage(11).sendToTarget();
        }
        int currentCount = 0;
        int index = adapter.getSection(0).getDataCount();
        // 获取需要在列表中显示的图片
        List pageToDisplay = new ArrayList();
        while (index < wallpapers.size() && currentCount < 9 * 3) {
            pageToDisplay.add(wallpapers.get(index));
            currentCount++;
            index++;
        }
        Message msg = handler.obtainMessage();
        msg.obj = pageToDisplay;
        msg.what = 22;
        handler.sendMessage(msg);
    }

    @Override
    public void onLoadError() {
        // This only posts code 33; the handler decides what is shown.
        handler.obtainMessage(33).sendToTarget();
    }


    @Override
    public void onWallpapersLoaded(List wallpapers) {
        // Only the first WallpaperPage is used, and an empty list throws at get(0). The parameter
        // shadows the static field, hence the class-qualified assignment. allLoaded is set before
        // loadPage, so later loadMore calls page locally.
        handler.obtainMessage(44).sendToTarget();
        totalCount = ((WallpaperPage) wallpapers.get(0)).getWallpapers().size();
        OnlineWallpaperActivity.wallpapers = ((WallpaperPage) wallpapers.get(0)).getWallpapers();
        allLoaded = true;
        loadPage(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.local_wallpaper: {
                Intent intent = new Intent(this, WallPaperLocalActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.refresh_button: {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Restarts loading from scratch with a new dialog and loader; without a
                    // network, the click does nothing.
                    handler.obtainMessage(44).sendToTarget();
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.showWithCallback(false, this);
                    loader = new WallpaperLoader(this);
                    loader.setLoadListener(this);
                    loader.start();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Cancelling the loading dialog does nothing on this screen.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports every item as handled, whatever the base class returned.
        super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void loadMore() {
        // The checks run in order. First it tests whether everything is shown; for example, before
        // the first load totalCount is 0, so an empty section already triggers the toast. Next it
        // pages locally once the list is held. A loader is created only when none exists and the
        // network is up.
        if (adapter.getSection(0).getDataCount() >= totalCount) {
            Toast.makeText(this, "Have loaded over", Toast.LENGTH_SHORT).show();
        } else if (allLoaded) {
            loadPage(false);
        } else if (loader == null) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                loader = new WallpaperLoader(this);
                loader.start();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key down ends the process through finish, ExitHelper.onExit and then
        // System.exit(0), so any activity below this one in the task ends too.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            // 退出程序
            ExitHelper.onExit(this);
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Any destroy of this activity ends the process in the same way. The detail screen's
        // CLEAR_TOP and SINGLE_TOP return reuses this instance instead, so it does not reach this
        // path.
        super.onDestroy();
        // 退出程序
        ExitHelper.onExit(this);
        System.exit(0);
    }

}
