/*
 * Lets the user pick one of twelve interface languages. Slot 0 is the built-in default; every
 * other slot needs a strings.xml downloaded into app storage before it can be chosen. A click
 * selects a ready language or starts a background download through ZenSettingLanguageDownloadTask;
 * downloadFile streams the file, updates the slot's progress, and stops early when onStop sets the
 * static cancelled flag. The static downloadingIndex allows only one download at a time and is
 * shared by the UI thread, the worker and later instances of the activity. A long click on a
 * downloaded slot asks for confirmation before the file is deleted.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.zenlauncher.common.BaseActivity;
import com.veldatra.zenlauncher.common.StringResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ZenSettingLanguage extends BaseActivity implements View.OnClickListener,
                                                            View.OnLongClickListener {
    /**
     * These arrays are parallel: index i is the same language slot in each, and the size 12 must
     * match the twelve layouts wired in onCreate.
     */
    private RelativeLayout[] itemLayouts = new RelativeLayout[12];
    private int[] itemIds = new int[12];
    ZenLanguageImage[] itemImages = new ZenLanguageImage[12];
    boolean[] downloaded = new boolean[12];
    /**
     * Slot of the language in use; read from LauncherSettings on create and written back on every
     * change.
     */
    private int currentIndex;
    Handler handler = new ZenSettingLanguageHandler(this);
    boolean popupMode;
    private TextView statusText;
    /**
     * 用于表示正在下载语言文件，在下载切换语言的过程中，不能再进行语言切换操作。
     */
    static volatile int downloadingIndex = -1;
    /**
     * Slot picked by a long click, stored before the delete confirmation opens.
     */
    int pendingIndex;
    /**
     * Set by onStop and cleared when a download starts; volatile so the worker loop sees the
     * change.
     */
    static volatile boolean cancelled;

    /**
     * Paths append the language code straight onto the files directory path with no separator, so
     * code 'xx' maps to '<filesDir>xx/strings.xml'. hasLanguageFile, deleteLanguage and
     * downloadFile build the same path and must stay in step.
     */
    final void deleteLanguageFile(String lang) {
        File file = new File(getFilesDir().getAbsolutePath() + lang + "/strings.xml");
        if (file.exists()) {
            file.delete();
        }
    }

    private void selectLanguage(int index) {
        // Slot 0 needs no file: the old slot goes back to state 2 and the default strings are
        // restored.
        if (index == 0) {
            itemImages[currentIndex].setState(2);
            resetToDefault();
        } else {
            if (downloaded[index]) {
                // The old slot gets state 2 before currentIndex moves, then the new slot gets
                // state 3, and Launcher.needsInit is raised.
                itemImages[currentIndex].setState(2);
                StringResources.setLanguage(this, index);
                currentIndex = index;
                LauncherSettings.setLanguageIndex(currentIndex);
                Launcher.needsInit = true;
                itemImages[currentIndex].setState(3);
                if (popupMode) {
                    // In popup mode the hint comes from the app's own resources instead of
                    // StringResources.
                    statusText.setText(getResources().getString(R.string.focus_setting));
                } else {
                    statusText.setText(StringResources.getString(this, R.string.language_hint2));
                }
            } else {
                // While downloadingIndex is set, clicks on other missing languages are ignored.
                // The new slot shows a progress of 10 until the worker reports real figures.
                if (downloadingIndex == -1) {
                    downloadingIndex = index;
                    cancelled = false;
                    itemImages[downloadingIndex].setProgress(10);
                    itemImages[downloadingIndex].setState(1);
                    downloadLanguage(StringResources.getLanguageCode(index));
                }
            }
        }
    }

    private void downloadLanguage(String lang) {
        // Runs on a new thread so the network work stays off the UI thread.
        new Thread(new ZenSettingLanguageDownloadTask(this, lang)).start();
    }

    private void showConfirmDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        // show() runs before setContentView so the custom layout replaces the content AlertDialog
        // installs when first shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edit_icon_confirm);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = (TextView) window.findViewById(R.id.edit_icon_confirm_title);
        title.setText(StringResources.getString(this, R.string.delete_language));
        TextView info = (TextView) window.findViewById(R.id.edit_icon_confirm_info);
        info.setText(StringResources.getString(this, R.string.delete_language_info));
        TextView ok = (TextView) window.findViewById(R.id.edit_icon_ok);
        ok.setText(StringResources.getString(this, R.string.ok));
        TextView cancel = (TextView) window.findViewById(R.id.edit_icon_cancel);
        cancel.setText(StringResources.getString(this, R.string.cancel));
        ok.setOnClickListener(new ZenSettingLanguageDeleteListener(this, dialog));
        cancel.setOnClickListener(new ZenSettingLanguageDismissListener(this, dialog));
    }

    /**
     * 删除指定序号的语言。
     */
    void deleteLanguage(int index) {
        // Does nothing, and shows no toast, when the file is already gone. Deleting the language
        // in use falls back to slot 0.
        String prefix = getFilesDir().getAbsolutePath() + StringResources.getLanguageCode(index);
        String path = prefix + "/strings.xml";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
            downloaded[index] = false;
            itemImages[index].setState(0);
            if (currentIndex == index) {
                resetToDefault();
            }

            // 弹出Toast提示用户该语言已经删除。
            Toast.makeText(this, StringResources.getString(this, R.string.delete_language_success),
                Toast.LENGTH_SHORT).show();
        }
    }

    private boolean hasLanguageFile(String lang) {
        String prefix = getFilesDir().getAbsolutePath() + lang;
        String path = prefix + "/strings.xml";
        File file = new File(path);
        return file.exists();
    }

    /**
     * Does not reset the state of the previously current slot, so callers do that first, as
     * selectLanguage and deleteLanguage do.
     */
    private void resetToDefault() {
        StringResources.resetLanguage();
        currentIndex = 0;
        LauncherSettings.setLanguageIndex(currentIndex);
        Launcher.needsInit = true;
        itemImages[currentIndex].setState(3);
        if (popupMode) {
            statusText.setText(getResources().getString(R.string.focus_setting));
        } else {
            statusText.setText(StringResources.getString(this, R.string.language_hint2));
        }
    }

    final void downloadFile(String lang) {
        try {
            String directory = getFilesDir().getAbsolutePath() + lang;
            File dir = new File(directory);
            // mkdirs creates the whole directory chain if needed, and any earlier copy is replaced
            // by an empty file before the request is made.
            if( !dir.exists() ) {
                dir.mkdirs();
            }

            File stringsFile = new File(directory + "/strings.xml");
            if( stringsFile.exists() ) {
                stringsFile.delete();
            }
            stringsFile.createNewFile();

            // 下载函数
            String url = "http://www.assets-host.example/zen/lang/" + lang + "/strings.xml";
            // 定义URL对象
            URL downloadUrl = new URL(url);
            // 获取HttpURLConnection连接对象
            HttpURLConnection connection = (HttpURLConnection) downloadUrl
                .openConnection();
            // 连接服务器
            connection.connect();

            // 判断HTTP是否成功
            int response = connection.getResponseCode();
            // Any status other than 200 aborts the download through the catch block below.
            if (response != HttpURLConnection.HTTP_OK) {
                throw new Exception("Not Ok");
            }

            // 获取文件大小
            int contentLength = connection.getContentLength();

            // 读取流
            InputStream inputStream = connection.getInputStream();
            // Reads in 1 KB chunks.
            byte buffer[] = new byte[1024];

            OutputStream outputStream = new FileOutputStream(stringsFile);
            int totalSize = 0;
            while (true) {
                int count = inputStream.read(buffer);
                // End of stream is the only normal exit: the file is complete, the streams are
                // closed and the method returns.
                if (count == -1) {
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                    connection.disconnect();
                    return;
                }
                // Checked after each read but before the write, so the chunk just read is dropped
                // and control falls to the cleanup after the loop.
                if (cancelled) {
                    break;
                }
                outputStream.write(buffer, 0, count);
                totalSize += count;
                // Percent of contentLength written so far, e.g. 512 of 2048 bytes gives 512 / 2048
                // * 100 = 25.
                int progress = (int) ((double) totalSize / (double) contentLength * 100);
                // downloadingIndex is read once into a local, so the check and the use see the
                // same value even if another thread sets it to -1 in between. postInvalidate is
                // used because this runs on the worker thread.
                int index = downloadingIndex;
                if (index >= 0) {
                    itemImages[index].setProgress(progress);
                    itemImages[index].postInvalidate();
                }
            }

            // 下载被取消，删除未下载完成的文件
            outputStream.close();
            inputStream.close();
            connection.disconnect();
            // The partial file is removed so hasLanguageFile will not count a cancelled language
            // as downloaded.
            stringsFile.delete();
        } catch (Throwable t) {
            // Any failure, checked or not, reaches the caller unchanged without a throws clause.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view to its slot by id; clicking the slot already in use does nothing.
        for (int i = 0; i < itemIds.length; i++) {
            if (v.getId() == itemIds[i]) {
                if (currentIndex != i) {
                    selectLanguage(i);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The 'pop' extra chooses between a bottom half-screen popup with an OK button and a full
        // activity with a back area.
        popupMode = intent.getBooleanExtra("pop", false);
        if (!popupMode) {
            // The theme is set before setContentView so the layout is inflated with it.
            setTheme(android.R.style.Theme_NoTitleBar);
        }
        setContentView(R.layout.language_activity);
        statusText = (TextView) findViewById(R.id.hint);
        if (popupMode) {
            int width = ScreenUtils.getScreenWidth(this);
            int height = ScreenUtils.getScreenHeight(this);
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // E.g. a 1080x1920 screen gives a 1080x960 window anchored to the bottom.
            params.width = width;
            params.height = height / 2;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            TextView okView = (TextView) findViewById(R.id.ok);
            okView.setOnClickListener(new ZenSettingLanguageOkListener(this));
            findViewById(R.id.back).setVisibility(View.GONE);
            findViewById(R.id.focus_language_linear).setBackgroundColor(
                getResources().getColor(R.color.launcher_background_white));
            statusText.setText(getResources().getString(R.string.focus_setting));
        } else {
            findViewById(R.id.ok).setVisibility(View.GONE);
            FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
            backLayout.setOnClickListener(new ZenSettingLanguageCancelListener(this));
            statusText.setText(StringResources.getString(this, R.string.language_hint2));
        }

        findViewById(R.id.title_button).setVisibility(View.GONE);
        itemLayouts[0] = (RelativeLayout) findViewById(R.id.language1);
        itemLayouts[1] = (RelativeLayout) findViewById(R.id.language2);
        itemLayouts[2] = (RelativeLayout) findViewById(R.id.language3);
        itemLayouts[3] = (RelativeLayout) findViewById(R.id.language4);
        itemLayouts[4] = (RelativeLayout) findViewById(R.id.language5);
        itemLayouts[5] = (RelativeLayout) findViewById(R.id.language6);
        itemLayouts[6] = (RelativeLayout) findViewById(R.id.language7);
        itemLayouts[7] = (RelativeLayout) findViewById(R.id.language8);
        itemLayouts[8] = (RelativeLayout) findViewById(R.id.language9);
        itemLayouts[9] = (RelativeLayout) findViewById(R.id.language10);
        itemLayouts[10] = (RelativeLayout) findViewById(R.id.language11);
        itemLayouts[11] = (RelativeLayout) findViewById(R.id.language12);

        itemImages[0] = (ZenLanguageImage) findViewById(R.id.language_image1);
        itemImages[1] = (ZenLanguageImage) findViewById(R.id.language_image2);
        itemImages[2] = (ZenLanguageImage) findViewById(R.id.language_image3);
        itemImages[3] = (ZenLanguageImage) findViewById(R.id.language_image4);
        itemImages[4] = (ZenLanguageImage) findViewById(R.id.language_image5);
        itemImages[5] = (ZenLanguageImage) findViewById(R.id.language_image6);
        itemImages[6] = (ZenLanguageImage) findViewById(R.id.language_image7);
        itemImages[7] = (ZenLanguageImage) findViewById(R.id.language_image8);
        itemImages[8] = (ZenLanguageImage) findViewById(R.id.language_image9);
        itemImages[9] = (ZenLanguageImage) findViewById(R.id.language_image10);
        itemImages[10] = (ZenLanguageImage) findViewById(R.id.language_image11);
        itemImages[11] = (ZenLanguageImage) findViewById(R.id.language_image12);

        for (int i = 0; i < itemLayouts.length; i++) {
            itemLayouts[i].setOnClickListener(this);
            itemLayouts[i].setOnLongClickListener(this);
            itemIds[i] = itemLayouts[i].getId();

            // Slot 0 is always available; the others count as downloaded only when their
            // strings.xml exists.
            if (i == 0) {
                downloaded[0] = true;
            } else {
                downloaded[i] = hasLanguageFile(StringResources.getLanguageCode(i));
            }
            if (downloaded[i]) {
                itemImages[i].setState(2);
            }
        }
        // The saved index must be 0 to 11, since it indexes itemImages directly.
        currentIndex = LauncherSettings.getLanguageIndex();
        itemImages[currentIndex].setState(3);

        // downloadingIndex is static and outlives the activity. A leftover value means a download
        // was running when an earlier instance went away, so that slot is shown as not downloaded
        // and the flag is cleared to allow new downloads.
        if (downloadingIndex != -1) {
            downloaded[downloadingIndex] = false;
            itemImages[downloadingIndex].setState(0);
            downloadingIndex = -1;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Long clicks are ignored during a download, on slot 0 and on slots without a file.
        // Returning true consumes the event, so no click follows.
        if (downloadingIndex == -1) {
            for (int i = 0; i < itemIds.length; i++) {
                if (view.getId() == itemIds[i]) {
                    if (i != 0) {
                        if (downloaded[i]) {
                            pendingIndex = i;
                            showConfirmDialog();
                        }
                    }
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tells a running downloadFile loop to stop at its next chunk and delete the partial file;
        // the flag is reset when the next download starts.
        cancelled = true;
    }

    // 不声明受检异常，将异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and erasure drops the cast at run
        // time, so the original Throwable is thrown as it is. The RuntimeException return type
        // lets callers write 'throw sneakyThrow(t)', so the compiler sees that path end.
        throw (T) thrown;
    }
}
