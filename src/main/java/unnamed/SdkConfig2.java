/*
 * Declares what the ad framework asks of the app's configuration: identity values such as app id,
 * channel, device, user and process; flags such as privacy, debug and logging; version numbers;
 * and the reportEvent and reportUser hooks that take JSON. It extends AppLifecycle, so the module
 * also takes part in the app's lifecycle.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * The SDK configuration module (registered as SdkProviderImpl): app, channel, device and switches the
 * framework reads, and the report hooks it calls.
 */
public interface SdkConfig2 extends AppLifecycle {
    boolean isEnabled();

    String getSdkTag();

    /**
     * The AdSdk subclass that the framework uses as its service.
     */
    Class<? extends AdSdk> getServiceClass();

    void registerContext(Context context, String path);

    String getAppId();

    boolean isPrivacyAllowed();

    String getChannelName();

    String getDeviceId();

    int getSDKVersionCode();

    String getUserId();

    String getOaid();

    String getBrand();

    void reportEvent(String event, JSONObject params);

    int getMinSdkVersion();

    String getUserAgent();

    boolean isLogEnabled();

    String getSdkVersionName();

    JSONObject getExtraInfo();

    String getProcessName();

    String getPackageName();

    String getUuid();

    boolean isAnonymous();

    boolean isDebug();

    List<String> getEventLogs();

    boolean isEventEnabled();

    boolean isNotInitialized();

    int getAppVersion();

    String getSessionId();

    int getRetryCount();

    void reportUser(JSONObject userInfo);

    String getEmptyString();

    boolean isSwitchOn();
}
