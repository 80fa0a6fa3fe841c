/*
 * Starts a WeChat Pay request through the WeChat open SDK and turns the SDK's response into a pair
 * of result code and message. sendPayRequest stores the caller's callback in the PayCenter
 * singleton so that a later result can reach it, and clears it again when the request fails at
 * once. postPayResult sends a code and message to EventBus subscribers as a PayEvent.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付的发起与支付结果解析
 */

public class WxPayHelper {
    /**
     * 发送支付结果事件
     */
    public static void postPayResult(int code, String message) {
        PayEvent event = new PayEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    /**
     * 将微信返回的结果转换成代码标识符和提示文字
     * 代码：0 成功，1 取消，2 失败，3 其它
     */
    public static Pair<Integer, String> parseResponse(BaseResp baseResp) {
        String errStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Stays 3 for any response whose type isn't 5, and that response keeps the first decoded
        // message.
        int code = 3;
        // 5 为微信支付的返回类型
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    errStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 0;
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    errStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 1;
                    break;
                }
                case BaseResp.ErrCode.ERR_COMM: {
                    errStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 2;
                    break;
                }
                default: {
                    // For any other error code the code stays 3, and WeChat's own text is used
                    // when it is present and not empty, with a decoded fallback otherwise.
                    if (baseResp.errStr != null && (!"".equals(baseResp.errStr))) {
                        errStr = baseResp.errStr;
                    } else {
                        errStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
                }
            }
        }
        return Pair.create(code, errStr);
    }

    public static void sendPayRequest(final Activity activity, PayParams payParams, PayCallback2 callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payParams.appId, false);
        int wxSdkVersion = api.getWXAppSupportAPI();
        // 已安装的微信需支持支付接口
        if (wxSdkVersion >= 570425345) {
            // Registered before sendReq so that the callback is in place when the asynchronous
            // result arrives.
            PayCenter.getInstance().setCallback(callback);
            PayReq req = new PayReq();
            req.appId = payParams.appId;
            req.partnerId = payParams.partnerId;
            req.prepayId = payParams.prepayId;
            req.packageValue = payParams.packageValue;
            req.nonceStr = payParams.nonceStr;
            req.timeStamp = payParams.timeStamp;
            req.sign = payParams.sign;
            boolean result = api.sendReq(req);
            // False means the request was not handed off, so the stored callback gets code 3 at
            // once and is cleared so that no later result reaches it.
            if (!result) {
                PayCenter.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayCenter.getInstance().setCallback(null);
            }
        } else {
            // Reported straight to the given callback, which is then cleared, and a toast is shown
            // to the user.
            callback.onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayCenter.getInstance().setCallback(null);
            ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
