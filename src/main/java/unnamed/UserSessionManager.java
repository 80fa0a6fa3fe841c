/*
 * Keeps one user's profile in memory, restores it from an MMKV cache, and fetches it or logs in
 * through StatRequest, then passes the result to waiting listeners. loadUserInfo is the main entry
 * point. It answers from memory, or queues listeners behind a request already in flight, or serves
 * a cache under 30 minutes old, or calls fetchDefault, whose result goes through onLoginSuccess or
 * onLoginError into notifyUserInfo. userInfo, the bind flags, ctime, lastSyncTime, loginFailed,
 * pendingRefresh and three listener lists are shared by all methods. Most methods time themselves
 * and print the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
* 用户会话管理
* 负责用户信息的加载、本地缓存、登录请求、账号绑定状态以及回调分发
*/
public class UserSessionManager {
    /**
     * Name of the MMKV store used by saveCtime, loadCachedUserInfo, loadUserInfo and
     * setLastSyncTime.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which saveCtime writes ctime.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every network call in this class goes through this client.
     */
    private final StatRequest requestClient;
    /**
     * Null until a fetch, a cache load or a login assigns it; getUserInfoAsync, loadUserInfo,
     * bindAliUserId and both upload methods branch on null.
     */
    private UserInfo userInfo;
    /**
     * Listeners waiting on loadUserInfo; while this list or errorCallbacks is non-empty,
     * loadUserInfo treats a request as in flight and queues instead of fetching again.
     * Copy-on-write lets a dispatch loop run while another caller adds to the list.
     */
    private final List<Callbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<Callbacks.ErrorListener> errorCallbacks;
    /**
     * When true, requestLogin sends nothing.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Server time value restored in the constructor; saveCtime treats 0 as "no value" and keeps
     * the old one.
     */
    private long ctime;
    /**
     * Set when a fetch fails with no usable cache, so getUserInfoAsync fails at once instead of
     * queueing; loadUserInfo resets it before each new fetch.
     */
    private boolean loginFailed = false;
    private boolean pendingRefresh = false; // 标记当前用户信息来自缓存，需要后续刷新
    /**
     * Preferred over ctime by getLastSyncTime when positive.
     */
    private long lastSyncTime;
    private static final String lastSyncKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key of the JSON profile that loadCachedUserInfo parses.
     */
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key of the timestamp that loadUserInfo subtracts from now to decide whether the cache is
     * fresh enough.
     */
    private static final String lastLoginKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Listeners from getUserInfoAsync. No method here removes them, so each later notifyUserInfo
     * calls them again.
     */
    private List<UserCallback> pendingCallbacks;

    /**
     * 构造方法，注入Context，初始化核心组件与数据
     * @param context 上下文对象
     */
    public UserSessionManager(Context context) {
        // 初始化请求客户端
        requestClient = new StatRequest(context);
        // 初始化成功回调集合（线程安全）
        successCallbacks = new CopyOnWriteArrayList<>();
        // 初始化失败回调集合（线程安全）
        errorCallbacks = new CopyOnWriteArrayList<>();
        // Both values come from the store; MMKV's decodeLong yields 0 for a missing key, so on
        // first run getLastSyncTime falls back to ctime, and that is also 0.
        MMKV mmkvInstance = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 读取本地存储的时间戳
        ctime = mmkvInstance.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastSyncTime = mmkvInstance.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 初始化待处理回调列表
        pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * 保存ctime并持久化
     * @param ctime 时间戳
     */
    private void saveCtime(long ctime) {
        // A response without ctime yields 0; returning early keeps the earlier stored value
        // instead of overwriting it.
        long startTime = System.currentTimeMillis();
        // 无效时间戳直接返回
        if (ctime == 0L) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // 赋值并持久化存储
        this.ctime = ctime;
        // Written to the store so the next constructor restores the same ctime.
        MmkvFactory.getMmkvInstance(storeName).encode(timestampKey, this.ctime);
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1708420016634L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用户信息请求成功处理
     * @param response 服务端响应
     */
    private void onLoginSuccess(JSONObject response) {
        // Passes false so notifyUserInfo also syncs server time, saves ctime and persists this
        // fresh profile.
        long startTime = System.currentTimeMillis();
        // 解析用户信息并分发
        UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        notifyUserInfo(userInfo, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载本地缓存的用户信息
     * @return 本地缓存的用户信息，无则返回null
     */
    private UserInfo loadCachedUserInfo() {
        // Returns null for an empty stored string, a profile saved under a different channel
        // value, or any parse failure; the profile's age is not checked here.
        long startTime = System.currentTimeMillis();
        try {
            // 从本地存储读取用户信息JSON
            String userInfoJson = MmkvFactory.getMmkvInstance(storeName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(userInfoJson)) {
                return null;
            }
            // 解析JSON为用户信息对象
            UserInfo cachedUserInfo = JSON.parseObject(userInfoJson, UserInfo.class);
            // 设备ID校验：不匹配则废弃本地缓存
            if (!TextUtils.isEmpty(cachedUserInfo.getDeviceId()) && !cachedUserInfo.getDeviceId().equals(AppBootstrap.resolveChannel(AppBootstrap.getApplication()))) {
                // A cached profile with an empty deviceId passes this check; one stamped by
                // persistUserInfo with another channel value is discarded.
                return null;
            }
            // 更新缓存时间戳
            cachedUserInfo.setCurrentTimeStamp(System.currentTimeMillis());
            // currentTimeStamp is overwritten with local time, and notifyUserInfo does not pass
            // cached data to TimeSync.
            return cachedUserInfo;
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is treated the same as an empty cache.
            return null;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 用户信息请求失败处理：优先使用本地缓存兜底
     * @param error 服务端错误信息
     */
    private void onLoginError(VolleyError error) {
        // Unlike loadUserInfo, this fallback accepts a cache of any age, as long as the device
        // check passes.
        long startTime = System.currentTimeMillis();
        // 尝试加载缓存
        UserInfo cachedUserInfo = loadCachedUserInfo();
        // 加载缓存成功：使用缓存分发回调
        if (cachedUserInfo != null) {
            notifyUserInfo(cachedUserInfo, true);
        } else {
            // 无缓存：标记失败，处理错误回调
            loginFailed = true;
            // Reports the network as down; notifyUserInfo reports it as up whenever a profile is
            // delivered.
            NetworkManager.getInstance().onNetworkChanged(false);
            for (Callbacks.ErrorListener errorCallback : errorCallbacks) {
                if (errorCallback != null) {
                    errorCallback.onError(error);
                }
            }
            if (pendingCallbacks != null) {
                for (UserCallback userCallback : pendingCallbacks) {
                    // These listeners get only the error message string, not the VolleyError.
                    userCallback.onError(error.getMessage());
                }
            }
        }
        // 清空所有回调
        successCallbacks.clear();
        // Emptying both lists means no request is in flight, so the next loadUserInfo starts a new
        // fetch instead of queueing.
        errorCallbacks.clear();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新用户信息成功回调
     * @param response 服务端响应
     */
    private void onRefreshSuccess(JSONObject response) {
        // Replaces the profile without notifying any listener, persisting it or saving ctime; only
        // the bind flags and TimeSync are updated.
        long startTime = System.currentTimeMillis();
        // 解析用户信息
        UserInfo parsedUserInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (parsedUserInfo != null) {
            // 更新内存中的用户信息
            this.userInfo = parsedUserInfo;
            // 更新微信绑定状态
            this.bindWeixinFlag = parsedUserInfo.isBindWeixinFlag();
            // Both flags are taken from the fresh response, so a server-side unbind clears them
            // here.
            this.bindAliFlag = this.userInfo.isBindAliFlag();
            // 同步服务端时间戳
            TimeSync.setServerTime(this.userInfo.getCurrentTimeStamp());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 持久化用户信息到本地存储
     * @param userInfo 待持久化的用户信息
     */
    private void persistUserInfo(UserInfo userInfo) {
        // deviceId is stamped synchronously, before the background write, so loadCachedUserInfo's
        // channel check matches on this install.
        long startTime = System.currentTimeMillis();
        // 填充设备ID
        userInfo.setDeviceId(AppBootstrap.resolveChannel(AppBootstrap.getApplication()));
        // 子线程执行持久化（IO操作）
        ThreadDispatcher.runOnBackground(new Runnable() {
            // Serialization happens on the background thread, so any change made to the same
            // object before this runs is included in the stored JSON.
            @Override
            public void run() {
                long innerStartTime = System.currentTimeMillis();
                // 存储用户信息JSON和保存时间
                MMKV mmkvInstance = MmkvFactory.getMmkvInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Writes the profile JSON, then the current local time as a second value.
                mmkvInstance.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                mmkvInstance.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long innerCostTime = System.currentTimeMillis() - innerStartTime;
                if (innerCostTime > 1708420016633L) {
                    System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理登录成功后的用户信息（含持久化）
     * @param listener 成功回调
     * @param response 服务端响应
     */
    private void applyUserInfo(Callbacks.SuccessListener listener, JSONObject response) {
        // Path for loginWithParams: parse, schedule persistence, save ctime, update the flag, then
        // call only the given listener. The queued lists are not touched and TimeSync is not
        // called.
        long startTime = System.currentTimeMillis();
        // 记录登录响应日志
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        // 解析并持久化用户信息
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        // 持久化用户信息
        persistUserInfo(this.userInfo);
        // 保存服务端时间戳
        saveCtime(this.userInfo.getCtime());
        // 更新微信绑定状态
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            // The flag is only ever raised here; a response with the flag false leaves an earlier
            // true in place.
            this.bindWeixinFlag = true;
        }
        // 回调通知
        if (listener != null) {
            // Runs right after the write is scheduled, so the store may not hold this profile yet.
            listener.onSuccess(this.userInfo);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登录请求成功回调
     * @param response 服务端响应
     */
    private void onCredentialLogin(JSONObject response) {
        // Same steps as applyUserInfo with no listener; requestLogin's success path lands here.
        long startTime = System.currentTimeMillis();
        // 记录登录响应日志
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        // 解析并持久化用户信息
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        // 持久化用户信息
        persistUserInfo(this.userInfo);
        // 保存服务端时间戳
        saveCtime(this.userInfo.getCtime());
        // 更新微信绑定状态
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知用户信息获取结果（登录成功/缓存兜底）
     * @param userInfo 用户信息（可为null）
     * @param isFromCache 是否来自缓存（true=缓存兜底，false=服务端）
     */
    private void notifyUserInfo(UserInfo userInfo, boolean isFromCache) {
        // Central dispatch for loadUserInfo, onLoginSuccess and onLoginError: stores the profile,
        // and for non-cache data also syncs time, saves ctime and persists. It then notifies
        // successCallbacks, clears both queued lists and calls every pendingCallbacks entry.
        long startTime = System.currentTimeMillis();
        // 赋值用户信息
        this.userInfo = userInfo;
        // With a null profile, nothing in successCallbacks is called, but the lists are still
        // cleared and pendingCallbacks still get onSuccess(null).
        if (this.userInfo != null) {
            // 标记网络恢复
            NetworkManager.getInstance().onNetworkChanged(true);
            // 更新绑定状态
            this.bindWeixinFlag = this.userInfo.isBindWeixinFlag();
            this.bindAliFlag = this.userInfo.isBindAliFlag();
            // 非缓存数据：同步时间并持久化
            if (!isFromCache) {
                // 同步服务端时间
                TimeSync.setServerTime(this.userInfo.getCurrentTimeStamp());
                // 保存服务端时间戳
                saveCtime(this.userInfo.getCtime());
                // 持久化用户信息
                persistUserInfo(this.userInfo);
            }
            // 重试设备ID关联
            DeviceIdHelper.getInstance().retryPending();
            // 遍历成功回调通知
            for (Callbacks.SuccessListener<UserInfo> successCallback : this.successCallbacks) {
                // Null entries are skipped; loadUserInfo never adds null, but the list is open to
                // the class.
                if (successCallback != null) {
                    successCallback.onSuccess(this.userInfo);
                }
            }
        }
        // 清空所有回调
        this.successCallbacks.clear();
        // Cleared after the loop so each listener queued behind this request is called exactly
        // once.
        this.errorCallbacks.clear();
        if (this.pendingCallbacks != null) {
            for (UserCallback userCallback : this.pendingCallbacks) {
                // Runs even when the profile is null, and the list is not cleared, so these
                // listeners fire on every later dispatch.
                userCallback.onSuccess(this.userInfo);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定阿里账号
     * @param userId 阿里账号ID
     */
    public void bindAliUserId(String userId) {
        // An empty id or a missing profile changes nothing; otherwise both the profile and the
        // flag change in memory only, so a later cache reload brings back the stored value.
        long startTime = System.currentTimeMillis();
        // 入参+用户信息校验
        if (!TextUtils.isEmpty(userId) && this.userInfo != null) {
            // 赋值阿里账号并标记已绑定
            this.userInfo.setAliUserId(userId);
            this.userInfo.setBindAliFlag(true);
            this.bindAliFlag = true;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1708420016634L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上传指定key-value到服务端
     * @param value 待上传的值
     * @param listener 成功回调
     * @param errorListener 失败回调
     */
    public void requestWithParam(String value, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // With no profile, errorListener is called synchronously and must not be null; otherwise
        // the value goes out as a single-entry map and both listeners are left to the client.
        long startTime = System.currentTimeMillis();
        // 无用户信息，直接返回错误
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // 构建请求参数并发送请求
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        requestClient.postEntries(params, listener, errorListener);
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1708420016634L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取最后同步时间戳（大于0时返回，否则返回ctime）
     * @return 最后同步时间戳
     */
    public long getLastSyncTime() {
        // Example: lastSyncTime 0 (never set) and ctime 5 returns 5; lastSyncTime 9 returns 9
        // whatever ctime is.
        long startTime = System.currentTimeMillis();
        // 优先返回内存中的同步时间
        if (this.lastSyncTime > 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return this.lastSyncTime;
            }
            return this.lastSyncTime;
        }
        // 其次返回服务端时间戳
        long result = this.ctime;
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1708420016634L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * 获取用户信息，尚未加载时加入待处理队列
     * @param userCallback 用户操作回调
     */
    public void getUserInfoAsync(UserCallback userCallback) {
        // Three outcomes: immediate success with the profile, immediate error after a failed load,
        // or queueing until the next notifyUserInfo or onLoginError.
        long startTime = System.currentTimeMillis();
        // 有用户信息，直接返回成功
        if (userInfo != null) {
            userCallback.onSuccess(userInfo);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // 登录失败，返回错误
        if (this.loginFailed) {
            userCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime2 = System.currentTimeMillis() - startTime;
            if (costTime2 > 1708420016634L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // 加入待处理回调队列
        if (this.pendingCallbacks != null) {
            // A request is not started here; the callback waits for some other caller's
            // loadUserInfo to finish.
            this.pendingCallbacks.add(userCallback);
        }
        long costTime3 = System.currentTimeMillis() - startTime;
        if (costTime3 > 1708420016634L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取服务端当前时间戳
     * @return 服务端时间戳
     */
    public long getCtime() {
        // Returns 0 if no ctime was ever stored.
        long startTime = System.currentTimeMillis();
        long result = this.ctime;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * 异步获取用户信息
     * @param listener 成功回调
     * @param errorListener 失败回调
     */
    public void fetchUserInfo(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        // Stateless fetch: the parsed profile goes only to the listener and is not stored,
        // persisted or passed to queued listeners.
        long startTime = System.currentTimeMillis();
        requestClient.fetchSimple(response -> {
            long innerStartTime = System.currentTimeMillis();
            // 解析用户信息
            if (listener != null) {
                listener.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long innerCostTime = System.currentTimeMillis() - innerStartTime;
            if (innerCostTime > 1708420016634L) {
                System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long innerStartTime = System.currentTimeMillis();
            // 记录日志并透传错误
            if (listener != null) {
                // The error is forwarded only when listener is non-null; errorListener must then
                // be non-null.
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onError(error);
            }
            long innerCostTime = System.currentTimeMillis() - innerStartTime;
            if (innerCostTime > 1708420016634L) {
                System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前用户信息（内存中）
     * @return 用户信息
     */
    public UserInfo getUserInfo() {
        // May be null before the first successful load or login.
        long startTime = System.currentTimeMillis();
        UserInfo result = this.userInfo;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * 使用配置记录登录
     * @param configRecord 登录配置
     * @param listener 成功回调
     * @param errorListener 失败回调
     */
    public void loginWithParams(ConfigRecord configRecord, Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        // A null record is answered synchronously through errorListener if given; otherwise the
        // request goes out and the response goes to applyUserInfo.
        long startTime = System.currentTimeMillis();
        // 配置为空，直接返回错误
        if (configRecord == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                long costTime2 = System.currentTimeMillis() - startTime;
                if (costTime2 > 1708420016634L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                long costTime3 = System.currentTimeMillis() - startTime;
                if (costTime3 > 1708420016634L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            ConfigRecord.Profile settings = configRecord.getSettings();
            // A null settings object sends empty strings for both fields.
            String loginPayRef = settings != null ? settings.getPrefix() : "";
            String loginInvite = settings != null ? settings.getSuffix() : "";
            // The suffix fills the position that requestLogin uses for code, and the prefix fills
            // the one it uses for from.
            requestClient.postFourFields(loginInvite, loginPayRef, configRecord.getName(), configRecord.getSubtitle(), response -> {
                applyUserInfo(listener, response);
            }, error -> {
                long innerStartTime = System.currentTimeMillis();
                LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                if (errorListener != null) {
                    errorListener.onError(error);
                }
                long innerCostTime = System.currentTimeMillis() - innerStartTime;
                if (innerCostTime > 1708420016634L) {
                    System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            });
            long costTime4 = System.currentTimeMillis() - startTime;
            if (costTime4 > 1708420016634L) {
                System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
    }

    /**
     * 加载用户信息（内存->缓存->服务端）
     * @param listener 成功回调
     * @param errorListener 失败回调
     */
    public void loadUserInfo(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener) {
        // Order: memory, then join an in-flight request, then cache (outside debug builds), then
        // network.
        long startTime = System.currentTimeMillis();
        // 第一步：有内存数据，直接返回
        if (this.userInfo != null) {
            if (listener != null) {
                listener.onSuccess(this.userInfo);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // 第二步：已有请求，加入回调队列
        if (!this.successCallbacks.isEmpty() || !this.errorCallbacks.isEmpty()) {
            // A non-empty list means an earlier call already started a request; these listeners
            // get its result, and no second request is sent.
            if (listener != null) {
                this.successCallbacks.add(listener);
            }
            if (errorListener != null) {
                this.errorCallbacks.add(errorListener);
            }
            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime2 = System.currentTimeMillis() - startTime;
            if (costTime2 > 1708420016634L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // 加入回调并发起请求
        if (listener != null) {
            // Registered before the cache step, so notifyUserInfo from a cache hit reaches this
            // listener too.
            this.successCallbacks.add(listener);
        }
        if (errorListener != null) {
            this.errorCallbacks.add(errorListener);
        }
        // 第三步：非调试模式，且缓存未过期，直接加载缓存
        if (!AppBootstrap.isDebug()) {
            // Debug builds skip the cache, so every load there goes to the network.
            UserInfo cachedUserInfo = loadCachedUserInfo();
            // A missing timestamp reads as 0, which makes the age huge and forces a fetch.
            // Example: saved 10 minutes ago gives 600000 < 1800000, so the cache is used; 40
            // minutes gives 2400000, so a fetch runs.
            long cacheTimeStamp = MmkvFactory.getMmkvInstance(storeName).decodeLong(lastLoginKey);
            long cacheValidTime = System.currentTimeMillis() - cacheTimeStamp;
            // 缓存有效（30分钟内），直接使用缓存
            if (cachedUserInfo != null && cacheValidTime < 1800000) {
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // refreshIfPending uses this flag to replace the cached profile later with server
                // data.
                this.pendingRefresh = true; // 标记使用了缓存，需后续刷新
                notifyUserInfo(cachedUserInfo, true);
                long costTime3 = System.currentTimeMillis() - startTime;
                if (costTime3 > 1708420016634L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        }
        // 第四步：发起服务端请求（首次加载/缓存已过期）
        this.loginFailed = false;
        requestClient.fetchDefault(response -> {
            onLoginSuccess(response);
        }, error -> {
            onLoginError(error);
        });
        long costTime4 = System.currentTimeMillis() - startTime;
        if (costTime4 > 1708420016634L) {
            System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若用户信息来自缓存，则从服务端刷新，失败时忽略
     */
    public void refreshIfPending() {
        // One-shot: the flag is cleared before the request, so a failed refresh is not retried and
        // errors are ignored.
        long startTime = System.currentTimeMillis();
        if (!this.pendingRefresh) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 重置刷新标记
            this.pendingRefresh = false;
            // 发起刷新请求
            requestClient.fetchDefault(response -> {
                onRefreshSuccess(response);
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long innerStartTime = System.currentTimeMillis();
                    long innerCostTime = System.currentTimeMillis() - innerStartTime;
                    if (innerCostTime > 1708420016633L) {
                        System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long costTime2 = System.currentTimeMillis() - startTime;
            if (costTime2 > 1708420016634L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 发起登录请求，已绑定微信时跳过
     */
    public void requestLogin(String code, String from, String request, String key) {
        // Sends the four fields as given; success goes through onCredentialLogin and failure is
        // only logged, with no caller callback either way.
        long startTime = System.currentTimeMillis();
        if (this.bindWeixinFlag) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            requestClient.postFourFields(code, from, request, key, response -> {
                onCredentialLogin(response);
            }, error -> {
                long innerStartTime = System.currentTimeMillis();
                LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long innerCostTime = System.currentTimeMillis() - innerStartTime;
                if (innerCostTime > 1708420016634L) {
                    System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long costTime2 = System.currentTimeMillis() - startTime;
            if (costTime2 > 1708420016634L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 上传指定key-value到服务端
     * @param value 待上传的值
     * @param listener 成功回调
     * @param errorListener 失败回调
     */
    public void requestWithValue(String value, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // Same flow as requestWithParam; errorListener must be non-null when no profile is loaded.
        long startTime = System.currentTimeMillis();
        // 无用户信息，直接返回错误
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // 构建请求参数并发送请求
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        requestClient.postEntries(params, listener, errorListener);
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1708420016634L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否已绑定微信
     * @return true=已绑定，false=未绑定
     */
    public boolean isBindWeixin() {
        // Reflects whichever of notifyUserInfo, onRefreshSuccess, applyUserInfo or
        // onCredentialLogin last set it.
        long startTime = System.currentTimeMillis();
        boolean result = this.bindWeixinFlag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * 设置最后同步时间戳（内存+持久化）
     * @param lastSyncTime 同步时间戳
     */
    public void setLastSyncTime(long lastSyncTime) {
        // Zero is ignored, keeping the stored value; a negative value is stored, but
        // getLastSyncTime then falls back to ctime.
        long startTime = System.currentTimeMillis();
        if (lastSyncTime == 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016634L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // 赋值内存并持久化存储
        this.lastSyncTime = lastSyncTime;
        MmkvFactory.getMmkvInstance(storeName).encode(lastSyncKey, this.lastSyncTime);
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1708420016634L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否已绑定阿里账号
     * @return true=已绑定，false=未绑定
     */
    public boolean isBindAli() {
        // Set by bindAliUserId or from a delivered or refreshed profile; false until one of these
        // runs.
        long startTime = System.currentTimeMillis();
        boolean result = this.bindAliFlag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016634L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }
}
