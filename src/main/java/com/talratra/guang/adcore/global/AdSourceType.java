/*
 * Ad formats a loader can handle, plus ERROR and OTHER entries.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告形式：一个广告源加载器所加载的广告类型。
 */
public enum AdSourceType {
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION
}
