/*
 * Holds the settings for one ad slot: slot id, loader, tag, placement, and flags for cache,
 * auto-load and mute. Instances can only be made through the nested builder, since the constructor
 * is private. The builder gathers values through chained setters, and build() copies each one into
 * a fresh instance through the static setters. appendSlotId is the only instance method that
 * changes state afterwards.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/*** 广告配置 */
public class AdConfig5 {

    private String slotId;
    private AdLoader loader;

    private boolean cacheEnabled;
    private boolean autoLoad;
    private String tag;
    private boolean muted;
    private String placement;


    /**
     * Puts the argument in front of the current id. For example, a current id "B" with argument
     * "A" gives "AB".
     */
    public void appendSlotId(String slotId) {
        this.slotId = slotId + this.slotId;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public String getSlotId() {
        return slotId;
    }

    public boolean isMuted() {
        return muted;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public String getPlacement() {
        return this.placement;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Private, so every instance comes from AdConfigBuilder.build().
     */
    private AdConfig5() {
    }

    /**
     * Each static setter assigns one field on the given config and returns the value it assigned.
     * build() uses these to fill a new instance.
     */
    public static String setSlotId(AdConfig5 adConfig, String slotId) {
        adConfig.slotId = slotId;
        return slotId;
    }

    public static AdLoader setLoader(AdConfig5 adConfig, AdLoader loader) {
        adConfig.loader = loader;
        return loader;
    }

    public static boolean setCacheEnabled(AdConfig5 adConfig, boolean cacheEnabled) {
        adConfig.cacheEnabled = cacheEnabled;
        return cacheEnabled;
    }

    public static String setTag(AdConfig5 adConfig, String tag) {
        adConfig.tag = tag;
        return tag;
    }

    public static boolean setAutoLoad(AdConfig5 adConfig, boolean autoLoad) {
        adConfig.autoLoad = autoLoad;
        return autoLoad;
    }

    public static String setPlacement(AdConfig5 adConfig, String placement) {
        adConfig.placement = placement;
        return placement;
    }

    public static boolean setMuted(AdConfig5 adConfig, boolean muted) {
        adConfig.muted = muted;
        return muted;
    }

    /**
     * Start with create(slotId), then chain setters. Any boolean left unset stays false, and any
     * tag, placement or loader left unset stays null.
     */
    public static final class AdConfigBuilder {
        private String slotId;
        private AdLoader loader;
        private boolean cacheEnabled;
        private String tag;
        private boolean autoLoad;
        private boolean muted;
        private String placement;

        private AdConfigBuilder(String slotId) {
            this.slotId = slotId;
        }


        public static AdConfigBuilder create(String slotId) {
            return new AdConfigBuilder(slotId);
        }

        /**
         * Each call makes a new config from the builder's current values. Builder changes made
         * later don't alter configs already built, although the same loader object is referenced
         * by both.
         */
        public AdConfig5 build() {
            AdConfig5 config = new AdConfig5();
            AdConfig5.setSlotId(config, slotId);
            AdConfig5.setPlacement(config, placement);
            AdConfig5.setTag(config, tag);
            AdConfig5.setLoader(config, loader);
            AdConfig5.setMuted(config, muted);
            AdConfig5.setAutoLoad(config, autoLoad);
            AdConfig5.setCacheEnabled(config, cacheEnabled);

            return config;
        }

        /**
         * Replaces the slot id that was passed to create().
         */
        public AdConfigBuilder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public AdConfigBuilder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public AdConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AdConfigBuilder setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public AdConfigBuilder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public AdConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public AdConfigBuilder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }
    }
}
