/*
 * Content-feed sources; BAIDU is the only one, used by BaiduInfoData.
 */
package com.talratra.guang.content.base;

/** Where a content-feed item comes from. */
public enum ContentType {
    BAIDU
}
