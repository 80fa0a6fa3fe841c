/*
 * Plain data holder pairing a product's ad id with a position id.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品广告 id 到本方广告位 id 的对应。
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
