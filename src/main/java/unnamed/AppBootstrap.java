/*
 * Static state set by separate calls and read through static getters by the rest of the program.
 * init sets the application, setAppConfig the configuration, setPrivacyAgreed the privacy flag,
 * and setCacheTag and setCacheName the device values. A getter whose value is not set yet returns
 * null, false or 0 instead of throwing, so callers must cope with early calls. Only the session id
 * lives on the singleton instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The app / framework facade: the application, the SDK configuration (AdConfig7, set when the ad service
 * starts), the device values found on the way (OAID, device id), the privacy state and the session.
 */
public class AppBootstrap {

    /** Device values the framework finds at start: the OAID and the device id of the device-id service. */
    public static class DeviceCache {
        /**
         * Volatile so a value written by a setter on one thread is seen by readers on other
         * threads; null until set.
         */
        private volatile String oaid;
        private volatile String deviceId;

        public String getOaid() {
            return oaid;
        }

        /**
         * Returns deviceId as stored by setCacheName, and null until then.
         */
        public String getRouter() {
            return deviceId;
        }

        public String getChannelName() {
            // Worked out on every call from the static application, so it is null before init.
            return resolveChannel(application);
        }

        public String getProcessName() {
            return ProcessUtils.getCurrentProcessName();
        }

        public String getPackageName() {
            return application == null ? null : application.getPackageName();
        }
    }

    private static final AppBootstrap INSTANCE = new AppBootstrap();
    private static final DeviceCache CACHE = new DeviceCache();
    private static Application application;
    private static volatile AdConfig7 appConfig;
    private static volatile boolean privacyAgreed;

    /**
     * A random UUID made once with the singleton, so every caller in the process sees the same id
     * until the process ends.
     */
    private final String sessionId = UUID.randomUUID().toString();

    private AppBootstrap() {
    }

    /** Called first by the application. */
    public static void init(Application app) {
        // Until this runs, getApplication, getContext, getPackageName and getChannelName all
        // return null.
        application = app;
    }

    /** Set when the ad service starts with the app's configuration. */
    public static void setAppConfig(AdConfig7 config) {
        appConfig = config;
    }

    /** Set once the user has agreed to the privacy policy. */
    public static void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    public static AppBootstrap getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdConfig7 getAppConfig() {
        return appConfig;
    }

    public static boolean isInitialized() {
        // Only means setAppConfig received a non-null config; init and the privacy flag play no
        // part.
        return appConfig != null;
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    public static boolean isDebugEnabled() {
        return DebugConfig.isDebugEnabled();
    }

    public static boolean isDebugMode() {
        // False while no config is set, unlike isDebug and isDebugEnabled, which ask DebugConfig.
        return appConfig != null && appConfig.isDebugMode();
    }

    public static DeviceCache getCache() {
        return CACHE;
    }

    public static DeviceCache getParams() {
        return CACHE;
    }

    public static void setCacheTag(String oaid) {
        CACHE.oaid = oaid;
    }

    public static void setCacheName(String deviceId) {
        CACHE.deviceId = deviceId;
    }

    /** The device id: the device-id service's answer, else the device's Android id. */
    public static String getCurrentDeviceId() {
        String id = CACHE.deviceId;
        // A null or empty service answer falls back to the Android id. That fallback is not
        // stored, so it is fetched again on every call.
        return TextUtils.isEmpty(id) ? DeviceInfo2.getAndroidId(application) : id;
    }

    public static String resolveChannel(Application app) {
        // Guards only against a null application; the channel lookup itself is left to
        // ChannelUtils.
        return app == null ? null : ChannelUtils.getChannel(app);
    }

    public static String getAppId() {
        return appConfig == null ? null : appConfig.getAppId();
    }

    public static String getSignKey() {
        return appConfig == null ? null : appConfig.getAdSecretKey();
    }

    /** 1 once the user agreed to the privacy policy, else 0. */
    public static int getPrivacyState() {
        return privacyAgreed ? 1 : 0;
    }

    /** Whether the work held back until the privacy agreement may run. */
    public static boolean getPendingInit() {
        // Reads the same flag as getPrivacyState and isNotRestricted, so all three change together
        // through setPrivacyAgreed.
        return privacyAgreed;
    }

    public static boolean isNotRestricted() {
        return privacyAgreed;
    }

    public static String getNetworkType() {
        // Returns the name of the enum constant given by the utility library's network type.
        return NetworkUtils.getNetworkType().name();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static void reportEventWithData(String event, JSONObject data) {
        EventTracker.getInstance().trackEventWithData(event, data);
    }

    /**
     * Looked up in ModuleRegistry on every call rather than kept here.
     */
    public static InnerBuyService getInnerBuyService() {
        return ModuleRegistry.getModule(InnerBuyService.class);
    }
}
