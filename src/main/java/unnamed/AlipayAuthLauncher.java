/*
 * Runs an Alipay authorization flow. AlipayAuthRequester is asked for configuration, and a Base64
 * field inside a nested JSON object is decoded and passed through ByteTransformer.transform. The
 * result is read as UTF-8 and handed to AuthTask.authV2. The returned map is wrapped in
 * ReferrerInfo, whose fields pick exactly one outcome for the AuthCallback: success with an
 * AlipayAuthBean, cancel, or an error message. Request failures go to onError with the error's
 * message. Every outcome passes through a notify helper that does nothing when the callback is
 * null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权启动器
 */
public class AlipayAuthLauncher {

    private static final String DEFAULT_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CANCEL_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FAIL_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_OK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String AUTH_CODE_OK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALIPAY_ERROR_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 启动支付宝授权流程
     *
     * @param activity 发起授权的 Activity
     * @param authCallback 授权回调
     */

    public static void startAlipayAuth(Activity activity, AuthCallback authCallback) {
        // The catch covers exceptions thrown while requestAuthInfo runs; an exception from the
        // success lambda reaches it only if that lambda is invoked inside the same call.
        try {
            // 请求授权信息
            AlipayAuthRequester.getInstance().requestAuthInfo(
                    jsonObject -> {
                        // 验证配置数据完整性
                        JSONObject configObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Without the nested object there is nothing to authorize, so the flow
                        // ends with an error before any AuthTask is created.
                        if (configObj == null) {
                            notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }

                        // optString yields an empty string for an absent key, so a missing field
                        // is caught by the isEmpty check below rather than by a null check.
                        String msgStr = configObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        configObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // 验证关键字段
                        if (TextUtils.isEmpty(msgStr)) {
                            notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }

                        // 解码Base64数据并执行支付宝授权
                        byte[] encryptedData = ByteTransformer.transform(Base64.decode(msgStr, Base64.DEFAULT));
                        String authInfo = new String(encryptedData, StandardCharsets.UTF_8);

                        AuthTask authTask = new AuthTask(activity);
                        // authV2 runs the authorization and returns its result as a map; passing
                        // true asks the SDK to show its loading indicator.
                        Map<String, String> result = authTask.authV2(authInfo, true);

                        // The status used for every branch below comes from getUserId, and the
                        // success branch also requires getTerm to match.
                        ReferrerInfo authResult = new ReferrerInfo(result, true);
                        String resultStatus = authResult.getUserId();
                        if (TextUtils.equals(resultStatus, SUCCESS_STATUS) &&
                                TextUtils.equals(authResult.getTerm(), AUTH_CODE_OK)) {
                            // Even with a matching status, both getSource and getMedium must be
                            // non-empty to build the AlipayAuthBean; otherwise the callback
                            // receives an error instead of a half-filled bean.
                            if (!TextUtils.isEmpty(authResult.getSource()) &&
                                    !TextUtils.isEmpty(authResult.getMedium())) {
                                // 授权成功，通知监听器
                                notifySuccess(authCallback, new AlipayAuthBean(authResult.getSource(), authResult.getMedium()));
                            } else {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else if (TextUtils.equals(resultStatus, CANCEL_STATUS)) {
                            // 用户取消授权
                            notifyCancel(authCallback);
                        } else if (TextUtils.equals(resultStatus, FAIL_STATUS)) {
                            // 授权失败，通知监听器
                            notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else if (TextUtils.equals(authResult.getTerm(), RESULT_CODE_ERROR)) {
                            // 授权失败，通知监听器
                            notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // 授权失败，通知监听器
                            notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    volleyError -> notifyError(authCallback, volleyError.getMessage())
            );
        } catch (Exception e) {
            // The trace is printed, and the callback still gets an error, so the caller is never
            // left waiting without an outcome.
            e.printStackTrace();
            notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each notify helper checks for a null callback, so callers may pass null and simply get no
     * notification.
     */
    private static void notifyError(AuthCallback authCallback, String error) {
        if (authCallback != null) {
            authCallback.onError(error);
        }
    }

    private static void notifyCancel(AuthCallback authCallback) {
        if (authCallback != null) {
            authCallback.onCancel();
        }
    }

    private static void notifySuccess(AuthCallback authCallback, AlipayAuthBean auth) {
        if (authCallback != null) {
            authCallback.onSuccess(auth);
        }
    }
}
