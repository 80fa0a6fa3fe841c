// Stand-in for the Baidu Mobads ad SDK, which is not served: a splash. load() answers onADLoaded and onAdCacheSuccess; show puts the
// placeholder into the container (present; a tap is a click) and dismisses it after 5 s. No price.
package com.baidu.mobads.sdk.api;

import standin.StandIn;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    private final SplashInteractionListener listener;
    private View view;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        StandIn.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        view = StandIn.placeholder(container.getContext());
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(listener::onAdPresent);
        StandIn.postDelayed(listener::onAdDismissed, StandIn.SHOW_MILLIS);
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String secondPrice) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
