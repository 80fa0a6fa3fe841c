/*
 * Hides, shows or detaches an Android View. Each helper returns early on null and otherwise
 * changes the view only when its state differs from the target, with the same timing check on
 * every path.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {
    public static void hide(View view) {
        long start = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016534L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        // Checking first skips setVisibility when the view is already GONE. GONE also removes the
        // view from layout, unlike INVISIBLE.
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016534L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void show(View view) {
        long start = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016534L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        // Restores VISIBLE from either GONE or INVISIBLE; a view that is already visible is left
        // alone.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016534L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static void detach(View view) {
        long start = System.currentTimeMillis();
        // A view without a parent is already detached, so nothing is done.
        if (view == null || view.getParent() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016534L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        // The cast requires the parent to be a ViewGroup; any other ViewParent type throws
        // ClassCastException. Android also requires removeView to run on the UI thread.
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016534L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }
}
