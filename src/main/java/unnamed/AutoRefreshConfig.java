/*
 * Settings of an ad's automatic refresh: one switch per refresh trigger, a per-loader chance
 * check, and a description.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个缓存广告的自动刷新设置：在哪些时机刷新，以及还有没有刷新的机会。
 */
public interface AutoRefreshConfig {
    boolean isRefreshOnShow();

    boolean isRefreshOnClick();

    boolean isRefreshOnClose();

    boolean isRefreshOnResume();

    boolean isRefreshOnTimer();

    boolean isRefreshOnExposure();

    /**
     * Whether the given loader may still be refreshed; the rule is left to the implementer.
     */
    boolean hasRefreshChance(AdLoader loader);

    String getDescription();
}
