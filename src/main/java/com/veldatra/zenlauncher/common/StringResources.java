/*
 * Keeps one process-wide map from resource entry name to text, which setLanguage replaces whole,
 * resetLanguage clears and getString reads on every lookup. setLanguage reads the file, parse
 * collects its string elements, and unescape applies Android's text rules to each one. At start,
 * applyLanguage picks between resetting and loading.
 */
package com.veldatra.zenlauncher.common;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The language chosen inside the app. Index 0 is the built-in text; every other index has a
 * strings.xml (Android's format) that the language screen downloads to
 * getFilesDir().getAbsolutePath() + getLanguageCode(index) + "/strings.xml". While a language is
 * set, getString gives that file's text for the resource's entry name, and the built-in string
 * where the file has none. The choice is process-wide.
 */
public class StringResources {

    /** Folder names of the languages, by index, in the order of the language screen. */
    private static final String[] LANGUAGE_CODES = {
            "us", "ru", "pt", "it", "fr", "de", "es", "in", "tr", "pl", "cn", "tw"
    };

    /** Entry name to text of the chosen language; null while the built-in text is used. */
    private static volatile Map<String, String> strings;

    public static String getString(Context context, int id) {
        // Read once into a local, so a setLanguage on another thread cannot swap the map between
        // the null check and the lookup.
        Map<String, String> current = strings;
        if (current != null) {
            // The lookup is by entry name, so the file's names must match the app's resource
            // names; a name the file lacks falls back below.
            String text = current.get(context.getResources().getResourceEntryName(id));
            if (text != null) {
                return text;
            }
        }
        return context.getString(id);
    }

    public static String getLanguageCode(int index) {
        // An index outside the table throws ArrayIndexOutOfBoundsException.
        return LANGUAGE_CODES[index];
    }

    /**
     * Reads the downloaded file of the language. A missing or unreadable file leaves the built-in
     * text in use.
     */
    public static void setLanguage(Context context, int index) {
        File file = new File(context.getFilesDir().getAbsolutePath() + getLanguageCode(index)
                + "/strings.xml");
        Map<String, String> loaded = null;
        if (file.exists()) {
            try {
                InputStream in = new FileInputStream(file);
                try {
                    loaded = parse(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                loaded = null;
            }
        }
        // The map is complete before this single write, so readers see either the old map or the
        // whole new one.
        strings = loaded;
    }

    /** Back to the built-in text. */
    public static void resetLanguage() {
        strings = null;
    }

    /** At start, with the stored index: 0 is the built-in text. */
    public static void applyLanguage(Context context, int index) {
        if (index == 0) {
            resetLanguage();
        } else {
            setLanguage(context, index);
        }
    }

    /** The <string name="..."> entries of a strings.xml; other elements are skipped. */
    private static Map<String, String> parse(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        Map<String, String> map = new HashMap<String, String>();
        String name = null;
        StringBuilder text = new StringBuilder();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            // name is non-null only inside a string element; a string element without a name
            // attribute gives null here, and its text is skipped.
            if (type == XmlPullParser.START_TAG && name == null && "string".equals(parser.getName())) {
                name = parser.getAttributeValue(null, "name");
                text.setLength(0);
            } else if (type == XmlPullParser.TEXT && name != null) {
                // Text inside markup such as <b> is kept, the tags are not.
                text.append(parser.getText());
            } else if (type == XmlPullParser.END_TAG && name != null && "string".equals(parser.getName())) {
                // A name seen twice keeps the later text.
                map.put(name, unescape(text.toString()));
                name = null;
            }
        }
        return map;
    }

    /**
     * Android's rules for string text: outside double quotes a run of white space is one space and
     * is dropped at either end; the quotes themselves are dropped; \n \t \' \" \\ \@ \? are
     * escapes.
     */
    static String unescape(String raw) {
        StringBuilder out = new StringBuilder(raw.length());
        boolean quoted = false;
        boolean space = false;
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            // A quote only toggles the mode and is never copied; an escaped quote is taken by the
            // backslash branch below and does not toggle.
            if (c == '"') {
                quoted = !quoted;
                continue;
            }
            if (!quoted && Character.isWhitespace(c)) {
                space = true;
                continue;
            }
            // White space becomes one space only when something visible follows and something is
            // already written, so leading and trailing runs vanish and three spaces between Hello
            // and world become one. Inside quotes, each space is copied as it is.
            if (space && out.length() > 0) {
                out.append(' ');
            }
            space = false;
            if (c == '\\' && i + 1 < raw.length()) {
                char next = raw.charAt(++i);
                out.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
