/*
 * Shows a short toast for a failed request and returns whether the failure was a Volley error.
 * Both convenience entry points pass into showErrorToastWithMessage, which chooses the text. For a
 * Volley error, the subtype selects a fixed message, except CommonServerError, whose own message
 * is used. For a non-Volley or null error, the caller's message is kept. A missing or blank result
 * falls back to a fixed default message, and the toast is made directly on the main looper or
 * handed to BackgroundExecutor.post from any other thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

public class ErrorToastUtils {

    public static boolean showErrorToast(Context context, Exception error) {
        return showErrorToastWithMessage(context, error, null);
    }

    public static boolean showObjectErrorToast(Context context, Object error) {
        // Any argument that is not an Exception, including null, is passed on as a null error, so
        // the default message is shown and false is returned.
        return showErrorToastWithMessage(context, error instanceof Exception ? (Exception) error : null, null);
    }

    public static boolean showErrorToastWithMessage(Context context, Exception error, String errorMsg) {

        // With no context, no toast is attempted and false is returned, even when the error is a
        // VolleyError.
        if (context == null) {
            return false;
        }

        boolean isVolleyError = false;
        // For any VolleyError the caller's errorMsg is always replaced. The branches are tested in
        // order, so an error that matches several types gets the message of the first match.
        if (error != null && (error instanceof VolleyError)) {
            isVolleyError = true;
            if (error instanceof CommonServerError) {
                errorMsg = ((CommonServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ServerError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ParseError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof NetworkError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof AuthFailureError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // This catches a null caller message, a null or blank server message and whitespace-only
        // text; for example, "   " trims to empty and is replaced by the default.
        if (errorMsg == null || TextUtils.isEmpty(errorMsg.trim())) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The final copy lets the anonymous Runnable capture the chosen text.
        final String text = errorMsg;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, errorMsg, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            BackgroundExecutor.post(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return isVolleyError;
    }
}
