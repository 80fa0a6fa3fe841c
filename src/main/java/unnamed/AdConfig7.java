/*
 * Holds the ad framework's configuration as package-private fields, filled once through the nested
 * Builder and then read through getters. The Builder writes straight into the single instance it
 * creates, so build() hands back that same object. The first group of fields has builder methods.
 * The second group has none, so their getters return the Java defaults (null, 0, false) as long as
 * nothing else in package unnamed assigns them. getValuesByKey is the only getter that guards
 * against a missing map or key.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The app's configuration of the ad / device-id framework (AppBootstrap.getAppConfig(), AdConfigManager4.getAdConfig),
 * made once through its builder. The builder's names are those AdConfigManager4 uses; a getter reads the value set
 * under the same stem (getAppName reads the app name AdSourceType is given, getSdkServiceClass the adWindowClass).
 */
public class AdConfig7 {
    // values AdConfigManager4 builds
    boolean adVideo, adClickable, adValue, adListenerClass;
    int adFlagB, adName, enabled, adHost, adSuffix, adLayout, adCount;
    /**
     * timeoutMs is set by the builder method getTimeoutMs, and appName by the builder method
     * AdSourceType; neither has a builder method of its own name. adFlagF is returned by both
     * getAdFlagF and getAdFlagFValue.
     */
    String adExtras, adIcon, adType, timeoutMs, adFlagF, adDefault, adCode, adKey, appName, adFlagI, adSecret, adExtra,
            adPackage, adFlagG, adActivityClass, adText, adTitle, adLoader, adKeyword, appId, adNote, adPool;
    Callable<?> adImage;
    /**
     * This is what getSdkServiceClass returns. It is null when the builder's adWindowClass was
     * never called.
     */
    Class<?> adWindowClass;
    List<String> adRaw;
    /**
     * This is filled by the builder method getRetryCount(Object). It is unrelated to the int
     * retryCount, which the getter getRetryCount() returns and no builder method sets.
     */
    Object retryLoader;
    Object[] adTags;
    // values read by the framework, which the app's builder sets none of
    String adRetryLimit, adNoteText, adFlagBValue, adPrefix, adPort, adTitle2, adSecretKey, adFlagHValue, adFlagN,
            adFlagNValue, adFlagD, adFlagE, adFlagMValue, adFlagM, userId, subscribed, loggedIn,
            appVersion, wxAppId, appKey, appWebKey;
    /**
     * No builder method sets these, so they stay 0 unless assigned elsewhere in the package.
     */
    int adRequestCode, errorCount, retryCount;
    boolean ready, adFlagEnabled, debug, debugMode, directShow, initialized, locationEnabled, initEnabled,
            loginBypassed, logEnabled;
    InitCallback initCallback;
    Callback callback;
    List<String> excludedCodes;
    /**
     * This map may be null. getValuesByKey turns both a null map and an absent key into an empty
     * list.
     */
    Map<String, List<String>> valuesByKey;

    /** Told when the user leaves through the privacy dialog (PrivacyManager). */
    public interface Callback {
        void onDone();
    }

    /**
     * Each call makes a new Builder, and with it a new AdConfig7, so values set on one builder
     * never reach a config from another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppId() { return appId; }
    /**
     * This reads the same field as getAppId, so both always agree.
     */
    public String getAppIdFromConfig() { return appId; }
    public String getAppName() { return appName; }
    public String getAdCode() { return adCode; }
    public String getAdSecret() { return adSecret; }
    public String getAdPool() { return adPool; }
    public String getAdKeyword() { return adKeyword; }
    public String getAdNote() { return adNote; }
    public String getAdActivityClass() { return adActivityClass; }
    public String getAdDefault() { return adDefault; }
    public String getAdExtras() { return adExtras; }
    public String getAdFlagF() { return adFlagF; }
    public String getAdFlagFValue() { return adFlagF; }
    public int getAdCount() { return adCount; }
    /**
     * Any non-zero value counts as enabled: enabled(1) or enabled(-1) give true, and the default 0
     * gives false.
     */
    public boolean isEnabled() { return enabled != 0; }
    public Class getSdkServiceClass() { return adWindowClass; }

    public String getAdRetryLimit() { return adRetryLimit; }
    public String getAdNoteText() { return adNoteText; }
    public String getAdFlagBValue() { return adFlagBValue; }
    public String getAdPrefix() { return adPrefix; }
    public String getAdPort() { return adPort; }
    public String getAdTitle2() { return adTitle2; }
    public String getAdSecretKey() { return adSecretKey; }
    public String getAdFlagHValue() { return adFlagHValue; }
    /**
     * isAdFlagN, isAdFlagM, isSubscribed and isLoggedIn return the String field as stored, null
     * when unset, not a boolean.
     */
    public String isAdFlagN() { return adFlagN; }
    public String getAdFlagNValue() { return adFlagNValue; }
    public String getAdFlagD() { return adFlagD; }
    /**
     * getAdFlagE and isAdFlagE read two different fields: the String adFlagE and the boolean
     * adFlagEnabled.
     */
    public String getAdFlagE() { return adFlagE; }
    public boolean isAdFlagE() { return adFlagEnabled; }
    public String getAdFlagMValue() { return adFlagMValue; }
    public String isAdFlagM() { return adFlagM; }
    public String getUserId() { return userId; }
    public String isSubscribed() { return subscribed; }
    public String isLoggedIn() { return loggedIn; }
    public String getAppVersion() { return appVersion; }
    public String getWxAppId() { return wxAppId; }
    public String getAppKey() { return appKey; }
    public String getAppWebKey() { return appWebKey; }
    public int getAdRequestCode() { return adRequestCode; }
    public int getErrorCount() { return errorCount; }
    public int getRetryCount() { return retryCount; }
    public boolean isReady() { return ready; }
    public boolean isDebug() { return debug; }
    public boolean isDebugMode() { return debugMode; }
    public boolean isDirectShow() { return directShow; }
    /**
     * This only reads the flag and changes no state.
     */
    public boolean ensureInitialized() { return initialized; }
    public boolean isLocationEnabled() { return locationEnabled; }
    public boolean isInitEnabled() { return initEnabled; }
    public boolean isLoginBypassed() { return loginBypassed; }
    public boolean isLogEnabled() { return logEnabled; }
    /** Set once an ad position's first load result is in (AdPositionController). */
    volatile boolean adFlagK;
    /**
     * The field is volatile, so a value written here on one thread is seen by a reader on another
     * without locking. There is no getter in this class.
     */
    public void setAdFlagK(boolean value) { adFlagK = value; }
    public InitCallback getInitCallback() { return initCallback; }
    public Callback getCallback() { return callback; }
    public List<String> getExcludedCodes() { return excludedCodes; }

    public List<String> getValuesByKey(String key) {
        // With a null map, or a key with no entry, values is null and the empty list below is
        // returned. Otherwise the stored list itself comes back, not a copy.
        List<String> values = valuesByKey == null ? null : valuesByKey.get(key);
        // Collections.emptyList is immutable, so a caller that got it for a missing key cannot add
        // to it.
        return values == null ? Collections.<String>emptyList() : values;
    }

    public static class Builder {
        /**
         * The one config this builder fills. Every method writes into it and returns this, so
         * calls chain in any order, and a later call for the same field overwrites an earlier one.
         */
        private final AdConfig7 c = new AdConfig7();

        public Builder adVideo(boolean v) { c.adVideo = v; return this; }
        public Builder adFlagB(int v) { c.adFlagB = v; return this; }
        public Builder adExtras(String v) { c.adExtras = v; return this; }
        public Builder adIcon(String v) { c.adIcon = v; return this; }
        public Builder adType(String v) { c.adType = v; return this; }
        public Builder getTimeoutMs(String v) { c.timeoutMs = v; return this; }
        public Builder adFlagF(String v) { c.adFlagF = v; return this; }
        public Builder adDefault(String v) { c.adDefault = v; return this; }
        public Builder adCode(String v) { c.adCode = v; return this; }
        public Builder adKey(String v) { c.adKey = v; return this; }
        public Builder adName(int v) { c.adName = v; return this; }
        public Builder enabled(int v) { c.enabled = v; return this; }
        /**
         * This stores the value as appName, the field getAppName returns.
         */
        public Builder AdSourceType(String v) { c.appName = v; return this; }
        public Builder adImage(Callable<?> v) { c.adImage = v; return this; }
        public Builder adFlagI(String v) { c.adFlagI = v; return this; }
        public Builder adSecret(String v) { c.adSecret = v; return this; }
        public Builder adExtra(String v) { c.adExtra = v; return this; }
        public Builder adPackage(String v) { c.adPackage = v; return this; }
        public Builder adFlagG(String v) { c.adFlagG = v; return this; }
        public Builder adActivityClass(String v) { c.adActivityClass = v; return this; }
        public Builder adText(String v) { c.adText = v; return this; }
        public Builder adTitle(String v) { c.adTitle = v; return this; }
        public Builder adLoader(String v) { c.adLoader = v; return this; }
        public Builder adKeyword(String v) { c.adKeyword = v; return this; }
        public Builder appId(String v) { c.appId = v; return this; }
        public Builder adClickable(boolean v) { c.adClickable = v; return this; }
        public Builder adNote(String v) { c.adNote = v; return this; }
        public Builder adValue(boolean v) { c.adValue = v; return this; }
        public Builder adWindowClass(Class<?> v) { c.adWindowClass = v; return this; }
        public Builder adListenerClass(boolean v) { c.adListenerClass = v; return this; }
        public Builder adHost(int v) { c.adHost = v; return this; }
        public Builder adSuffix(int v) { c.adSuffix = v; return this; }
        public Builder adRaw(List<String> v) { c.adRaw = v; return this; }
        /**
         * This stores the object as retryLoader; it does not touch the int retryCount.
         */
        public Builder getRetryCount(Object loader) { c.retryLoader = loader; return this; }
        public Builder adLayout(int v) { c.adLayout = v; return this; }
        public Builder adCount(int v) { c.adCount = v; return this; }
        public Builder adPool(String v) { c.adPool = v; return this; }
        public Builder adTags(Object[] v) { c.adTags = v; return this; }

        /**
         * No copy is made: repeated calls return the same instance, and builder calls made after
         * build() still change the config already returned.
         */
        public AdConfig7 build() {
            return c;
        }
    }
}
