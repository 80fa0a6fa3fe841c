/*
 * Turns a request failure into a short toast message and reports whether the failure was a
 * VolleyError. showNetworkError and showNetworkErrorObject both delegate to showErrorMessage with
 * no preset message. showErrorMessage picks a string by the error's Volley subtype and falls back
 * to the generic network-error string when the result is blank. It shows the toast on the main
 * thread, posting through ThreadDispatcher when called from another thread, and apart from a null
 * context its result depends only on the error's type.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 网络错误提示的Toast框提示类
 */
public class NetErrorToaster {

    /**
     * 网络请求错误的统一处理
     *
     * @param context 上下文
     * @param error   错误信息
     * @return 是否为网络错误提示，true=网络错误提示，false=未知错误
     */
    public static boolean showNetworkError(final Context context, Exception error) {
        // Passes null as the message, so a null error or a non-Volley error shows the generic
        // network-error string and returns false.
        long startCost = System.currentTimeMillis();
        boolean result = showErrorMessage(context, error, null);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016241L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 网络请求错误的统一处理
     *
     * @param context 上下文
     * @param error   错误信息
     * @return 是否为网络错误提示，true=网络错误提示，false=未知错误
     */
    public static boolean showNetworkErrorObject(final Context context, Object error) {
        long startCost = System.currentTimeMillis();
        Exception e = null;
        // Any object that is not an Exception, including null, leaves e as null, so it is handled
        // as a missing error: generic message and a false result.
        if (error != null && error instanceof Exception) {
            e = (Exception) error;
        }

        boolean result = showErrorMessage(context, e, null);
        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016241L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The message argument is used only when the error is not a VolleyError; for a VolleyError the
     * branch below replaces it. A null context returns false and shows no toast.
     */
    public static boolean showErrorMessage(final Context context, final Exception error, String message) {
        long startCost = System.currentTimeMillis();
        if (context == null) {
            long endCost = System.currentTimeMillis() - startCost;
            if (endCost > 1708420016241L) {
                System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean isNetError = false;
        // The first matching instanceof branch wins, so a type further down is reached only when
        // it matches none above it. YGServerError supplies its own text, and the other branches
        // map to string resources.
        if (error != null && error instanceof VolleyError) {
            isNetError = true;
            if (error instanceof YGServerError) {
                message = ((YGServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                message = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                message = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                message = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                message = context.getString(R.string.yg_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                message = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                message = context.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // Catches null or whitespace-only text, such as a YGServerError with an empty message or a
        // caller passing "  ", and replaces it with the generic network-error string.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = context.getString(R.string.yg_sdk_net_work_error);
        }

        // The toast is shown directly when on the main looper. From any other thread it is posted
        // through ThreadDispatcher, and the method returns without waiting for it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, message, Toast.LENGTH_SHORT).show();
        } else {
            // The final local copy lets the anonymous Runnable capture the text, because message
            // itself is reassigned above.
            final String finalMessage = message;
            ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long startCost = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, finalMessage, Toast.LENGTH_SHORT).show();
                    }
                    long endCost = System.currentTimeMillis() - startCost;
                    if (endCost > 1708420016241L) {
                        System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endCost = System.currentTimeMillis() - startCost;
        if (endCost > 1708420016241L) {
            System.out.println(endCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNetError;
    }
}
