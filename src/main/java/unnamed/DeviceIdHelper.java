/*
 * Obtains a device query id from the cn.shuzilm Main library and propagates it through the app.
 * init configures the library and requests an id; the asynchronous reply is validated and retried
 * once if invalid. A valid id is stored as the cache name and then synced through UserService,
 * after which the init callback and the user-state report fire. If no user info exists yet, the id
 * is parked in pendingId until retryPending is called. Every method also times itself and prints
 * the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class DeviceIdHelper {

    /**
     * The field is volatile so that the double-checked lock in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile DeviceIdHelper instance;
    private Context context;
    /**
     * Counts invalid replies over the object's lifetime and is never reset. Once two invalid ids
     * have arrived, any later invalid id reports failure without retrying.
     */
    private int retryCount = 0;
    private String pendingId;

    public static DeviceIdHelper getInstance() {
        long _methodStart = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) instance = new DeviceIdHelper();
            }
        }
        DeviceIdHelper _ret = instance;
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _ret;
    }

    public void init(Application app, AdConfig7 cfg) {
        long _methodStart = System.currentTimeMillis();
        String adAppId = cfg.getAdRetryLimit();
        // Without this value the library cannot be initialised. The callback therefore reports
        // failure with a null router, and init returns before context is set, which requestQueryId
        // and the later steps depend on.
        if (TextUtils.isEmpty(adAppId)) {
            InitCallback cb = cfg.getInitCallback();
            if (cb != null) cb.onInit(false, null);
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _methodEnd = System.currentTimeMillis();
            if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        this.context = app;

        PrefsStore2 prefs = new PrefsStore2(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A previously stored value is restored into the bootstrap cache before the library
        // starts, so the cache is populated even if the new query fails.
        String cachedRouter = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(cachedRouter)) AppBootstrap.setCacheName(cachedRouter);

        Main.init(app, adAppId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void requestQueryId() {
        long _methodStart = System.currentTimeMillis();
        // The reply arrives through the lambda rather than as a return value, and
        // onQueryIdReceived does all further work.
        Main.getQueryID(context, AppBootstrap.getAppId(), null, 1, id -> onQueryIdReceived(id));
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onQueryIdReceived(String queryId) {
        long _methodStart = System.currentTimeMillis();
        // An id that is empty or made only of zeros counts as invalid
        boolean isReal = false;
        // For example, "000" leaves isReal false, while " 00a1 " trims to "00a1" and becomes true
        // at the 'a'. A null or empty id also stays false.
        if (!TextUtils.isEmpty(queryId)) {
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') { isReal = true; break; }
            }
        }

        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (isReal) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            saveDeviceId(queryId);
        } else {
            String err = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), err);
            if (AppBootstrap.isDebug() && DeviceInfo2.isNetworkConnected(context)) {
                ToastUtils2.showToast(context, err, true);
            }
            retryCount++;
            // The first invalid reply makes retryCount 1 and triggers one more request, deferring
            // the callback until that reply arrives. A second invalid reply makes it 2 and falls
            // through to report failure.
            if (retryCount <= 1) {
                requestQueryId();
                long _methodEnd = System.currentTimeMillis();
                if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // Reached both on success and after retries run out, passing the validity flag and the
        // current router.
        InitCallback cb = AppBootstrap.getAppConfig().getInitCallback();
        if (cb != null) cb.onInit(isReal, AppBootstrap.getCache().getRouter());
        ReportLogger.logUserState(isReal);
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void saveDeviceId(String deviceId) {
        long _methodStart = System.currentTimeMillis();
        // An id equal to the cached router is already recorded, so no cache update or sync is
        // started.
        if (deviceId.equals(AppBootstrap.getCache().getRouter())) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppBootstrap.setCacheName(deviceId);
            // Without user info the sync cannot proceed yet, so the id waits in pendingId.
            if (ModuleRegistry.getModule(UserService.class).getUserInfo() == null) {
                pendingId = deviceId;
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _methodEnd = System.currentTimeMillis();
                if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            syncUserInfo(deviceId);
        }
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Resubmits a parked id through syncUserInfo and then clears it, so repeated calls sync it at
     * most once. With no parked id it does nothing.
     */
    public void retryPending() {
        long _methodStart = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingId)) {
            syncUserInfo(pendingId);
            pendingId = null;
        }
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void syncUserInfo(String deviceId) {
        long _methodStart = System.currentTimeMillis();
        UserService userSvc = ModuleRegistry.getModule(UserService.class);
        // queryJson reports through the two callbacks. Success hands the response to
        // uploadDeviceInfo, while a failure is only logged with its network response.
        userSvc.queryJson(deviceId,
                response -> uploadDeviceInfo(deviceId, response),
                error -> {
                    long _errorStart = System.currentTimeMillis();
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
                    long _errorEnd = System.currentTimeMillis();
                    if (_errorEnd - _errorStart > 1708420016619L) System.out.println((_errorEnd - _errorStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void uploadDeviceInfo(String queryId, JSONObject info) {
        long _methodStart = System.currentTimeMillis();
        PrefsStore2 prefs = new PrefsStore2(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The query id is persisted only after a successful user-info query.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _methodEnd = System.currentTimeMillis();
        if (_methodEnd - _methodStart > 1708420016619L) System.out.println((_methodEnd - _methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
