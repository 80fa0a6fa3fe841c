/*
 * Holds one process-wide instance that keeps a parsed UserInfo2 config and a UserInfo in memory
 * and also stores each as JSON in MMKV. requestConfig moves onto BackgroundExecutor. It answers
 * from the cached config, or it queues the callback in pendingCallbacks, and the requesting flag
 * lets only one login request be started at a time. That request's reply or error is posted back
 * to the executor, where a handler clears the flag, notifies every queued callback and empties the
 * queue. getConfig and getUserInfo reload from MMKV lazily when their field is null, and the two
 * login methods forward dialog results to the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AppConfigManager {

    /**
     * volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AppConfigManager instance;
    /**
     * Once this is non-null, enqueueRequest answers callbacks from it and starts no request.
     */
    private UserInfo2 config;
    private UserInfo userInfo;
    /**
     * Not synchronized: enqueueRequest appends to it, and handleResponse, onRequestFailed and
     * onRequestError drain it.
     */
    private List<ConfigCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True while a request is in flight; the compareAndSet in enqueueRequest lets only the caller
     * that flips it start a request.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

    private AppConfigManager() {
    }

    /**
     * The first check skips locking once the instance exists; the second check, inside the lock,
     * stops two racing threads from both constructing one.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The next getInstance builds a new manager with empty caches and an empty queue; callers that
     * hold the old reference keep using it.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * The MMKV key is a fixed prefix plus HashUtils2.hash of the response string, or of the app id
     * when the response is empty. getConfig reads only the app-id form of the key.
     */
    private void saveConfig(String response, UserInfo2 config) {
        this.config = config;

        WebViewSetup.trackProfile(config.profileId);
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String configStr = JSON.toJSON(config).toString();
        String key = TextUtils.isEmpty(response) ? DeviceInfoHelper.getAppId(AppConfig2.getAppKey()) : response;
        mmkv.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}) + HashUtils2.hash(key), configStr);
    }

    private void resetPush() {
        WebViewSetup.init();

        ComponentManager.Companion.getInstance().getAppProvider().reset();
    }

    public void onConfigLoaded(String response) {
    }

    /**
     * A null parse result is handled as a failure: the flag is cleared and the queued callbacks
     * get onError.
     */
    private void handleResponse(JSONObject response) {
        String json = response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        UserInfo2 config = JSON.parseObject(json, UserInfo2.class);
        if (config == null) {
            onRequestFailed();
            return;
        }
        // The second field, with "" as its default, becomes the key input for saveConfig.
        saveConfig(response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}), ""), config);

        // config is already set at this point, so a requestConfig that arrives after this is
        // served from memory.
        requesting.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(config);
            }
        }
        pendingCallbacks.clear();

    }

    /**
     * Handling of the reply runs as a BackgroundExecutor task, not on the thread that delivered
     * the response.
     */
    private void postSuccess(final JSONObject response) {
        BackgroundExecutor.execute(() -> handleResponse(response));
    }

    private void postError(final VolleyError error) {
        BackgroundExecutor.execute(() -> onRequestError(error));
    }

    /**
     * Runs when parsing yields null or when starting the request throws, and gives every queued
     * callback the same fixed message.
     */
    private void onRequestFailed() {
        requesting.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Drains the queue in the same way as onRequestFailed, but passes the VolleyError message,
     * which can be null.
     */
    private void onRequestError(VolleyError error) {
        requesting.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * A null id returns at once. An empty id skips the analytics event but is still written to
     * prefs.
     */
    public void reportLogin(String userId) {
        if (userId == null) {
            return;
        }
        String aUserId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        // The event is tracked only when the id differs from the account provider's current user
        // id.
        if (!TextUtils.isEmpty(userId) && !userId.equals(aUserId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                        new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Written and committed whether or not the event was sent.
        PrefsStore prefs = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), userId);
        prefs.commit2();
    }

    public void requestConfig(ConfigCallback callback) {
        // The cache check and the queueing are deferred to a BackgroundExecutor task.
        BackgroundExecutor.schedule(() -> enqueueRequest(callback), false);
    }

    /**
     * For example, two calls before any reply: the first queues its callback and starts the
     * request, and the second only queues. handleResponse then notifies both and clears the queue.
     */
    private void enqueueRequest(ConfigCallback callback) {
        UserInfo2 config = this.config;
        if (config != null) {
            if (callback != null) {
                callback.onSuccess(config);
            }
            return;
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (requesting.compareAndSet(false, true)) {
            try {
                AlipayAuthRequester.getInstance().requestLogin(objects -> postSuccess(objects), error -> postError(error));
            } catch (Exception e) {
                // Without this the flag would stay true and queued callbacks would never hear
                // back, so the failure path runs as a task.
                BackgroundExecutor.execute(() -> onRequestFailed());
            }
        }
    }

    /**
     * Keyed by a prefix plus String.hashCode of the app id, the same key that getUserInfo reads.
     */
    private void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String userInfoStr = JSON.toJSON(this.userInfo).toString();
        String key = DeviceInfoHelper.getAppId(AppConfig2.getAppKey());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), userInfoStr);
    }

    /**
     * On parse failure onError is posted. On success the data is saved first and then onSuccess is
     * posted, both through BackgroundExecutor.
     */
    private void handleUserInfoResponse(UserInfoCallback callback, JSONObject response) {
        String json = response.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        UserInfo userInfo = JSON.parseObject(json, UserInfo.class);
        if (userInfo == null) {
            if (callback != null) {
                BackgroundExecutor.execute(() -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        saveUserInfo(userInfo);
        if (callback != null) {
            BackgroundExecutor.execute(() -> callback.onSuccess(userInfo));
        }
    }

    /**
     * If the stored account key is empty, it is read once more after 2000 ms and whatever is
     * found, even null, goes to onConfigLoaded. The try block covers only the first read, not the
     * delayed one.
     */
    public void loadConfig() {
        try {
            String accountKey = PrefsStore.openSecondPrefs(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(accountKey)) {
                // 未取到时延迟后再读取一次
                BackgroundExecutor.executeDelayed(new Runnable() {

                    @Override
                    public void run() {
                        String key = PrefsStore.openSecondPrefs(AppHelper
                                .getApplication())
                                .getString(StringDecoder.decode(new byte[]{},
                                new byte[]{}), null);
                        onConfigLoaded(key);
                    }
                }, 2000L);

            } else {
                onConfigLoaded(accountKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards each of the three outcomes unchanged; callback is used without a null check, so it
     * must be non-null.
     */
    public void loginWithAlipay(Context context, AuthCallback callback) {
        LoginManager2.getInstance().showPhoneBindDialog(context, new AuthCallback() {

            @Override
            public void onSuccess(AlipayAuthBean token) {
                callback.onSuccess(token);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Same pass-through as loginWithAlipay, for a LoadListener, which likewise must be non-null.
     */
    public void loginWithPlatform(Context context, LoadListener listener) {
        LoginManager2.getInstance().showLoginDialog(context, new LoadListener() {
            @Override
            public void onSuccess(AdData2 adData) {
                listener.onSuccess(adData);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }

    /**
     * If nothing is stored, the field stays null and MMKV is read again on the next call.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String key = DeviceInfoHelper.getAppId(AppConfig2.getAppKey());
            MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            userInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null),
                    UserInfo.class);
        }
        return userInfo;
    }

    /**
     * Request errors reach onError through BackgroundExecutor. An exception thrown while starting
     * the request calls onError directly on the calling thread.
     */
    public void requestUserInfo(UserInfoCallback callback) {
        try {
            AlipayAuthRequester.getInstance().fetchUserInfo(objects -> handleUserInfoResponse(callback,
                    objects), error -> {
                if (callback != null) {
                    BackgroundExecutor.execute(() -> callback.onError(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Lookup order is memory, then the HashUtils2.hash key, then the hashCode key. A value found
     * under either key is cached in the field but not rewritten to MMKV.
     */
    public UserInfo2 getConfig() {
        if (config == null) {
            String key = DeviceInfoHelper.getAppId(AppConfig2.getAppKey());
            MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            config = JSON.parseObject(
                    mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils2.hash(key), null),
                    UserInfo2.class);
            // 按 MD5 键未取到时回退到 hashCode 键
            if (config == null) {
                config = JSON.parseObject(
                        mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null),
                        UserInfo2.class);
            }
        }
        return config;
    }
}
