/*
 * Relaunches the app's launcher activity in a new, cleared task, then kills the current process.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

/** Restarts the app after a crash: launches its start activity in a fresh task, then ends this process. */
public final class ProcessPhoenix {
    private ProcessPhoenix() {
    }

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent nothing is started, yet the process is still killed below.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
