/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in and payment are outside services that are
 * not rebuilt here. Plain: WeChat is not installed (no supported API level, nothing can be sent); when a test installs
 * it (WXApiImplV10.setTestAnswer), a sent request is answered, when WeChat calls back into WXEntryActivity, with
 * "cancelled" unless the test set another answer. Only a test calls that hook.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The SDK's IWXAPI also has registerApp and isWXAppInstalled, missing here.
 */
public interface IWXAPI {
    boolean sendReq(BaseReq req);

    int getWXAppSupportAPI();

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
