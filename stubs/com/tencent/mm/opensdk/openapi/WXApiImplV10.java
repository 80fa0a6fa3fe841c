/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in and payment are outside services that are
 * not rebuilt here. Plain: WeChat is not installed (no supported API level, nothing can be sent); when a test installs
 * it (WXApiImplV10.setTestAnswer), a sent request is answered, when WeChat calls back into WXEntryActivity, with
 * "cancelled" unless the test set another answer. Only a test calls that hook.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXApiImplV10 implements IWXAPI {
    // 0: WeChat is not installed. Only a test sets these (setTestAnswer).
    private static int supportApi = 0;
    private static int answerCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    private static String answerAuthCode;
    // The request WeChat has been asked to handle and not yet answered.
    private static BaseReq pending;

    /** Test hook: WeChat installed with this API level, answering with errCode (and auth code for sign-in). */
    public static synchronized void setTestAnswer(int wxSupportApi, int errCode, String authCode) {
        supportApi = wxSupportApi;
        answerCode = errCode;
        answerAuthCode = authCode;
        pending = null;
    }

    /** The request sent to WeChat and not yet answered, or null. */
    public static synchronized BaseReq pendingRequest() {
        return pending;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        synchronized (WXApiImplV10.class) {
            if (supportApi == 0 || req == null) {
                return false;
            }
            pending = req;
            return true;
        }
    }

    @Override
    public int getWXAppSupportAPI() {
        return supportApi;
    }

    // WeChat opens WXEntryActivity with its answer; the activity hands the intent here.
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseReq req;
        synchronized (WXApiImplV10.class) {
            req = pending;
            pending = null;
        }
        if (req == null || handler == null) {
            return false;
        }
        BaseResp resp;
        if (req instanceof PayReq) {
            PayResp payResp = new PayResp();
            payResp.prepayId = ((PayReq) req).prepayId;
            resp = payResp;
        } else {
            // Any request that is not a PayReq, whatever its type, gets a SendAuth.Resp.
            SendAuth.Resp authResp = new SendAuth.Resp();
            if (req instanceof SendAuth.Req) {
                authResp.state = ((SendAuth.Req) req).state;
            }
            authResp.code = answerCode == BaseResp.ErrCode.ERR_OK ? answerAuthCode : null;
            resp = authResp;
        }
        resp.errCode = answerCode;
        resp.transaction = req.transaction;
        handler.onResp(resp);
        return true;
    }
}
