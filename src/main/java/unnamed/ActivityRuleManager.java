/*
 * Singleton lifecycle listener that keeps rules mapping a tag id to fragments of activity class
 * names. When an activity is created, every tag with a fragment found in its local class name is
 * marked as matched. removeRule removes only tags marked as matched, and putRule clears that mark.
 * It also tracks whether the same nonzero touch point was reported twice in a row, and which tag
 * ids each event name has already seen. Every method times its own body and prints the elapsed
 * milliseconds, followed by a StringDecoder.decode result, only when that time exceeds the
 * constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityRuleManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so another thread never sees a partly built instance through the double-checked
     * locking in getInstance.
     */
    private static volatile ActivityRuleManager instance;

    private final String logTag = StringDecoder.decode((new byte[]{}), (new byte[]{}));

    /**
     * Local class names whose decor view has been wrapped; an entry is removed when an activity of
     * that name is destroyed.
     */
    public HashSet<String> processedActivities = new HashSet<String>();

    /**
     * Tag ids whose fragments matched a created activity; it is a plain HashSet, unlike the
     * concurrent maps beside it.
     */
    private HashSet<String> matchedKeys = new HashSet<String>();

    /**
     * Tag id to the list of class-name fragments it applies to; a null list matches nothing.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<String, ArrayList<String>>();

    private float lastTouchX;

    private float lastTouchY;

    /**
     * Set by recordTouch and cleared only when some activity is destroyed.
     */
    private boolean touchRepeated;

    /**
     * Event name to the tag ids already reported for it, used by isDuplicateEvent.
     */
    private ConcurrentHashMap<String, HashSet<String>> seenEvents = new ConcurrentHashMap<>();

    private ActivityRuleManager() {
    }

    /**
     * Marks a tag as matched when any of its fragments is a substring of the activity's local
     * class name; for example "ui.SplashActivity" contains "Splash". Matched keys are only added
     * here, never removed.
     */
    private void matchRulesForActivity(Activity activity) {
        long begin = System.currentTimeMillis();

        for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> activityList = entry.getValue();
            if (activityList != null) {
                for (String activityName : activityList) {
                    if (activity.getLocalClassName().contains(activityName)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    /**
     * Uses the same substring test as matchRulesForActivity but stops at the first match. Without
     * a match it leaves the window untouched; with one it moves the decor view's content into a
     * ProxyAdFrameLayout, once per class name.
     */
    private void wrapDecorViewInProxy(Activity activity) {
        long begin = System.currentTimeMillis();

        String activityName = activity.getLocalClassName();
        boolean matched = false;
        for (ArrayList<String> activityList : activityRules.values()) {
            if (activityList != null) {
                for (String activityN : activityList) {
                    if (activity.getLocalClassName().contains(activityN)) {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                break;
            }
        }
        if (!matched) {
            long end = System.currentTimeMillis();
            long diff = end - begin;
            if (diff > 1708420016478L) {
                System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }
            return;
        }
        // The name check means each class is wrapped only once until an activity of that name is
        // destroyed.
        if (!processedActivities.contains(activityName)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout proxyAdFrameLayout = new ProxyAdFrameLayout(activity);

                    int childCount = decorView.getChildCount();
                    // Iterates from the last index down, so each removal does not shift the
                    // indexes still to be visited.
                    for (int i = childCount - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            decorView.removeView(child);
                            proxyAdFrameLayout.addView(child);
                        }
                    }
                    // The proxy becomes the decor view's only child, with all the earlier content
                    // inside it.
                    decorView.addView(proxyAdFrameLayout);
                }
            }
            // The name is recorded even when the window or decor view was null, so that class is
            // not tried again.
            processedActivities.add(activityName);
        }

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public static ActivityRuleManager getInstance() {
        long begin = System.currentTimeMillis();

        if (instance == null) {
            // Synchronized initialization of the instance -- Double check locking mechanism
            synchronized (ActivityRuleManager.class) {
                if (instance == null) {
                    instance = new ActivityRuleManager();
                }
            }
        }

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return instance;
    }

    /**
     * Clears the repeated-touch flag on any destroyed activity, matched or not. It also forgets
     * the class name, so a later activity of that name would be wrapped again.
     */
    private void clearActivityState(Activity activity) {
        long begin = System.currentTimeMillis();

        String activityName = activity.getLocalClassName();

        touchRepeated = false;

        // Clear processed activity
        processedActivities.remove(activityName);

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    /**
     * A null or empty tag id never counts as a duplicate. The first tag id under a name is stored
     * and reported as new. After that, HashSet.add returning false marks a repeat: ("click","t1")
     * gives false, a second ("click","t1") gives true, and ("show","t1") gives false. Any
     * exception makes it return false.
     */
    public boolean isDuplicateEvent(String eventName, String eventTagId) {
        long begin = System.currentTimeMillis();

        if (TextUtils.isEmpty(eventTagId)) {
            long end = System.currentTimeMillis();
            long diff = end - begin;
            if (diff > 1708420016478L) {
                System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }
            return false;
        }
        try {
            HashSet<String> eventHandles = seenEvents.get(eventName);
            if (eventHandles == null) {
                eventHandles = new HashSet<>();
                eventHandles.add(eventTagId);
                seenEvents.put(eventName, eventHandles);
                long end = System.currentTimeMillis();
                long diff = end - begin;
                if (diff > 1708420016478L) {
                    System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
                }
                return false;
            }

            boolean duplicate = !eventHandles.add(eventTagId);

            long end = System.currentTimeMillis();
            long diff = end - begin;
            if (diff > 1708420016478L) {
                System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }
            return duplicate;
        } catch (Throwable ignore) {
        }
        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return false;
    }

    /**
     * Removes the rule and returns true only when the tag has been matched; an unmatched tag keeps
     * its rule and the method returns false. An exception also returns true.
     */
    public boolean removeRule(String tagId) {
        long begin = System.currentTimeMillis();

        try {
            if (matchedKeys.contains(tagId)) {
                matchedKeys.remove(tagId);
                activityRules.remove(tagId);
                long end = System.currentTimeMillis();
                long diff = end - begin;
                if (diff > 1708420016478L) {
                    System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
                }
                return true;
            }
        } catch (Exception ignored) {
            long end = System.currentTimeMillis();
            long diff = end - begin;
            if (diff > 1708420016478L) {
                System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
            }
            return true;
        }
        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return false;
    }

    /**
     * Replacing a rule clears its matched mark, so the tag must match a newly created activity
     * before removeRule will remove it. A null tag id or list makes the ConcurrentHashMap put
     * throw, and that exception is swallowed after the mark is already gone.
     */
    public void putRule(String tagId, ArrayList<String> activityList) {
        long begin = System.currentTimeMillis();

        try {
            matchedKeys.remove(tagId);
            activityRules.put(tagId, activityList);
        } catch (Exception ignored) {
        }

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    /**
     * Both coordinates must be nonzero and equal to the previous ones: (120,300) twice sets the
     * flag, while (0,300) twice does not. The new point is stored in every case.
     */
    public void recordTouch(float x, float y) {
        long begin = System.currentTimeMillis();

        if (lastTouchX == x && lastTouchY == y && x != 0 && y != 0) {
            touchRepeated = true;
        }
        lastTouchX = x;
        lastTouchY = y;

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    public boolean getTouchRepeated() {
        long begin = System.currentTimeMillis();

        boolean repeated = touchRepeated;

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
        return repeated;
    }

    /**
     * Only matches rules here; any failure is swallowed so the activity's creation carries on.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long begin = System.currentTimeMillis();

        try {
            matchRulesForActivity(activity);
        } catch (Exception ignored) {

        }

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long begin = System.currentTimeMillis();

        try {
            clearActivityState(activity);
        } catch (Exception ignored) {

        }

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    /**
     * The remaining lifecycle callbacks do nothing besides the timing check.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long diff = end - begin;
        if (diff > 1708420016478L) {
            System.out.println(diff + StringDecoder.decode((new byte[]{}), (new byte[]{})));
        }
    }
}
