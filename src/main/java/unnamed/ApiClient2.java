/*
 * Sends requests through the builder inherited from BaseReporter: a config fetch with no
 * parameters, a login carrying username and password in a JSON body, and a key/value submission
 * whose responses are ignored. Each call first signs a URL from DeviceInfoReporter's channel name,
 * a decoded string and one of the static path constants. It then chains newRequest through setUrl,
 * setParams, the listener setters, setMethod(1), build and send. Results reach callers only
 * through the listeners they pass in. getBaseUrl supplies the decoded identifier that the base
 * class asks for.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API 客户端。
 * 继承自 BaseAdRequester，提供获取配置、登录、提交数据等接口调用功能。
 */
public class ApiClient2 extends BaseReporter {
    // 定义各 API 路径常量
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The path constants are decoded once, during class initialization, and each public method
     * pairs one of them with the channel name to build its signed URL.
     */
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logoutPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 构造函数。
     * 初始化 BaseAdRequester 基类，传入上下文。
     *
     * @param context 上下文环境
     */
    public ApiClient2(Context context) {
        // The newRequest calls below rely on the base class being set up with this context.
        super(context);
    }

    /**
     * 获取配置信息。
     * 构造签名 URL 后发起请求获取配置信息。
     *
     * @param listener 处理返回 JSONObject 的回调函数
     * @param errorListener 请求失败时的错误回调函数
     */
    public void fetchConfig(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // setParams(null) sends no body, and the caller's listeners receive the parsed JSONObject
        // or the VolleyError unchanged.
        long methodStartTime = System.currentTimeMillis();
        // 获取配置信息的签名 URL
        String url = DeviceInfoReporter.buildSignature(DeviceInfoReporter.getChannelName(), StringDecoder.decode(new byte[]{}, new byte[]{}), configPath);
        // 发起请求，不带参数
        newRequest().
                setUrl(url).
                setParams(null).
                setSuccessListener(listener).
                setErrorListener(errorListener).setMethod(1).build().send();
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420017011L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * 用户登录接口。
     * 将用户名和密码封装为 JSON 后发送给登录接口。
     *
     * @param username 用户名
     * @param password 密码
     * @param successListener 登录成功后的回调函数
     * @param errorListener   登录失败后的回调函数
     */
    public void login(String username, String password, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long methodStartTime = System.currentTimeMillis();
        // 创建请求参数 JSON 对象
        JSONObject json = new JSONObject();
        // A failed put is only printed, so the login request still goes out with whatever fields
        // were added before the exception.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), username);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 构造登录接口的签名 URL
        String url = DeviceInfoReporter.buildSignature(DeviceInfoReporter.getChannelName(), StringDecoder.decode(new byte[]{}, new byte[]{}), loginPath);
        // 发送登录数据
        newRequest().
                setUrl(url).
                setParams(json).
                setSuccessListener(successListener).
                setErrorListener(errorListener).setMethod(1).build().send();
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420017011L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * 提交数据接口。
     * 构造包含键值对的 JSON 对象后发送到后台，并处理响应和错误回调。
     *
     * @param key   键
     * @param value 值
     */
    public void submitData(String key, String value) {
        // The URL is signed against logoutPath, so changing that constant also moves where these
        // key/value submissions go.
        long methodStartTime = System.currentTimeMillis();
        // 构造数据提交接口的签名 URL
        String url = DeviceInfoReporter.buildSignature(DeviceInfoReporter.getChannelName(), StringDecoder.decode(new byte[]{}, new byte[]{}), logoutPath);
        // 构造请求参数
        JSONObject json = new JSONObject();
        // A JSONException is dropped without printing, unlike in login, and the request is sent
        // either way.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            // 忽略异常
        }
        // 发送请求提交数据，结果不做处理
        newRequest().setUrl(url).setParams(json).
                setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                    // Both listeners only time themselves, so the caller gets no signal of whether
                    // the submission succeeded or failed.
                    @Override
                    public void onSuccess(JSONObject response) {
                        long methodStartTime = System.currentTimeMillis();
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420017011L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
                }).
                setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long methodStartTime = System.currentTimeMillis();
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420017010L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
                }).setMethod(1).build().send();
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420017011L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * 返回本请求器的标识字符串。
     *
     * @return 标识字符串
     */
    @Override
    public String getBaseUrl() {
        long methodStartTime = System.currentTimeMillis();
// The identifier is decoded again on every call rather than cached.
String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420017011L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag;
    }
}
