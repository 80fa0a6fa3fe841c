/*
 * Ad formats as the app side sees them, one per ad framework type.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 应用侧看到的广告形式（与广告框架的 AdSourceType 一一对应）。
 */
public enum AInfoAdSourceType {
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
