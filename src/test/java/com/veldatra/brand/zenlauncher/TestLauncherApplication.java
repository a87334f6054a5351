/*
 * Before each application start, clears the launcher's static singletons and the saved locale,
 * then registers LauncherProvider and hands over to the real onCreate.
 */
package com.veldatra.brand.zenlauncher;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of the manifest's LauncherApplication (its "Test" + name
 * rule). Each start is a new process, as on a device: the launcher's process-wide state starts
 * empty, then the provider is created before the application, as Android does.
 */
public class TestLauncherApplication extends LauncherApplication {

    @Override
    public void onCreate() {
        try {
            // Statics outlive a test within the same JVM, so each one is nulled by reflection. A
            // renamed or missing field surfaces as an AssertionError that fails the start.
            for (String name : new String[] {"instance", "appContext", "providerRef"}) {
                Field field = LauncherAppState.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Launcher.localeConfiguration = null;
        // Registered before super.onCreate, so the provider already exists when the application's
        // own start code runs.
        Robolectric.setupContentProvider(LauncherProvider.class, LauncherProvider.AUTHORITY);
        super.onCreate();
    }
}
