// Stand-in for the Baidu Mobads ad SDK, which is not served: an item of the content feed (the stand-in serves no
// content feed, so nothing makes one).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getHotWord();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getVUrl();

    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    boolean isDownloadApp();

    String getBrandName();

    String getAppPackageName();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppPermissionUrl();

    String getAppVersion();

    void onImpression(View view);

    void handleClick(View view);
}
