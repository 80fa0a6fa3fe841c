// Stand-in for the Kuaishou (KS) ad SDK, which is not served: the load manager. Every load answers on the main thread with one placeholder
// ad (a solid view, no price, no extra info); views fire show when on screen and click when tapped; full-screen ads
// cover the activity for 5 s, then their video ends (reward verified) and they close.
package com.kwad.sdk.api;

import standin.StandIn;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PlaceholderLoadManager implements KsLoadManager {
    @Override
    public String getBidRequestToken(KsScene scene) {
        // Gives one fixed token for every scene, where the SDK builds a token for each request for
        // the bidding server to read.
        return "ks-stand-in-token";
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandIn.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new SplashAd());
        });
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandIn.post(() -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new InterstitialAd()));
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandIn.post(() -> {
            listener.onRewardVideoResult(Collections.singletonList(new RewardVideoAd()));
            listener.onRewardVideoAdLoad(Collections.singletonList(new RewardVideoAd()));
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            listener.onFullScreenVideoResult(Collections.singletonList(new FullScreenVideoAd()));
            listener.onFullScreenVideoAdLoad(Collections.singletonList(new FullScreenVideoAd()));
        });
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StandIn.post(() -> listener.onFeedAdLoad(Collections.singletonList(new FeedAd())));
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandIn.post(() -> listener.onDrawAdLoad(Collections.singletonList(new DrawAd())));
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandIn.post(() -> listener.onNativeAdLoad(Collections.singletonList(new NativeAd())));
    }

    private static class Ad {
        private final Map<String, Object> mediaExtraInfo = new HashMap<>();

        public Map<String, Object> getMediaExtraInfo() {
            return mediaExtraInfo;
        }
    }

    private static class SplashAd extends Ad implements KsSplashScreenAd {
        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            View view = StandIn.placeholder(context);
            view.setOnClickListener(v -> listener.onAdClicked());
            StandIn.onShown(view, () -> {
                listener.onAdShowStart();
                StandIn.postDelayed(listener::onAdShowEnd, StandIn.SHOW_MILLIS);
            });
            return view;
        }
    }

    private static class InterstitialAd extends Ad implements KsInterstitialAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            StandIn.showFullScreen(activity, () -> {
                listener.onAdShow();
                listener.onVideoPlayStart();
            }, () -> listener.onAdClicked(), () -> {
                listener.onVideoPlayEnd();
                listener.onAdClosed();
                listener.onPageDismiss();
            });
        }
    }

    private static class RewardVideoAd extends Ad implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        /**
         * Always true, even once the ad has been shown, where the SDK reports whether the ad can
         * still be shown.
         */
        @Override
        public boolean isAdEnable() {
            return true;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            StandIn.showFullScreen(activity, () -> listener.onVideoPlayStart(), () -> listener.onAdClicked(), () -> {
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            });
        }
    }

    private static class FullScreenVideoAd extends Ad implements KsFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public boolean isAdEnable() {
            return true;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            StandIn.showFullScreen(activity, () -> listener.onVideoPlayStart(), () -> listener.onAdClicked(), () -> {
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            });
        }
    }

    private static class FeedAd extends Ad implements KsFeedAd {
        private AdInteractionListener listener;

        @Override
        public View getFeedView(Context context) {
            View view = StandIn.placeholder(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            StandIn.onShown(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
            return view;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * Ignored here, since the placeholder has no sound, while the SDK turns the feed video's
         * sound on or off.
         */
        @Override
        public void setVideoSoundEnable(boolean enable) {
        }
    }

    private static class DrawAd extends Ad implements KsDrawAd {
        private AdInteractionListener listener;

        @Override
        public View getDrawView(Context context) {
            View view = StandIn.placeholder(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            StandIn.onShown(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                    StandIn.postDelayed(listener::onVideoPlayEnd, StandIn.SHOW_MILLIS);
                }
            });
            return view;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }

    private static class NativeAd extends Ad implements KsNativeAd {
        @Override
        public String getAppName() {
            return "Placeholder ad";
        }

        @Override
        public String getAppIconUrl() {
            return "";
        }

        @Override
        public String getAdDescription() {
            return "An ad of the Kuaishou stand-in";
        }

        /**
         * Always an empty list, where the SDK gives the creative's images.
         */
        @Override
        public List<KsImage> getImageList() {
            return new ArrayList<>();
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
            StandIn.onShown(container, () -> listener.onAdShow(this));
        }
    }
}
