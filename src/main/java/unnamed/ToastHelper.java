/*
 * Static shortcuts over ToastUtils2. makeText returns a toast for the caller to show, while show
 * and showToast are identical and both pass false as ToastUtils2's third argument.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts of the app, made through ToastUtils2 (which guards the Android 7.1 toast handler).
 */
public class ToastHelper {

    private ToastHelper() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return ToastUtils2.makeToast(context, text, duration);
    }

    public static void show(Context context, String text) {
        ToastUtils2.showToast(context, text, false);
    }

    public static void showToast(Context context, String text) {
        ToastUtils2.showToast(context, text, false);
    }
}
