/*
 * Checks that StringResources returns text parsed from a strings.xml written under the app's files
 * directory for a language index, and falls back to the packaged string resource otherwise.
 * download writes that file at the path built from getFilesDir plus getLanguageCode(index).
 * setLanguage or applyLanguage then selects an index, and getString is checked against both the
 * downloaded and the packaged text. The chosen language is held statically in StringResources, so
 * the @After reset stops one test's choice from reaching the next.
 */
package com.veldatra.zenlauncher.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.veldatra.zenlauncher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/** The in-app language: text from the file the language screen downloads, else the built-in. */
@RunWith(RobolectricTestRunner.class)
public class StringResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void builtInAgain() {
        StringResources.resetLanguage();
    }

    /** Saved where ZenSettingLanguage.downloadFile puts it. */
    private void download(int index, String body) throws Exception {
        // The language code is appended to the absolute path as it stands, with no separator
        // added, so any separator has to come from getLanguageCode itself.
        File dir = new File(context.getFilesDir().getAbsolutePath() + StringResources.getLanguageCode(index));
        dir.mkdirs();
        // UTF-8 is named explicitly so the Cyrillic text is written in the encoding the XML header
        // declares, whatever the platform's default charset is.
        Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, "strings.xml")), "UTF-8");
        out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + body + "\n</resources>\n");
        out.close();
    }

    @Test
    public void chosenLanguageGivesTheDownloadedText() throws Exception {
        // The body exercises Android string escaping: the quotes around the first word are
        // dropped, the escaped apostrophe becomes a plain one, and both the double space and the
        // newline with its indent shrink to one space. That gives the expected "Дзен Launcher's
        // home".
        download(1, "<string name=\"app_name\">\"Дзен\"  Launcher\\'s\n   home</string>");

        StringResources.setLanguage(context, 1);
        assertEquals("Дзен Launcher's home", StringResources.getString(context, R.string.app_name));

        // Resetting returns the same id to its packaged value without deleting the downloaded
        // file.
        StringResources.resetLanguage();
        assertEquals("Zen Launcher", StringResources.getString(context, R.string.app_name));
    }

    @Test
    public void builtInTextWhereTheLanguageHasNone() throws Exception {
        // The file for index 4 has no app_name entry, so this lookup has to fall back to the
        // packaged text rather than fail.
        download(4, "<string name=\"other_name\">Autre</string>");
        StringResources.applyLanguage(context, 4);
        assertEquals("Zen Launcher", StringResources.getString(context, R.string.app_name));

        // A language that was never downloaded, and index 0, give the built-in text.
        download(1, "<string name=\"app_name\">Дзен</string>");
        StringResources.setLanguage(context, 1);
        StringResources.applyLanguage(context, 2);
        assertEquals("Zen Launcher", StringResources.getString(context, R.string.app_name));
        // Index 1 is chosen again first, so index 0 is tested against a language that is actually
        // active and not against an already built-in state.
        StringResources.setLanguage(context, 1);
        StringResources.applyLanguage(context, 0);
        assertEquals("Zen Launcher", StringResources.getString(context, R.string.app_name));
    }
}
