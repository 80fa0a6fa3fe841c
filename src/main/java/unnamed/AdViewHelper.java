/*
 * One static method that puts a hierarchy listener on the container and runs the callback once,
 * when the given ad view is removed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Ties an SDK ad view to its container: once the view is taken out of the container, the ad is released. */
public final class AdViewHelper {

    private AdViewHelper() {
    }

    public static void observeRemoval(final ViewGroup container, final View adView, final Runnable onRemoved) {
        // A ViewGroup holds a single hierarchy listener, so this replaces whatever listener the
        // container had before.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Compares by identity, so removing any other child is ignored.
                if (child == adView) {
                    // Clearing the listener before running the callback makes it fire at most once
                    // and drops the container's reference to this listener.
                    container.setOnHierarchyChangeListener(null);
                    onRemoved.run();
                }
            }
        });
    }
}
