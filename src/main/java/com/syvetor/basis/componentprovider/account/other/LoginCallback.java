/*
 * Callback pair: one call names the sign-in method, the other reports failure.
 */
package com.syvetor.basis.componentprovider.account.other;

/** Told how a sign-in is attempted (LoginManager2.loginByWeixin), and when it fails or is cancelled. */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStyle(LOGIN_STYLE style);

    void onError();
}
