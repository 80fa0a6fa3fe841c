// Stand-in for the CSJ (Pangle / Chuanshanjia) ad SDK, which is not served: the ad loader. Every load answers on the main thread with one placeholder ad
// (a solid view plus texts, a landing-page action, no price, empty extra info); views fire show when on screen and
// click when tapped; full-screen ads cover the activity for 5 s, then their video completes (reward verified) and
// they close. A splash ends its 5 s countdown by offering the click-eye window when a listener for it is set.
package com.bytedance.sdk.openadsdk;

import standin.StandIn;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PlaceholderAdNative implements TTAdNative {
    private final Context context;

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        StandIn.post(() -> listener.onFeedAdLoad(Collections.<TTFeedAd>singletonList(new NativeAd(context))));
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        StandIn.post(() -> listener.onDrawFeedAdLoad(Collections.<TTDrawFeedAd>singletonList(new NativeAd(context))));
    }

    @Override
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        StandIn.post(() -> listener.onNativeAdLoad(Collections.<TTNativeAd>singletonList(new NativeAd(context))));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandIn.post(() -> listener.onNativeExpressAdLoad(Collections.<TTNativeExpressAd>singletonList(new ExpressAd(context))));
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        final VideoAd ad = new VideoAd();
        StandIn.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        final VideoAd ad = new VideoAd();
        StandIn.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        final SplashAd ad = new SplashAd(context);
        StandIn.post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }

    private static class Ad {
        private final Map<String, Object> mediaExtraInfo = new HashMap<>();

        public Map<String, Object> getMediaExtraInfo() {
            return mediaExtraInfo;
        }

        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
        }

        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        public void destroy() {
        }
    }

    private static class NativeAd extends Ad implements TTDrawFeedAd {
        private final View adView;

        NativeAd(Context context) {
            adView = StandIn.placeholder(context);
        }

        @Override
        public String getTitle() {
            return "Placeholder ad";
        }

        @Override
        public String getDescription() {
            return "An ad of the CSJ stand-in";
        }

        @Override
        public String getSource() {
            return "Stand-in";
        }

        @Override
        public String getButtonText() {
            return "View";
        }

        @Override
        public TTImage getIcon() {
            return new TTImage("");
        }

        @Override
        public List<TTImage> getImageList() {
            return new ArrayList<>();
        }

        @Override
        public View getAdView() {
            return adView;
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(view -> listener.onAdClicked(view, this));
                }
            }
            if (creativeViews != null) {
                for (View v : creativeViews) {
                    v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
                }
            }
            StandIn.onShown(container, () -> listener.onAdShow(this));
        }

        @Override
        public void setCanInterruptVideoPlay(boolean can) {
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
        }
    }

    private static class ExpressAd extends Ad implements TTNativeExpressAd {
        private final View view;
        private ExpressAdInteractionListener listener;

        ExpressAd(Context context) {
            view = StandIn.placeholder(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            });
        }

        @Override
        public void render() {
            StandIn.onShown(view, () -> {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            });
            StandIn.post(() -> {
                if (listener != null) {
                    // The -1 and -2 are the values of ViewGroup.LayoutParams.MATCH_PARENT and
                    // WRAP_CONTENT, not a rendered width and height in dp as the SDK reports.
                    listener.onRenderSuccess(view, -1, -2);
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean can) {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            StandIn.showFullScreen(activity, () -> listener.onAdShow(view, getInteractionType()),
                    () -> listener.onAdClicked(view, getInteractionType()), () -> {
                        if (listener instanceof AdInteractionListener) {
                            ((AdInteractionListener) listener).onAdDismiss();
                        }
                    });
        }
    }

    private static class VideoAd extends Ad implements TTFullScreenVideoAd, TTRewardVideoAd {
        /** How long a loaded video stays valid, as the SDK's expiration timestamp tells. */
        private static final long VALID_MILLIS = 30 * 60 * 1000L;
        private final long expirationTimestamp = System.currentTimeMillis() + VALID_MILLIS;
        private FullScreenVideoAdInteractionListener fullScreenListener;
        private RewardAdInteractionListener rewardListener;

        @Override
        public long getExpirationTimestamp() {
            return expirationTimestamp;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            fullScreenListener = listener;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            rewardListener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            FullScreenVideoAdInteractionListener l = fullScreenListener;
            StandIn.showFullScreen(activity, l::onAdShow, l::onAdVideoBarClick, () -> {
                l.onVideoComplete();
                l.onAdClose();
            });
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
            showFullScreenVideoAd(activity);
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            RewardAdInteractionListener l = rewardListener;
            StandIn.showFullScreen(activity, l::onAdShow, l::onAdVideoBarClick, () -> {
                l.onVideoComplete();
                l.onRewardVerify(true, 1, "", 0, "");
                l.onRewardArrived(true, 0, new Bundle());
                l.onAdClose();
            });
        }
    }

    private static class SplashAd extends Ad implements CSJSplashAd {
        private final View view;
        private SplashAdListener listener;
        private SplashClickEyeListener clickEyeListener;

        SplashAd(Context context) {
            view = StandIn.placeholder(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            });
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            StandIn.post(() -> {
                if (listener != null) {
                    listener.onSplashAdShow(this);
                }
            });
            StandIn.postDelayed(() -> {
                if (clickEyeListener != null) {
                    clickEyeListener.onSplashClickEyeReadyToShow(this);
                }
                if (listener != null) {
                    listener.onSplashAdClose(this, 2);
                }
            }, StandIn.SHOW_MILLIS);
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashClickEyeListener(SplashClickEyeListener listener) {
            clickEyeListener = listener;
        }

        @Override
        public int[] getSplashClickEyeSizeToDp() {
            return null;
        }

        /** Plays the splash on in the small window: a tap is a click there; after 5 s the window closes. */
        @Override
        public void showSplashClickEyeView(ViewGroup container) {
            if (view.getParent() == null) {
                container.addView(view);
            }
            view.setOnClickListener(v -> {
                if (clickEyeListener != null) {
                    clickEyeListener.onSplashClickEyeClick();
                }
            });
            StandIn.postDelayed(() -> {
                if (clickEyeListener != null) {
                    clickEyeListener.onSplashClickEyeClose();
                }
            }, StandIn.SHOW_MILLIS);
        }
    }
}
