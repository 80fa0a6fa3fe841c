// Stand-in for the Kuaishou (KS) ad SDK, which is not served: a self-rendered native ad.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    Map<String, Object> getMediaExtraInfo();

    String getAppName();

    String getAppIconUrl();

    String getAdDescription();

    List<KsImage> getImageList();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
