/*
 * Works out the section letter for an app title from its first non-space character, using pinyin4j
 * for Chinese characters.
 */
package com.veldatra.brand.zenlauncher.util;

/**
 * Index letters for app titles.
 */
public class PinyinHelper {

    /**
     * The upper-case letter a title is listed under: its first letter for a Latin title, the
     * initial of the first character's pinyin for a Chinese one, "#" for anything else.
     */
    public static String getGroupKey(String title) {
        if (title == null) {
            return "#";
        }
        // Leading spaces are skipped, so "  mail" is listed under M.
        String trimmed = title.trim();
        if (trimmed.length() == 0) {
            return "#";
        }
        char first = trimmed.charAt(0);
        // Only ASCII letters count as Latin here; accented letters go on to the pinyin lookup.
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        String[] pinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(first);
        // pinyin4j returns null for a character that is not Chinese, which falls through to "#"; a
        // character with several readings uses the first one.
        if (pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0) {
            return String.valueOf(Character.toUpperCase(pinyin[0].charAt(0)));
        }
        return "#";
    }
}
