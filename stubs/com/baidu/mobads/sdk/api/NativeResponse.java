// Stand-in for the Baidu Mobads ad SDK, which is not served: a self-rendered native ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    String getVideoUrl();

    /** Length of the video in seconds (0: no video). */
    int getDuration();

    String getBrandName();

    String getPublisher();

    String getAppVersion();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    /** 1: opens a landing page, 2: downloads an app. */
    int getAdActionType();

    int getStyleType();

    String getECPMLevel();

    void biddingSuccess(String secondPrice);

    void biddingFail(String reason, HashMap<String, Object> info);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void recordImpression(View view);

    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
