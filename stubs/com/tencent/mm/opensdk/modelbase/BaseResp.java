/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in and payment are outside services that are
 * not rebuilt here. Plain: WeChat is not installed (no supported API level, nothing can be sent); when a test installs
 * it (WXApiImplV10.setTestAnswer), a sent request is answered, when WeChat calls back into WXEntryActivity, with
 * "cancelled" unless the test set another answer. Only a test calls that hook.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    /**
     * The SDK also has ERR_BAN (-6), missing here.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }
}
