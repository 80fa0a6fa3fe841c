/*
 * Static view helpers: converting dp to pixels with the screen density, and detaching a view from
 * its parent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest integer:
        // density 2.75 and 10 dp give 27.5 + 0.5 = 28. Negative results truncate toward zero
        // instead, so density 2 and -10 dp give -19.5, which becomes -19.
        int result = (int) ((scale * dp) + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016166L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从父容器中移除
     */
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            ViewParent vp = view.getParent();
            // A null view, or one with no parent or a parent that is not a ViewGroup, is left
            // alone.
            if (vp instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) vp;
                viewGroup.removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016166L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
