/*
 * Passes the intent WeChat delivers to the WeChat API's handleIntent, which calls back onReq or
 * onResp. Either callback finishes the activity, and an intent the API does not handle finishes it
 * at once. onResp hands the response, together with the login source kept in the other
 * WXEntryActivity's static tempFrom, to OrderService when that module is registered.
 */
package com.syvetor.basis.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppBootstrap;
import unnamed.ModuleRegistry;
import unnamed.OrderService;

/**
 * WeChat opens this screen with its answer to a sign-in or payment request; the answer goes to the WeChat module
 * (OrderService) for the login source that sent the request.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this instance is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, AppBootstrap.getAppConfig().getWxAppId(), false).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        OrderService orderService = ModuleRegistry.getModule(OrderService.class);
        if (orderService != null) {
            orderService.onWxResponse(com.talratra.guang.pack.activity.WXEntryActivity.tempFrom, resp);
        }
        finish();
    }
}
