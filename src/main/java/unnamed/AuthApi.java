/*
 * Two entry points of an Alipay authorisation flow, each reporting back through an AuthCallback.
 */
package unnamed;

import android.content.Context;

/** Alipay authorisation of the account component (LoginManager2). */
public interface AuthApi {
    /**
     * The result arrives later through authCallback, not as a return value.
     */
    void prepareLogin(Context context, AuthCallback authCallback);

    void showPhoneBindDialog(Context context, AuthCallback authCallback);
}
