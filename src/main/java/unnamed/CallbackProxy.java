/*
 * Forwards WeChat login callbacks to a delegate that can be swapped at any time with setDelegate.
 * onResp and onAuthError are passed on only while a delegate is set; with none, they are dropped
 * silently. onUserInfo is never forwarded, so a delegate's own onUserInfo is not reached through
 * this proxy.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class CallbackProxy implements WeChatLoginCallback {
    private WeChatLoginCallback delegate;

    /**
     * Passing null detaches the delegate; later callbacks are then ignored instead of failing.
     */
    public void setDelegate(WeChatLoginCallback weChatLoginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = weChatLoginCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The print fires only when the measured time exceeds this fixed threshold; each method
        // here ends with the same check.
        if (elapsed > 1708420017013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is read into a local once, so the null check and the call use the same
        // delegate even if setDelegate runs in between.
        WeChatLoginCallback weChatLoginCallback = this.delegate;
        if (weChatLoginCallback != null) {
            weChatLoginCallback.onResp(baseResp);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420017013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAuthError(ConfigRecord configRecord) {
        long currentTimeMillis = System.currentTimeMillis();
        WeChatLoginCallback weChatLoginCallback = this.delegate;
        if (weChatLoginCallback != null) {
            weChatLoginCallback.onAuthError(configRecord);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420017013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420017013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
