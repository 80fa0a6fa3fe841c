/*
 * Counts started activities to detect when the app moves to the foreground or background, and
 * reacts to each change. Nothing is tracked until registerLifecycleCallbacks installs the listener
 * on the Application; after that, every piece of state lives in this one instance and is updated
 * from the callbacks. On a return to the foreground after a long enough gap it can open an ARouter
 * route, and it starts a self-repeating task on BackgroundExecutor. On going to the background it
 * records the stop time, may schedule tasks from stored preferences, and notifies the app
 * component.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Monitors app foreground/background state and triggers business logic.
 */
public class AppForegroundMonitor {

    /**
     * Taken from InstanceHolder, whose static initializer builds the only instance, since the
     * constructor is private.
     */
    private static final AppForegroundMonitor instance = InstanceHolder.getInstance();
    /**
     * Local class names of activities that isExcludedActivity always treats as excluded; filled
     * once in the static block with seven entries.
     */
    private static final List<String> activityWhitelist;

    static {
        activityWhitelist = new ArrayList<>();
        activityWhitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        activityWhitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        activityWhitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        activityWhitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        activityWhitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        activityWhitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        activityWhitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Number of activities currently between onStart and onStop; the 0 to 1 change means
     * foreground and the 1 to 0 change means background.
     */
    private int activeCount;
    private long lastStartTime = System.currentTimeMillis();
    /**
     * Time the app last went to the background, or -1 when no pending gap should be measured.
     */
    private long lastStopTime = -1;
    /**
     * Grows by 10 on each run of scheduleNextCheck, so it reads 30 after three runs.
     */
    private int delayCounter = 0;

    /**
     * Does nothing when run; it is posted with a delay on background and cancelled on the next
     * foreground.
     */
    private Runnable emptyTask = () -> {
    };

    /**
     * Method reference to scheduleNextCheck, held in a field so the same Runnable can be posted
     * again.
     */
    private Runnable delayedCheckTask = AppForegroundMonitor.this::scheduleNextCheck;

    public static AppForegroundMonitor getInstance() {
        return instance;
    }

    private AppForegroundMonitor() {
    }

    /**
     * Re-posts delayedCheckTask every 10000 ms, so a single post starts a loop that repeats every
     * 10 seconds.
     */
    private void scheduleNextCheck() {
        delayCounter = delayCounter + 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delayCounter;
        BackgroundExecutor.postDelayed(delayedCheckTask, 10000L);
    }

    public void registerLifecycleCallbacks(Application application) {

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String line = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String className = activity.getLocalClassName();

                // Only activities whose local class name contains one of the two decoded
                // substrings are pushed onto ActivityStack.
                if (className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String mainActivityName = ComponentManager.Companion.getInstance().getMainComponent().getMainActivityName();
                    // The main activity is not pushed. Returning here also skips the MainActivity
                    // handling below for that activity.
                    if (TextUtils.equals(mainActivityName, className)) {
                        return;
                    }
                    ActivityStack.getInstance().push(activity);
                }

                if (activity instanceof MainActivity) {
                    // Clears the stop time so the next start is not measured as a return from the
                    // background.
                    lastStopTime = -1;
                    if (!AppPrefs.getInstance().isSpFlagOn()) {
                        AppLauncher.getInstance().onPrivacyAgreed();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String line = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activeCount++;
                // Runs only on the first started activity, i.e. when the whole app comes to the
                // foreground.
                if (activeCount == 1) {
                    UsageTimer.getInstance().onResume();
                    lastStartTime = System.currentTimeMillis();
                    // A stop time exists only if the app really went to the background since it
                    // was last cleared.
                    if (lastStopTime != -1) {
                        String excludedFlag = StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcludedActivity(activity);
                        if (!isExcludedActivity(activity)) {
                            // The int is cast to long before multiplying by 1000, so large second
                            // counts do not overflow; for example 30 becomes 30000 ms.
                            long memoryInt = (long) AppPrefs.getInstance().getMemoryInt() * 1000;
                            if (memoryInt < 0) {
                                // A negative stored value falls back to a configured default
                                // interval.
                                memoryInt = ConfigKeys3.configValue37;
                            }
                            long interval = lastStartTime - lastStopTime;
                            // Example: stop at 100000 ms and start at 140000 ms give an interval
                            // of 40000, which is over a 30000 limit, so the route may open.
                            if (interval > memoryInt) {
                                boolean defaultTrue = AppPrefs.getInstance().getSpFlagDefaultTrue();
                                if (defaultTrue) {
                                    boolean spFlagOn = AppPrefs.getInstance().isSpFlagOn();
                                    if (spFlagOn) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        boolean inAccountMode = ComponentManager.Companion.getInstance().getAppComponent().isAccountMode();
                                        // The ARouter route opens only if both preference flags
                                        // are on and the app component is not in account mode.
                                        if (!inAccountMode) {
                                            ARouter.getInstance()
                                                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                    .withTransition(0, 0)
                                                    .navigation(activity);
                                        }
                                    }
                                }
                            }
                        }
                        // Reset after every foreground handling so the same gap is never measured
                        // twice.
                        lastStopTime = -1;
                    }

                    // Cancels the pending emptyTask from the last background change, then starts
                    // the 10-second check loop.
                    BackgroundExecutor.removeCallbacks(emptyTask);
                    BackgroundExecutor.post(delayedCheckTask);

                    boolean excluded = isExcludedActivity(activity);
                    if (!excluded) {
                        // Excluded activities bring the app to the foreground without
                        // onAppForeground being called.
                        ComponentManager.Companion.getInstance().getAppComponent().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String line = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activeCount--;
                // The last visible activity has stopped, so the app is now in the background.
                if (activeCount == 0) {
                    UsageTimer.getInstance().stopTiming();
                    lastStopTime = System.currentTimeMillis();
                    PrefsStore fs = PrefsStore.openFirstPrefs(AppHelper.getApplication());
                    boolean b = fs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    // The flag and seconds value come from the first prefs store; the int defaults
                    // to 0, which schedules nothing.
                    int i = fs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String line3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + b + i;
                    if (!b) {
                        if (!AppPrefs.getInstance().isRemoteEnabled()) {
                            if (i > 0) {
                                // The task is scheduled only when the flag is false, remote mode
                                // is off and the seconds value is positive; 5 gives a 5000 ms
                                // delay.
                                BackgroundExecutor.runDelayed(emptyTask, i * 1000);
                                BackgroundExecutor.postDelayed(delayedCheckTask, 10000L);
                            }
                        }
                    }

                    // Called on every background change, whatever the preference checks decided.
                    ComponentManager.Companion.getInstance().getAppComponent().onAppBackground();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Forwards every resume to ActivityStack, whatever the class name.
                ActivityStack.getInstance().onResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Exclusion is true when the local class name is whitelisted, or when the full class name
     * contains a configured substring and a static method on a configured class, found by
     * reflection and given the activity, returns true.
     */
    private boolean isExcludedActivity(Activity activity) {
        if (activityWhitelist.contains(activity.getLocalClassName())) {
            return true;
        }

        String className = activity.getClass().getName();
        if (className.contains(ConfigKeys3.configValue70)) {
            try {
                Class<?> configHelperClass = Class.forName(ConfigKeys3.configValue66);
                Method isConfigEnabledMethod = configHelperClass.getMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Activity.class);
                Object result = isConfigEnabledMethod.invoke(null, activity);
                // A missing class or method, a null result or a non-Boolean result throws an
                // exception that the catch below handles, so the method returns false.
                return (boolean) result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * The holder's static field is created when this class is first initialized, which happens
     * when the outer class reads it.
     */
    public static class InstanceHolder {
        private static final AppForegroundMonitor instance = new AppForegroundMonitor();

        private InstanceHolder() {
        }

        public static AppForegroundMonitor getInstance() {
            return instance;
        }

    }
}
