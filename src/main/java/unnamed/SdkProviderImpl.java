/*
 * Implements the SdkConfig2 interface by answering each query from shared application state,
 * mainly AppBootstrap (its app config, cache and static getters), plus PrivacyManager, AdConfig2
 * and the ad configuration loaded through AdConfigCache3. Every method brackets its work between
 * two System.currentTimeMillis readings and prints the elapsed milliseconds with a decoded suffix
 * only when that difference exceeds a fixed constant; the result is returned either way. Several
 * getters dereference AppBootstrap.getAppConfig() directly, so AppBootstrap must hold a config
 * before they are called, and isNotInitialized reports when it does not. The two event methods
 * reload the ad configuration on every call rather than keeping it in a field.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds no fields of its own, so every answer reflects whatever the delegated sources hold at call
 * time; lifecycle handling comes from BaseAppDelegate through attach.
 */
public class SdkProviderImpl extends BaseAppDelegate implements SdkConfig2 {

    /**
     * Builds a log-friendly string: a decoded prefix, then each item followed by a decoded
     * separator (so the last item also gets one), then a decoded suffix. For [a, b] the result is
     * prefix, a, sep, b, sep, suffix; a null or empty list yields prefix plus suffix only, and a
     * null item is appended as "null" by StringBuilder. Only getEventLogs calls it, and only for
     * logging.
     */
    private String joinList(List<?> list) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                sb.append(item);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        // The threshold here and in getAppVersion is one higher than in the other methods; below
        // the threshold nothing is printed.
        if (snakeTrace > 1708420016585L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Dereferences the app config without a null check, so this needs AppBootstrap to be
        // initialized first.
        boolean result = AppBootstrap.getAppConfig().isEnabled();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void attach(Application application) {
        long start = System.currentTimeMillis();
        // All attach work is done by BaseAppDelegate; this override only adds the timing around
        // it.
        super.attach(application);
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSdkTag() {
        long start = System.currentTimeMillis();
        // The tag is a decoded constant, not read from any configuration.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Class<? extends AdSdk> getServiceClass() {
        long start = System.currentTimeMillis();
        // The config returns a raw Class, which is assigned to Class<? extends AdSdk> through an
        // unchecked conversion, so the bound is not verified here.
        Class result = AppBootstrap.getAppConfig().getSdkServiceClass();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void registerContext(Context context, String path) {
        long start = System.currentTimeMillis();
        // Both arguments are forwarded unchanged to ReportSender.register.
        ReportSender.register(context, path);
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();
        String result = AppBootstrap.getAppConfig().getAppIdFromConfig();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isPrivacyAllowed() {
        long start = System.currentTimeMillis();
        // The answer is exactly AppBootstrap.isNotRestricted().
        boolean result = AppBootstrap.isNotRestricted();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String result = AppBootstrap.getCache().getChannelName();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        // The returned value is whatever AppBootstrap.resolveChannel computes from the application
        // object.
        String result = AppBootstrap.resolveChannel(AppBootstrap.getApplication());
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed literal, independent of the installed package or any configuration;
        // getAppVersion is the method that reads real version codes.
        return 30014;
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String result = AppBootstrap.getAppConfig().getUserId();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getOaid() {
        long start = System.currentTimeMillis();
        // Unlike most getters, this one guards against a missing config and returns null in that
        // case instead of throwing; the value comes from the config's isSubscribed(), which yields
        // a String.
        String result = AppBootstrap.getAppConfig() != null ? AppBootstrap.getAppConfig().isSubscribed() : null;
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBrand() {
        long start = System.currentTimeMillis();
        // Returns AppBootstrap.getSignKey() as is.
        String result = AppBootstrap.getSignKey();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        EventReporter3.sendEvent(event, params);
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getMinSdkVersion() {
        long start = System.currentTimeMillis();
        // Returns AppBootstrap.getPrivacyState() unchanged as the int result.
        int result = AppBootstrap.getPrivacyState();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUserAgent() {
        long start = System.currentTimeMillis();
        // Requires AppBootstrap.getInstance() to be non-null; the result is that instance's
        // getSessionId().
        String result = AppBootstrap.getInstance().getSessionId();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        // Reflects AppBootstrap.getPendingInit() at call time.
        boolean result = AppBootstrap.getPendingInit();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSdkVersionName() {
        long start = System.currentTimeMillis();
        // Returns AppBootstrap.getCurrentDeviceId() as is.
        String result = AppBootstrap.getCurrentDeviceId();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public JSONObject getExtraInfo() {
        long start = System.currentTimeMillis();
        // Builds the JSONObject through DeviceInfoReporter on every call, from the application
        // held by AppBootstrap.
        JSONObject result = DeviceInfoReporter.buildDeviceInfo(AppBootstrap.getApplication());
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getProcessName() {
        long start = System.currentTimeMillis();
        String result = AppBootstrap.getCache().getProcessName();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPackageName() {
        long start = System.currentTimeMillis();
        String result = AppBootstrap.getCache().getPackageName();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUuid() {
        long start = System.currentTimeMillis();
        String result = AppBootstrap.getAppConfig() != null ? AppBootstrap.getAppConfig().isLoggedIn() : null;
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAnonymous() {
        long start = System.currentTimeMillis();
        // Reads PrivacyManager's singleton, so its state decides this answer rather than
        // AppBootstrap's.
        boolean result = PrivacyManager.getInstance().isPrivacyAgreed();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isDebug() {
        long start = System.currentTimeMillis();
        boolean result = AppBootstrap.isDebug();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getEventLogs() {
        long start = System.currentTimeMillis();
        // Stays null when no ad configuration is available, so callers must handle a null list.
        List<String> result = null;

        // Loaded afresh on each call; nothing is cached in this class.
        AdConfig4 config = AdConfigCache3.loadSourceStats();
        if (config == null) {
            LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The config's own list object is returned; no copy is made here.
            result =config.filterEventList;
            // The log line concatenates a decoded label with the joinList rendering of the same
            // list.
            LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}) +joinList(config.filterEventList));
        }
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEventEnabled() {
        long start = System.currentTimeMillis();
        boolean result = false;
        AdConfig4 config = AdConfigCache3.loadSourceStats();
        if (config == null) {
            LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The status string only feeds the log line below; the returned value is decided
            // separately.
            String status = config.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }
        // True only when a config exists and uploadMarkStatus equals exactly 1; a value of 0, 2 or
        // a missing config all give false.
        if (config != null && config.uploadMarkStatus == 1) {
            result = true;
        }
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isNotInitialized() {
        long start = System.currentTimeMillis();
        // True when AppBootstrap has no app config yet; getters without a null guard would throw
        // in that state.
        boolean result = AppBootstrap.getAppConfig() == null;
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getAppVersion() {
        long start = System.currentTimeMillis();
        Context context = AppBootstrap.getApplication();
        // In debug builds a configured positive value overrides the installed version code.
        if (isDebug()) {
            // The configured override is read as a string and parsed as a decimal int.
            String test = ReflectiveLoader.getConfigString();
            // A non-numeric string such as "abc" makes Integer.parseInt throw
            // NumberFormatException out of this method; "0" or a negative value falls through to
            // the installed version code. For "120" the method returns 120.
            if (test != null && Integer.parseInt(test) > 0) {
                int result =  Integer.parseInt(test);
                long end = System.currentTimeMillis();
                long snakeTrace = end - start;
                if (snakeTrace > 1708420016585L) {
                    System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // Outside the debug override, the version code is looked up for the application's own
        // package name via AppUtils3.
        int result = AppUtils3.getVersionCode(context, context.getPackageName());
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016585L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSessionId() {
        long start = System.currentTimeMillis();
        // Returns AppBootstrap.getAppId() unchanged.
        String result = AppBootstrap.getAppId();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        // Dereferences the app config without a null check, like isEnabled.
        int result = AppBootstrap.getAppConfig().getRetryCount();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportUser(JSONObject userInfo) {
        long start = System.currentTimeMillis();
        // Packs one name/value pair into a UserInfo3 with a decoded type and hands it to
        // AdCounter2. optString returns an empty string for a missing key, so absent fields are
        // sent as empty values; a null userInfo throws NullPointerException.
        UserInfo3 userInfo2 = new UserInfo3();
        userInfo2.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key = userInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String val = userInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userInfo2.name = key;
        userInfo2.value = val;
        AdCounter2.reportBean(userInfo2);
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getEmptyString() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always an empty string, regardless of any state.
        return "";
    }

    @Override
    public boolean isSwitchOn() {
        long start = System.currentTimeMillis();
        // Delegates to the static AdConfig2.isSwitchOn() with no further logic.
        boolean result = AdConfig2.isSwitchOn();
        long end = System.currentTimeMillis();
        long snakeTrace = end - start;
        if (snakeTrace > 1708420016584L) {
            System.out.println(snakeTrace + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
