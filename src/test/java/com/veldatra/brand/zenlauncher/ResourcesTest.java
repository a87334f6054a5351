/*
 * Checks that app_name has the same id in this package's generated R as in the
 * com.veldatra.zenlauncher R, and that this id resolves to the "Zen Launcher" string through the
 * running application's resources.
 */
package com.veldatra.brand.zenlauncher;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's resource numbers and the names of the generated R reach the same entries. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void firstCommitNumbersReachTheNamedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, com.veldatra.zenlauncher.R.string.app_name);
        assertEquals("Zen Launcher", context.getString(com.veldatra.zenlauncher.R.string.app_name));
    }
}
