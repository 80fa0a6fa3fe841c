/*
 * Sets up the SensorsDataAPI analytics SDK and sends data to it. initSensors must run first: it
 * picks a project key from the app id, starts the SDK, and registers super properties that go with
 * every event. It then writes user profile properties and records installation. Every other method
 * reaches the SDK through sharedInstance, so they depend on that start. setProfile adds a
 * timestamp to each profile and either sets it once or overwrites it. trackEvent forwards events,
 * and showWebView turns on tracking inside a WebView.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策
 */
public class WebViewSetup {

    public static void initSensors(Application mApplication){
        // the configuration depends on the current app id
        String projectKey;
        // Uses one project key when the current app id differs from the primary one and the other
        // key when it matches.
        if (!AppConfig3.PRIMARY_APP_ID.equals(DeviceInfoHelper.getAppId(AppConfig2.isDebug()))) {
            projectKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            projectKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(projectKey);

        saConfigOptions.setAutoTrackEventType(3)
                .enableLog(AppConfig2.isDebug());

        // When the flag is off, collection is disabled in the options before the SDK starts, so it
        // starts without collecting.
        if (!ConfigManager2.getInstance().isSpFlagOn()) {
            saConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(mApplication, saConfigOptions);
        // Any exception is swallowed here. A failing put skips registerSuperProperties, so in that
        // case none of these properties are registered.
        try {
            JSONObject superProperty = new JSONObject();
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.CHANNEL);
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(mApplication));
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(mApplication, mApplication.getPackageName()));
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.PRODUCT_ID);
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty);
        } catch (Exception e) {
        }

        // Both calls use sharedInstance, so they must come after startWithConfigOptions.
        registerCommonProperties(mApplication);
        trackInstall();
    }

    public static void trackProfile(String id) {
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            // Set-once mode means an id already stored on the profile is not replaced.
            setProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static void trackInstall() {
        //激活
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private static boolean isTestChannel() {
        String channel = AppConfig3.CHANNEL;
        // The hash is compared first and equals confirms the match, since different strings can
        // share a hash code.
        int hashCode = channel.hashCode();
        if (hashCode == 1597327688) {
            return channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashCode == 1597329609 && channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setProfile(JSONObject profile, boolean isOnce) {
        // A null profile is ignored. Otherwise the caller's object is changed in place by adding a
        // formatted current-time entry.
        if (profile == null) {
            return;
        }
        try {
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils.formatNow());

            if (isOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void showWebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void init() {

    }

    public static void registerCommonProperties(Context context) {


//        注册用户属性的数据
        String deviceId = ComponentManager.Companion.getInstance().getAccountProvider().getDeviceId();
        String channel = ChannelUtils.getChannel(context);

        // When the account provider has no device id, the channel string takes its place.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = channel;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.CHANNEL);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.PRODUCT_NAME);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.PRODUCT_ID);
            // Channel, product and device id are written once, so values from the first run are
            // kept.
            setProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject();
            int versionCode = AppUtils3.getVersionCode(context, context.getPackageName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionSupportChecker.isSupported());
            // This batch overwrites earlier values, so the version code and support flag follow
            // the current install.
            setProfile(jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public static void trackEvent(String eventName, JSONObject object) {
        // The event object is passed to the SDK as given. The debug block below only builds a
        // local JSON copy of the name and object.
        SensorsDataAPI.sharedInstance().track(eventName, object);
        if (AppConfig2.isDebug()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jsonObject.toString());
            } catch (JSONException e) {
            }
        }
    }
}
