/*
 * Drives LauncherProvider on the shortcuts table through a ContentResolver. An insert without _id
 * must fail. An insert with the id the provider hands out must return that id's row URI, notify
 * observers and advance the next id. The row URI must report an item type, return the row with a
 * modified time set, refuse a selection on update, and delete exactly one row without notifying.
 */
package com.veldatra.brand.zenlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The provider's URI rules: content://authority/table and content://authority/table/id. */
@RunWith(RobolectricTestRunner.class)
public class LauncherProviderTest {

    @Test
    public void tableAndRowUris() {
        LauncherProvider provider =
                Robolectric.setupContentProvider(LauncherProvider.class, LauncherProvider.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A one-element array, so the anonymous observer can set a flag that the test method
        // reads.
        final boolean[] notified = {false};
        resolver.registerContentObserver(ShortcutsContract.CONTENT_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                notified[0] = true;
            }
        });

        ContentValues values = new ContentValues();
        values.put("intent", "*BROWSER*");
        try {
            resolver.insert(ShortcutsContract.CONTENT_URI, values);
            throw new AssertionError("a row without _id was stored");
        } catch (RuntimeException expected) {
        }
        // Read before the insert. Afterwards the provider must hand out the next value, so an id
        // of 5 is followed by 6.
        long id = provider.getNextShortcutId();
        values.put("_id", id);
        Uri row = resolver.insert(ShortcutsContract.CONTENT_URI, values);
        assertEquals(id, Long.parseLong(row.getLastPathSegment()));
        assertTrue(notified[0]);
        assertEquals(id + 1, provider.getNextShortcutId());

        assertEquals("vnd.android.cursor.dir/shortcuts", resolver.getType(ShortcutsContract.CONTENT_URI));
        assertEquals("vnd.android.cursor.item/shortcuts",
                resolver.getType(ShortcutsContract.getContentUri(id, false)));
        try (Cursor c = resolver.query(ShortcutsContract.getContentUri(id, false), null, null, null, null)) {
            assertTrue(c.moveToNext());
            assertEquals("*BROWSER*", c.getString(c.getColumnIndexOrThrow("intent")));
            assertTrue(c.getLong(c.getColumnIndexOrThrow("modified")) > 0);
        }
        try {
            resolver.update(ShortcutsContract.getContentUri(id, false), values, "position = 0", null);
            throw new AssertionError("a row URI took a selection");
        } catch (UnsupportedOperationException expected) {
        }

        // The flag is reset just before the delete, so only the delete itself could set it again.
        notified[0] = false;
        assertEquals(1, resolver.delete(ShortcutsContract.getContentUri(id, false), null, null));
        assertFalse(notified[0]);
    }
}
