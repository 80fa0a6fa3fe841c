/*
 * Shows, hides and checks the on-screen soft keyboard through the input method service looked up
 * from the given context on each call. hideKeyboardIfActive runs the active check first and hides
 * only when it passes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Context context, View bgView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The window token ties the hide request to the window that bgView is attached to.
        imm.hideSoftInputFromWindow(bgView.getWindowToken(), 0);
    }

    public static boolean isKeyboardActive(Context context) {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing service gives false here, while the show and hide methods call their manager
        // directly without a null check.
        return mgr != null && mgr.isActive();
    }

    public static void showKeyboard(Context context, View textInputField) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flag 0 asks for the keyboard with no extra show flags.
        imm.showSoftInput(textInputField, 0);
    }

    public static void hideKeyboardIfActive(Context context, View bgView) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, bgView);
        }
    }
}
