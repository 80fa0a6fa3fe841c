/*
 * Plain data holder for preload settings, with public fields, no defaults and no checks.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置：要预加载的广告位列表与同时加载的个数。
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    /**
     * Has no initializer, so it stays null until something assigns it.
     */
    public List<AdConfigBean> positionList;

    /** 一个要预加载的广告位（本方广告位 id 与虚拟广告位 id）。 */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
