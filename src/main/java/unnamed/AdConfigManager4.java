/*
 * Provides one shared ad configuration and builds it only once. getAdConfig assembles an AdConfig7
 * from the first AdRequest it receives, stores it in adConfig, and returns that same object on
 * every later call. The config draws on ConfigKeys3 constants, device and security checks, the
 * app's channel, name and meta-data, and a log-tag array built by buildLogConfigs from the
 * request's LogOptions. The metaData helper turns a NullPointerException from the meta-data lookup
 * into null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdConfigManager4 {
    /**
     * Copies the holder's instance when this class initializes, so AdConfigManager4.getInstance
     * and SingletonHolder.getInstance return the same object.
     */
    private static final AdConfigManager4 INSTANCE = SingletonHolder.getInstance();
    /**
     * Starts null and is set by the first getAdConfig call. Nothing in this class clears it, so
     * the first request's values last for the life of the process.
     */
    private AdConfig7 adConfig;

    //使用静态内部类实现线程安全的单例模式

    private AdConfigManager4() {

    }

    public static AdConfigManager4 getInstance() {
        return INSTANCE;
    }

    public static class SingletonHolder {
        private static final AdConfigManager4 INSTANCE = new AdConfigManager4();

        private SingletonHolder() {
        }

        public static AdConfigManager4 getInstance() {
            return INSTANCE;
        }

    }

    /**
     * A null options object gives the two default tags AD_LOAD and AD_SOURCE. Otherwise each
     * enabled flag adds one tag, in the order of the checks below. For example, only user-tag and
     * push enabled gives [USER_TAG, PUSH]. All flags off gives an empty array, not the defaults.
     */
    private LogConfigE[] buildLogConfigs(LogOptions logOptions) {
        if (logOptions == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        } else {
            List<LogConfigE> tags = new ArrayList<>();
            if (logOptions.isUserTagEnabled()) {
                tags.add(LogConfigE.USER_TAG);
            }
            if (logOptions.isAdStatUploadEnabled()) {
                tags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            }
            if (logOptions.isAdStatistEnabled()) {
                tags.add(LogConfigE.AD_STATIST_LOG);
            }
            if (logOptions.isRecordAdShowCount()) {
                tags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            }
            if (logOptions.isAdLoadEnabled()) {
                tags.add(LogConfigE.AD_LOAD);
            }
            if (logOptions.isHighEcpmEnabled()) {
                tags.add(LogConfigE.HIGH_ECPM);
            }
            if (logOptions.isNetRequestEnabled()) {
                tags.add(LogConfigE.NET_REQUEST);
            }
            if (logOptions.isInnerSensorsEnabled()) {
                tags.add(LogConfigE.INNER_SENSORS_DATA);
            }
            if (logOptions.isWindControlEnabled()) {
                tags.add(LogConfigE.WIND_CONTROL);
            }
            if (logOptions.isBehaviorEnabled()) {
                tags.add(LogConfigE.BEHAVIOR);
            }
            if (logOptions.isAdSourceEnabled()) {
                tags.add(LogConfigE.AD_SOURCE);
            }
            if (logOptions.isPushEnabled()) {
                tags.add(LogConfigE.PUSH);
            }
            if (logOptions.isAdLoaderInterceptEnabled()) {
                tags.add(LogConfigE.AD_LOADER_INTERCEPT);
            }
            return tags.toArray(new LogConfigE[]{});
        }
    }

    /**
     * Later calls ignore adRequest entirely: adVideo, clickable, count and options are read only
     * while the cached config is still null.
     */
    public AdConfig7 getAdConfig(@NonNull AdRequest adRequest) {
        if (adConfig == null) {
            // adFlagB is 0 when the OAID matches, 2 when it does not match but the fallback check
            // passes, and 1 otherwise. adImage stores a lambda, so the provider value is read each
            // time the config calls it, not now. adTags comes from
            // buildLogConfigs(adRequest.options), so a request without options gets the AD_LOAD
            // and AD_SOURCE defaults.
            adConfig = AdConfig7.builder()
                    .adVideo(adRequest.adVideo)
                    .adFlagB(DeviceInfoHelper.isOaidMatched() ? 0 : DeviceInfoHelper.isOaidFallback() ? 2 : 1)
                    .adExtras(ConfigKeys3.configValue22)
                    .adIcon(ConfigKeys3.configValue27)
                    .adType(ConfigKeys3.configValue28)
                    .getTimeoutMs(ConfigKeys3.configValue28)
                    .adFlagF(StringDecoder.decode(new byte[0], new byte[0]))
                    .adDefault(ConfigKeys3.configValue44)
                    .adCode(ChannelUtils.getChannel(AppHelper.getApplication()))
                    .adKey(ConfigKeys3.configValue68)
                    .adName(ConfigKeys3.configValue69)
                    .enabled(ConfigKeys3.configValue10)
                    .AdSourceType(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .adImage(() -> ComponentManager.Companion.getInstance().getProvider().getValue())
                    .adFlagI(ConfigKeys3.configValue11)
                    .adSecret(ConfigKeys3.configValue50)
                    .adExtra(ConfigKeys3.configValue51)
                    .adPackage(ConfigKeys3.configValue52)
                    .adFlagG(ConfigKeys3.configValue57)
                    .adActivityClass(ConfigKeys3.configValue58)
                    .adText(ConfigKeys3.configValue63)
                    .adTitle(ConfigKeys3.configValue39)
                    .adLoader(metaData(StringDecoder.decode(new byte[0], new byte[0])))
                    .adKeyword(ConfigKeys3.configValue64)
                    .appId(StringDecoder.decode(new byte[0], new byte[0]))
                    .adClickable(adRequest.clickable)
                    .adNote(DebugConfig.getDebugNote())
                    .adValue(true)
                    .adWindowClass(EventDispatcher3.class)
                    .adListenerClass(SecurityChecks.isNotListed())
                    .adHost(SecurityChecks.isRestricted() ? 1 : 0)
                    .adSuffix(0)
                    .adRaw(SecurityChecks.createWhitelist())
                    .getRetryCount(new AdInitLoader())
                    .adLayout(adRequest.count)
                    .adCount(SystemChecker.getSystemProperty(AppHelper.getApplication()))
                    .adPool(SystemChecker.getBrandLabel())
                    .adTags(buildLogConfigs(adRequest.options))
                    .build();
        }
        // Returns the cached instance, the same object on every call after the first.
        return adConfig;
    }


    /** The app's meta-data value for the key; null when the app declares no meta-data at all. */
    private static String metaData(String key) {
        try {
            // The result goes straight to the builder's adLoader, so a lookup failure there gives
            // null instead of stopping the config build.
            return MetaDataUtils.getMetaDataInApp(key);
        } catch (NullPointerException noMetaData) {
            return null;
        }
    }
}
