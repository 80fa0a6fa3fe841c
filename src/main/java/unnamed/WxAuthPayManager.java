/*
 * Handles login and payment through the WeChat SDK and routes the results back to callers.
 * startLogin queues the caller's callback in one of two lists chosen by the type code. It then
 * answers at once from a logged-in user's stored info, fails when the checked package is not
 * installed, or sends an auth request. startPay keeps one pending payment callback, which
 * onWxResponse uses for responses of type 5 and then clears; all other responses go through the
 * dispatcher.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxAuthPayManager extends BaseAppDelegate implements OrderService {
    /**
     * startLogin adds callbacks to this list when the type is not 1, and to payListeners when the
     * type is 1.
     */
    private final List<WeChatLoginCallback> loginListeners;
    private final List<WeChatLoginCallback> payListeners;
    private CallbackProxy listenerHolder;
    private final ResultDispatcher dispatcher;
    /**
     * Only one payment can be pending: a new startPay overwrites it, and it is cleared after a
     * type-5 response or a failed send.
     */
    private PayResultCallback pendingCallback;

    public static int normalizeLoginType(int loginType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any value other than 1 collapses to 2; for example, 0 and 3 both give 2.
        int loginType2 = loginType == 1 ? 1 : 2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420017010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loginType2;
    }

    private void notifyWithUserInfo(int i, UserInfo userInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        // Copies the stored user's fields into a record with level 0 and enabled set, unlike the
        // level -1 records used for failures.
        ConfigRecord autoSync = new ConfigRecord();
        autoSync.setLevel(0);
        ConfigRecord.Profile profile = new ConfigRecord.Profile();
        profile.setVersion(userInfo.getSex());
        profile.setSuffix(userInfo.getHeadImgUrl());
        profile.setPrefix(userInfo.getWeixinName());
        autoSync.setSettings(profile);
        autoSync.setCode(userInfo.getAccessToken());
        autoSync.setSubtitle(userInfo.getWeixinUnionId());
        autoSync.setName(userInfo.getWeixinOpenId());
        autoSync.setEnabled(true);
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchAuthResult(i, autoSync);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420017010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchAuthResult(int i, ConfigRecord autoSync) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null record becomes a failure record with level -1 and a decoded tag, so the callback
        // never receives null.
        if (autoSync == null) {
            autoSync = new ConfigRecord();
            autoSync.setLevel(-1);
            autoSync.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every record, level 0 or -1, is delivered through onAuthError of the callback the
        // dispatcher picks for this type.
        dispatcher.getCallback(i).onAuthError(autoSync);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420017010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLogin(Context context, int i, WeChatLoginCallback modificationInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        // The callback joins a list before any of the outcomes below, including the early returns.
        if (i == 1) {
            payListeners.add(modificationInfo);
        } else {
            loginListeners.add(modificationInfo);
        }
        UserService userService = ModuleRegistry.getModule(UserService.class);
        // A logged-in user with stored info is reported straight away without an SDK round trip;
        // if that info is null, the normal flow continues.
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                notifyWithUserInfo(i, userInfo);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708420017010L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        // When the checked package is missing, the caller gets a level -1 record synchronously.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ConfigRecord autoSync = new ConfigRecord();
            autoSync.setLevel(-1);
            autoSync.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(null, autoSync.getTag());
            dispatchAuthResult(i, autoSync);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420017010L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, AppBootstrap.getAppConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        createWXAPI.sendReq(req);
        // Stores the type in a static field of the entry activity; a later startLogin overwrites
        // it, so only the most recent type is kept.
        WXEntryActivity.tempFrom = i;
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708420017010L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWxResponse(int i, BaseResp baseResp) {
        String string;
        int i2;
        long currentTimeMillis = System.currentTimeMillis();
        // Only payment responses (type 5) with a waiting callback are handled here. Everything
        // else, including a payment response that arrives after the callback was cleared, goes to
        // the dispatcher's callback for type i.
        if (baseResp.getType() != 5 || pendingCallback == null) {
            dispatcher.getCallback(i).onResp(baseResp);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420017010L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Maps SDK error codes to status codes: -2 (user cancelled) gives 1, -1 gives 2, and 0
        // gives 0. Any other code gives 3, with errStr as the message, or a decoded fallback when
        // errStr is null or empty.
        switch (baseResp.errCode) {
            case -2:
                i2 = 1;
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case -1:
                i2 = 2;
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 0:
                i2 = 0;
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                string = baseResp.errStr;
                if (!(string == null || "".equals(string))) {
                    string = baseResp.errStr;
                } else {
                    string = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                i2 = 3;
                break;
        }
        // Success calls onSuccess without a message, and every other status goes to onResult; for
        // example, errCode -1 yields onResult(2, ...).
        if (i2 == 0) {
            pendingCallback.onSuccess();
        } else {
            pendingCallback.onResult(i2, string);
        }
        // Cleared so a later response cannot reach the same callback twice.
        pendingCallback = null;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420017010L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPay(Context context, String str, PayResultCallback modificationInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        // Parsing happens before the install check, so malformed JSON fails here even when the
        // package is missing.
        AppWXPayBean appWXPayBean = JSON.parseObject(str, AppWXPayBean.class);
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            modificationInfo.onResult(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420017010L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Unlike login, this API takes the app id from the order and skips the signature check.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        // A client that reports an API level below this fixed minimum gets status 2, and no
        // request is sent.
        if (createWXAPI.getWXAppSupportAPI() < 570425345) {
            modificationInfo.onResult(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            pendingCallback = modificationInfo;
            PayReq payReq = new PayReq();
            payReq.appId = appWXPayBean.appid;
            payReq.partnerId = appWXPayBean.partnerId;
            payReq.prepayId = appWXPayBean.prepayId;
            payReq.packageValue = appWXPayBean.replacePackage;
            payReq.nonceStr = appWXPayBean.nonceStr;
            payReq.timeStamp = appWXPayBean.timestamp;
            payReq.sign = appWXPayBean.sign;
            // A rejected send reports status 3 at once and clears the callback, so later responses
            // go to the dispatcher.
            if (!createWXAPI.sendReq(payReq)) {
                pendingCallback.onResult(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallback = null;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420017010L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerAuthListener(WeChatLoginCallback delegate) {
        long currentTimeMillis = System.currentTimeMillis();
        // The proxy is the same object the constructor passed to the dispatcher; only its delegate
        // changes.
        listenerHolder.setDelegate(delegate);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420017010L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public WxAuthPayManager() {
        loginListeners = new ArrayList<>();
        payListeners = new ArrayList<>();
        listenerHolder = new CallbackProxy();
        // The dispatcher gets these same list and proxy objects, so it holds the callbacks that
        // startLogin and registerAuthListener add later.
        dispatcher = new ResultDispatcher(loginListeners, payListeners, listenerHolder);
    }
}
