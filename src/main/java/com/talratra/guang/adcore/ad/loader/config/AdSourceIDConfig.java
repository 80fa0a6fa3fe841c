/*
 * One platform's ad credentials; toString joins platform, app id, key and bid type with colons,
 * leaving the secret out.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 服务端下发的一个广告平台的应用 id、key 与竞价方式。
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;

    @Override
    public String toString() {
        return platform + ":" + appId + ":" + appKey + ":" + bidType;
    }
}
