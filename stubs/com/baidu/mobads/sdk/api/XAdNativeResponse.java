// Stand-in for the Baidu Mobads ad SDK, which is not served: the native ad that BaiduNativeManager hands out: a placeholder with texts,
// no image URLs (nothing is fetched), a landing-page action and no price (eCPM level ""). Registered views fire the
// exposure when on screen and the click when tapped; bid results are accepted and go nowhere.
package com.baidu.mobads.sdk.api;

import standin.StandIn;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    /** The SDK's style of a large picture with title and description. */
    static final int STYLE_LARGE_IMAGE = 28;

    XAdNativeResponse() {
    }

    @Override
    public String getTitle() {
        return "Placeholder ad";
    }

    @Override
    public String getDesc() {
        return "An ad of the Baidu stand-in";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getBrandName() {
        return "Stand-in";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return STYLE_LARGE_IMAGE;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public void biddingSuccess(String secondPrice) {
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        List<View> all = new ArrayList<>();
        if (clickViews != null) {
            all.addAll(clickViews);
        }
        if (creativeViews != null) {
            all.addAll(creativeViews);
        }
        for (View v : all) {
            v.setOnClickListener(view -> listener.onAdClick());
        }
        StandIn.onShown(container, listener::onADExposed);
    }

    @Override
    public void recordImpression(View view) {
    }

    public void preloadVideoMaterial() {
    }
}
