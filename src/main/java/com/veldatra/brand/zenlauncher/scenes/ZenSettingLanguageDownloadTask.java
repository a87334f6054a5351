/*
 * A Runnable that downloads one language's file and reports the result to the settings screen's
 * handler. It posts message 0 after a download that was not cancelled, posts 1 after any
 * exception, and posts nothing after a cancelled one.
 */
package com.veldatra.brand.zenlauncher.scenes;

class ZenSettingLanguageDownloadTask implements Runnable {

    final ZenSettingLanguage language;

    final String langName;

    ZenSettingLanguageDownloadTask(ZenSettingLanguage language, String langName) {
        this.language = language;
        this.langName = langName;

    }

    /**
     * If cancelled is set when the download returns, the file is deleted and no message is sent.
     */
    @Override
    public void run() {
        try {
            language.downloadFile(langName);
            // cancelled and downloadingIndex are static, so every task shares them, and the flag
            // is read only after downloadFile has returned.
            if (ZenSettingLanguage.cancelled) {
                language.deleteLanguageFile(langName);
            } else {
                // downloadingIndex must still hold a valid item index here.
                language.downloaded[ZenSettingLanguage.downloadingIndex] = true;
                // Code 0 is posted only after the downloaded flag is set, so the handler sees the
                // item already marked.
                language.handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            // Any exception deletes the file and posts failure code 1.
            language.deleteLanguageFile(langName);
            // The file is deleted before code 1 is posted.
            language.handler.sendEmptyMessage(1);
            e.printStackTrace();
        }

    }

}
