/*
 * Two pairs, onResume/onPause and startTiming/stopTiming, none of which take arguments.
 */
package unnamed;

/** Timing of the app's foreground use (UsageTimer): pause/resume and start/stop. */
public interface TimerCallback {
    void onResume();

    void stopTiming();

    void onPause();

    void startTiming();
}
