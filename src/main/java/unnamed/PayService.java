/*
 * Declares the Alipay calls. Login may hide the status bar and answers through the nested
 * AuthCallback, while pay takes the order string and order id and answers through a
 * PayRetryCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The Alipay module: sign-in, payment of an order, and opening an Alipay link.
 */
public interface PayService extends AppLifecycle {
    void login(Activity activity, boolean hideStatusBar, AuthCallback callback);

    void openUrl(Context context, String url);

    void pay(Activity activity, String orderInfo, String orderId, PayRetryCallback callback);

    /** Answer of the module's sign-in: the signed-in Alipay user, or why it failed. */
    interface AuthCallback {
        void onSuccess(NamedItem user);

        void onFailure(String message);
    }
}
