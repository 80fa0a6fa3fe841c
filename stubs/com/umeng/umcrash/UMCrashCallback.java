// Stand-in for the Umeng crash SDK (not rebuilt here): the callback that adds the app's text to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
