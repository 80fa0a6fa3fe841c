/*
 * Declares the WeChat module's calls: a login started with a source code whose result
 * dispatchAuthResult sends back by that code, WeChat's responses handed in per source, and payment
 * of server-built pay data reported to a PayResultCallback.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The WeChat module: sign-in (the answer goes to the listeners of the login source), WeChat's answers, and
 * payment of an order.
 */
public interface OrderService extends AppLifecycle {
    void dispatchAuthResult(int from, ConfigRecord record);

    void startLogin(Context context, int from, WeChatLoginCallback callback);

    void onWxResponse(int from, BaseResp resp);

    void startPay(Context context, String payData, PayResultCallback callback);

    void registerAuthListener(WeChatLoginCallback delegate);
}
