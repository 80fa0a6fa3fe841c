/*
 * Item kinds; BaiduInfoData picks VIDEO when the item has a video url.
 */
package com.talratra.guang.content.base.info;

/** The kind of a content-feed item. */
public enum InfoType {
    NEWS, VIDEO
}
