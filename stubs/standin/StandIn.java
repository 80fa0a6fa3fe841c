// Shared plumbing of the ad SDK stand-ins (Baidu, CSJ, GDT, Kuaishou), none of which is served.
// Answers come on the main thread as the SDK's do; ads are a solid placeholder view; nothing goes over the network.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class StandIn {
    /** How long a splash or full-screen placeholder stays up, like the SDK's 5 s countdown. */
    public static final long SHOW_MILLIS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long millis) {
        MAIN.postDelayed(r, millis);
    }

    /** Paints a view as the placeholder ad: a solid colour, at least 150 dp high. */
    public static <V extends View> V paint(V view) {
        view.setBackgroundColor(Color.rgb(0x90, 0xA4, 0xAE));
        view.setMinimumHeight((int) (150 * view.getResources().getDisplayMetrics().density));
        return view;
    }

    public static View placeholder(Context context) {
        return paint(new View(context));
    }

    /** Runs r once, when view is first attached to a window (the ad is on screen). */
    public static void onShown(final View view, final Runnable r) {
        if (view.isAttachedToWindow()) {
            post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Shows a full-screen placeholder over the activity (none without one): shown runs next, a tap runs onTap, and
     * after SHOW_MILLIS the placeholder goes and end runs.
     */
    public static void showFullScreen(Activity activity, Runnable shown, final Runnable onTap, final Runnable end) {
        final ViewGroup root = activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
        final View view = root == null ? null : placeholder(activity);
        if (root != null) {
            view.setOnClickListener(v -> onTap.run());
            root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        post(shown);
        postDelayed(() -> {
            if (root != null) {
                root.removeView(view);
            }
            end.run();
        }, SHOW_MILLIS);
    }
}
