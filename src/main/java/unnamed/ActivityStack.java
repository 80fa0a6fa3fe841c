/*
 * Holds weak references to activities in a synchronized list whose end is the most recent. push
 * moves an activity to the end and onResumed does the same for activities already present.
 * getTopActivity scans back from the end for a live activity that is not finishing. Cleared
 * references are pruned whenever remove runs.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activities AppForegroundMonitor selects, in the order they came to the front; the last resumed one is the
 * top (LoginManager2 shows its sign-in on it).
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    /**
     * Weak references keep the stack from holding destroyed activities in memory.
     */
    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void push(Activity activity) {
        // Removing first keeps each activity in the list once and moves it to the end.
        remove(activity);
        stack.add(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            // Also drops entries whose activity has been collected.
            if (a == null || a == activity) {
                stack.remove(i);
            }
        }
    }

    /** A resumed activity of the stack becomes its top. */
    public synchronized void onResumed(Activity activity) {
        // Activities never pushed are ignored, so resuming alone never adds one. The loop returns
        // right after push changes the list, so iteration does not go on over the modified list.
        for (WeakReference<Activity> ref : stack) {
            if (ref.get() == activity) {
                push(activity);
                return;
            }
        }
    }

    /**
     * Returns null when every entry is collected or finishing.
     */
    public synchronized Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }
}
