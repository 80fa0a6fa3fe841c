/*
 * Thirteen on-off switches, read through getters. Nothing in this class sets them, so a fresh
 * instance has every tag off.
 */
package unnamed;

/** Which log tags of the ad SDK are on (AdConfigManager4 turns them into LogConfigE tags). */
public class LogOptions {
    /**
     * Each field backs the getter with the same stem. For example, windControl backs
     * isWindControlEnabled.
     */
    private boolean userTag;
    private boolean adStatUpload;
    private boolean adStatist;
    private boolean recordAdShowCount;
    private boolean adLoad;
    private boolean highEcpm;
    private boolean netRequest;
    private boolean innerSensors;
    private boolean windControl;
    private boolean behavior;
    private boolean adSource;
    private boolean push;
    private boolean adLoaderIntercept;

    public boolean isUserTagEnabled() {
        return userTag;
    }

    public boolean isAdStatUploadEnabled() {
        return adStatUpload;
    }

    public boolean isAdStatistEnabled() {
        return adStatist;
    }

    /**
     * This getter lacks the "Enabled" suffix of the others but works the same way.
     */
    public boolean isRecordAdShowCount() {
        return recordAdShowCount;
    }

    public boolean isAdLoadEnabled() {
        return adLoad;
    }

    public boolean isHighEcpmEnabled() {
        return highEcpm;
    }

    public boolean isNetRequestEnabled() {
        return netRequest;
    }

    public boolean isInnerSensorsEnabled() {
        return innerSensors;
    }

    public boolean isWindControlEnabled() {
        return windControl;
    }

    public boolean isBehaviorEnabled() {
        return behavior;
    }

    public boolean isAdSourceEnabled() {
        return adSource;
    }

    public boolean isPushEnabled() {
        return push;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return adLoaderIntercept;
    }
}
