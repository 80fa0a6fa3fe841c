/*
 * Starts the Kuaishou ad SDK from the app's configuration and answers the SDK's device-data
 * questions. load finds an app id in the configuration, falling back to the first value stored
 * under a lookup key, and stops with an error log when none is found. Otherwise it builds an
 * SdkConfig with a custom controller, calls KsAdSDK.init, and only then calls the inherited
 * activate. initialize reads the configuration from AppBootstrap and runs load with the
 * application context. The other overrides report fixed answers about ad types and forward the
 * personal recommendation flag to the SDK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * Ad source that only starts the SDK; it reports no ad type as supported and blocks types 1 and 2.
 */
public class SdkInitializer extends AbstractAdLoader {
    @Override
    public boolean isSupported(int adType) {
        long start = System.currentTimeMillis();
        // False for every adType, whatever value is passed.
        boolean result = false;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420017029L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void load(Context context, AdConfig7 config) {
        long start = System.currentTimeMillis();
        // Key used only for the fallback lookup below when no app id is configured.
        String appIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id is read from getAdActivityClass exactly as the configuration provides it.
        String appId = config.getAdActivityClass();
        String appKey = config.getAppKey();
        String appWebKey = config.getAppWebKey();
        // Fall back to the first configured value when no app id is set
        if (TextUtils.isEmpty(appId)) {
            // A null or empty list leaves appId empty, and the check below then ends the load.
            List<String> adFlag = config.getValuesByKey(appIdKey);
            if (adFlag != null && adFlag.size() > 0) {
                // Only the first value is taken; for an empty appId and values [a, b] the id
                // becomes a.
                appId = adFlag.get(0);
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so either one reaches this early return,
        // which skips both init and activate.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - start;
            if (time > 1708420017029L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Notification display is always on, debug follows the configuration, and a null appKey or
        // appWebKey is sent as an empty string.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .showNotification(true)
                .debug(config.isDebug())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // The controller refuses package listing, phone state and OAID use by
                    // returning false, while the getters below still supply the IMEI, a unique id
                    // and the cached OAID.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long start = System.currentTimeMillis();
                        boolean result = false;
                        long time = System.currentTimeMillis() - start;
                        if (time > 1708420017029L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long start = System.currentTimeMillis();
                        boolean result = false;
                        long time = System.currentTimeMillis() - start;
                        if (time > 1708420017029L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public String getImei() {
                        long start = System.currentTimeMillis();
                        // Read from DeviceInfo2 with the context captured from load, each time the
                        // SDK asks; nothing is cached here.
                        String deviceId = DeviceInfo2.getImei(context);
                        long time = System.currentTimeMillis() - start;
                        if (time > 1708420017029L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return deviceId;
                    }

                    @Override
                    public String getAndroidId() {
                        long start = System.currentTimeMillis();
                        // The Android id the SDK asks for is supplied from
                        // DeviceInfo2.getUniqueId, not from a separate lookup.
                        String deviceId = DeviceInfo2.getUniqueId(context);
                        long time = System.currentTimeMillis() - start;
                        if (time > 1708420017029L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return deviceId;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long start = System.currentTimeMillis();
                        boolean result = false;
                        long time = System.currentTimeMillis() - start;
                        if (time > 1708420017029L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public String getOaid() {
                        long start = System.currentTimeMillis();
                        // Taken from the cache held by AppBootstrap at the moment the SDK asks.
                        String oaid = AppBootstrap.getCache().getOaid();
                        long time = System.currentTimeMillis() - start;
                        if (time > 1708420017029L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return oaid;
                    }
                }).build());
        // Reached only after a successful lookup and init; the early return above skips it.
        activate();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420017029L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBlocked(int adType) {
        long start = System.currentTimeMillis();
        // True only for adType 1 and 2; for example, 3 or 0 gives false.
        boolean result = (adType == 1 || adType == 2);
        long time = System.currentTimeMillis() - start;
        if (time > 1708420017029L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String resolveUnitId() {
        long start = System.currentTimeMillis();
        // Produced by StringDecoder.decode on every call; no field keeps the result.
        String unitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - start;
        if (time > 1708420017029L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    @Override
    public void logStatus(boolean personalRecommend) {
        long start = System.currentTimeMillis();
        // The base behaviour runs first, and then the same flag is passed to
        // KsAdSDK.setPersonalRecommend.
        super.logStatus(personalRecommend);
        KsAdSDK.setPersonalRecommend(personalRecommend);
        long time = System.currentTimeMillis() - start;
        if (time > 1708420017029L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the Kuaishou SDK with the app's SDK configuration (AppLauncher's ad SDK step); before the ad
     * service has set that configuration there is nothing to start with, and AdManager starts the source later.
     */
    public void initialize() {
        AdConfig7 config = AppBootstrap.getAppConfig();
        if (config != null) {
            // The application context is passed, so the controller's IMEI and id getters capture
            // the application rather than an activity.
            load(AppBootstrap.getApplication(), config);
        }
    }
}
