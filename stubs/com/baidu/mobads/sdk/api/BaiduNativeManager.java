// Stand-in for the Baidu Mobads ad SDK, which is not served: loader of native and express ads; each load answers onNativeLoad with one
// placeholder ad, on the main thread.
package com.baidu.mobads.sdk.api;

import standin.StandIn;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Unlike the real SDK, which requests ads for the given placement, this stub ignores the place id,
 * the app sid and the cache flag, and it never fetches anything.
 */
public class BaiduNativeManager {
    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean useCache) {
        this(context, adPlaceId);
    }

    public void setAppSid(String appSid) {
    }

    /**
     * Each load posts one placeholder to onNativeLoad. Here onNativeFail and onNoAd are never
     * called, although the real SDK calls them when a request fails or finds no ad.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        StandIn.post(() -> listener.onNativeLoad(Collections.<NativeResponse>singletonList(new XAdNativeResponse())));
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        StandIn.post(() -> listener.onNativeLoad(Collections.<ExpressResponse>singletonList(new PlaceholderExpress(context))));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** The placeholder express ad: render() answers with a solid view that fires exposure on screen and click on tap. */
    private static class PlaceholderExpress implements ExpressResponse {
        private final View view;
        private ExpressInteractionListener listener;

        PlaceholderExpress(Context context) {
            view = StandIn.placeholder(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            StandIn.onShown(view, () -> {
                if (listener != null) {
                    listener.onAdExposed();
                }
            });
        }

        @Override
        public void render() {
            StandIn.post(() -> {
                if (listener != null) {
                    listener.onAdRenderSuccess(view, -1, -2);
                }
            });
        }

        @Override
        public boolean isAdAvailable() {
            return true;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getStyleType() {
            return XAdNativeResponse.STYLE_LARGE_IMAGE;
        }

        @Override
        public String getECPMLevel() {
            return "";
        }

        @Override
        public void bindInteractionActivity(Activity activity) {
        }

        @Override
        public void setInteractionListener(ExpressInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void biddingSuccess(String secondPrice) {
        }

        @Override
        public void biddingFail(String reason, HashMap<String, Object> info) {
        }
    }
}
