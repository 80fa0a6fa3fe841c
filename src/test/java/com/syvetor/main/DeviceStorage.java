/*
 * Before each test's application is made, makes sure Robolectric has a temporary directory and
 * registers an external directory named "storage", so start-up code that asks for external storage
 * gets a real path.
 */
package com.syvetor.main;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.TempDirectory;

/**
 * The host's external storage, as a device has it: Robolectric's host has no external storage directory, and the
 * app's start (AppContextHolder → StoragePaths) reads it. Robolectric runs this before it makes the application,
 * for every test and for StartRun (META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 */
public final class DeviceStorage implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (RuntimeEnvironment.getTempDirectory() == null) {
            // the first test of the run: Robolectric makes its temporary directory only after this step
            RuntimeEnvironment.setTempDirectory(new TempDirectory("device-storage"));
        }
        // addExternalDir creates the directory under Robolectric's temporary directory, which is
        // why the null check above has to run first.
        ShadowEnvironment.addExternalDir("storage");
    }
}
