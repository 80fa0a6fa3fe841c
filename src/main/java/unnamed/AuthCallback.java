/*
 * Callback of an Alipay authorisation; exactly which of its three outcomes fires is up to the
 * implementer.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * Answer of an Alipay authorisation: the auth code and user id, a cancel, or an error message.
 */
public interface AuthCallback {
    /**
     * Receives the AlipayAuthBean of a completed authorisation.
     */
    void onSuccess(AlipayAuthBean auth);

    void onCancel();

    void onError(String error);
}
