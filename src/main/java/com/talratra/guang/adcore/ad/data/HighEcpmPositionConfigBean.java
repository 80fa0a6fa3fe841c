/*
 * Groups four public lists, two for high-price pools and two for bottom pools, each pair split
 * into pools that loaded and pools that failed; all stay null until assigned.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池与底价（兜底）广告池的配置：每个池一个广告位配置，另有加载失败时用的配置。
 */
public class HighEcpmPositionConfigBean {
    /** 高价池。 */
    public List<HighEcpmPositionConfigItem> poolConfigs;
    /** 高价池加载失败时的配置。 */
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    /** 兜底池。 */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    /** 兜底池加载失败时的配置。 */
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价池：池 id、最少缓存个数、重试的间隔范围与步数、竞价的最低展示价格。
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        /** 重试间隔的最小值与最大值（毫秒），按 stepCount 步从小增到大。 */
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        /**
         * Boxed, so null when no limit was sent, unlike the int fields, which start at 0.
         */
        public Double bidLimitEcpm;
        public String errorMsg;
    }
}
