/*
 * Wraps one Baidu CPU data item as an InfoData: every getter forwards straight to the wrapped
 * IBasicCPUData with no caching or null checks, so the wrapper must be built with a non-null item.
 * The view layer reads fields through these getters and reports display and taps through
 * onImpression and onClick, which hand the view to the SDK.
 */
package com.talratra.guang.content.baidu;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/** A Baidu content-feed item: the SDK's data behind the feed's getters, impression and click. */
public class BaiduInfoData implements InfoData {
    private final IBasicCPUData mNative;

    public BaiduInfoData(IBasicCPUData data) {
        mNative = data;
    }

    /**
     * Exposes the wrapped SDK object for calls these getters do not cover.
     */
    public IBasicCPUData getmNative() {
        return mNative;
    }

    @Override
    public ContentType getType() {
        return ContentType.BAIDU;
    }

    @Override
    public InfoType getInfoType() {
        // A non-empty video url marks a VIDEO item; null or empty means NEWS.
        return TextUtils.isEmpty(mNative.getVUrl()) ? InfoType.NEWS : InfoType.VIDEO;
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getHotTitle() {
        return mNative.getHotWord();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    /**
     * The SDK's download flag; the getApp getters below describe the promoted app.
     */
    public boolean isAppDownload() {
        return mNative.isDownloadApp();
    }

    public String getLabel() {
        return mNative.getLabel();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    /**
     * getHotCount and getVideoPlayCount both read getPlayCounts, widened to long here.
     */
    public long getHotCount() {
        return mNative.getPlayCounts();
    }

    /**
     * getHotImage and getVideoThumbImage both return the same thumbnail url.
     */
    public String getHotImage() {
        return mNative.getThumbUrl();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyUrl();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionUrl();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    public void onImpression(View view) {
        mNative.onImpression(view);
    }

    /**
     * Taps go to the SDK's handleClick with the tapped view, not to an onClick of the same name.
     */
    public void onClick(View view) {
        mNative.handleClick(view);
    }
}
