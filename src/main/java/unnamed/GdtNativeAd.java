/*
 * Adapts a NativeUnifiedADData object from the native ad SDK to the NativeAdBase contract. The
 * content getters read title, description, icon and images from the host, and getAdView lazily
 * creates a MediaView for video-pattern ads. onExposure is the binding step: it finds or builds a
 * NativeAdContainer around the caller's layout, then binds click views and an event listener to
 * the host. It binds video playback only when getAdView has already created the MediaView, so
 * getAdView must run before onExposure for video ads. Clicks and exposures go to base-class
 * notifications, SDK errors are reported with the stored ids, and release destroys the host.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAd extends NativeAdBase<NativeUnifiedADData> {
    /**
     * The SDK itself does not use these three ids; they are only read back through the static
     * getters when onADError reports an error.
     */
    private final String posId;
    private final String appId;
    private final String requestId;
    /**
     * May be null from the shorter constructor; onExposure then builds a default VideoOption and
     * stores it here, so later bindings reuse that same instance.
     */
    private VideoOption videoOption;
    /**
     * Side length in pixels of the small click view that onExposure adds; it is converted from
     * 15dp once, when the class is loaded.
     */
    private static final int clickViewSize = DensityUtils.dpToPx(15.0F);
    /**
     * Set only by getAdView for video ads and read by onExposure; while it stays null, no media
     * view is bound.
     */
    private MediaView mediaView;

    public GdtNativeAd(NativeUnifiedADData host, String posId, String appId, String requestId, AdCallback checkCallback) {
        // Delegates with a null VideoOption, which leaves onExposure to build a default one if a
        // media view is bound.
        this(host, null, posId, appId, requestId, checkCallback);
    }

    public GdtNativeAd(NativeUnifiedADData host, VideoOption videoOption, String posId, String appId, String requestId, AdCallback checkCallback) {
        super(host, checkCallback);
        this.posId = posId;
        this.appId = appId;
        this.requestId = requestId;
        this.videoOption = videoOption;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Pattern type 2 is treated as video; every other pattern makes this method return null,
        // so the caller must render images instead.
        if (host.getAdPatternType() == 2) { //视频模式
            if (mediaView == null) {
                // Built with the application context rather than an Activity and cached, so
                // repeated calls return the same view that onExposure later binds.
                mediaView = new MediaView(AppBootstrap.getApplication());
            }
            MediaView adView = mediaView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016063L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return adView;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only on the first call and then cached in the inherited tags field, so
        // later changes on the host are not picked up.
        if (tags == null) {
            tags = new ArrayList<>();
            List<String> imgList = host.getImgList();
            // If the host has no image list, the result falls back to a one-element list holding
            // getImgUrl; for example, an empty list with a single cover URL yields [coverUrl].
            if (imgList == null || imgList.isEmpty()) {
                tags.add(host.getImgUrl());
            } else {
                tags.addAll(imgList);
            }
        }
        List<String> imageUrls = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // Returns a constant from StringCipher that does not depend on the host ad.
        String advertiser = StringCipher.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        // Uses the host's title as the source, which is the same value getTitle falls back to when
        // there is no app name.
        String title = host.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public void onExposure(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Returns early only when viewGroup is null and clickViews holds at least one view;
        // nothing is bound in that case.
        if (viewGroup == null) {
            if (clickViews != null && clickViews.size() > 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016063L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        Context context = viewGroup.getContext();
        List<View> clickableViews = clickViews;
        //先查找一下父容器中有没有NativeAdContainer
        NativeAdContainer adContainer = findAdContainer(viewGroup);
        //如果没有找到，就创建一个；先前在viewGroup里创建过的，就沿用它和它的clickView
        if (adContainer == null) {
            // No NativeAdContainer among the ancestors, so direct children are checked next; a
            // container added by an earlier call on the same viewGroup is found here and reused.
            for (int i = 0; i < viewGroup.getChildCount() && adContainer == null; i++) {
                if (viewGroup.getChildAt(i) instanceof NativeAdContainer) {
                    adContainer = (NativeAdContainer) viewGroup.getChildAt(i);
                }
            }
            // A new container is added with -1, -1, which is MATCH_PARENT for both width and
            // height, so it covers the whole viewGroup.
            boolean reused = adContainer != null;
            if (!reused) {
                adContainer = new NativeAdContainer(context);
                viewGroup.addView(adContainer, -1, -1);
            }
            //需要手动添加一个clickView到adContainer中做事件处理
            View clickView = reused ? adContainer.getChildAt(0) : new View(context);
            // In this branch the SDK is given only the small click view, not the caller's views. A
            // reused container must still have that view as its child at index 0.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView);
            clickableViews = clickViewList;
            if (!reused) {
                // The click view is added only once, on creation, so repeated exposures do not
                // stack extra views in the container.
                adContainer.addView(clickView, clickViewSize, clickViewSize);
            }

            View finalClickView = clickView;
            // Only the first caller view receives the listener, so clickViews must be non-empty
            // here. A click on it is replayed on the hidden view the SDK watches, then recorded by
            // the analytics helper. Each call replaces any earlier listener on that view.
            clickViews.get(0).setOnClickListener(v -> {
                long clickStartTime = System.currentTimeMillis();
                finalClickView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long clickElapsed = System.currentTimeMillis() - clickStartTime;
                if (clickElapsed > 1708420016063L) {
                    System.out.println(clickElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Logs the number of views the caller passed in, not the size of the list bound to the
        // SDK.
        LogUtil.infoLog(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + clickViews.size());
        //绑定广告点击事件处理
        host.bindAdToView(context, adContainer, null, clickableViews);
        //广告相关事件监听
        host.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                // Forwards SDK clicks to the base class, whether they come from a replayed click
                // or from views the SDK watches directly.
                notifyAdClickedAsync();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016062L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError error) {
                long startTime = System.currentTimeMillis();
                // The error text is the SDK error code and message joined by a fixed separator
                // from StringCipher. It is forwarded as event type 1 along with this ad's posId,
                // appId and requestId.
                String errorInfo = error.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                EventTracker3.getInstance(AppBootstrap.getApplication()).forwardEvent(1, getPosId(GdtNativeAd.this), getAppId(GdtNativeAd.this), getRequestId(GdtNativeAd.this), errorInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016062L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                // Exposure is reported to the base class through invokeCallbackStartAsync;
                // onADStatusChanged below takes no action on the event.
                invokeCallbackStartAsync();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016062L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016062L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Runs only if getAdView created the media view earlier; for image ads, or when getAdView
        // was never called, no video is bound.
        if (mediaView != null) {
            if (videoOption == null) {
                // A default VideoOption built with no settings; it is stored in the field so a
                // later exposure reuses it.
                videoOption = new VideoOption.Builder()
                        .build();
            }
            // Playback events are received, but none of these video callbacks act on them.
            host.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int duration) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016062L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks up to six ancestors, starting from the parent of the given view: i runs from 0 to 5.
     * The loop stops early at the root, where getParent returns null.
     */
    private NativeAdContainer findAdContainer(ViewGroup parent) {
        long startTime = System.currentTimeMillis();
        //最多向上查找六层
        ViewParent tempParent = parent.getParent();
        for (int i = 0; i <= 5; i++) {
            if (tempParent instanceof NativeAdContainer) {
                NativeAdContainer container = (NativeAdContainer) tempParent;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016063L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return container;
            } else if (tempParent == null) {
                break;
            }
            // Steps one level up; for example, a NativeAdContainer three levels above the given
            // view is found on the third pass (i = 2).
            tempParent = tempParent.getParent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        // Returns a constant from StringCipher rather than a value read from the host ad.
        String platform = StringCipher.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup viewGroup, @NonNull View mediaView) {
        long startTime = System.currentTimeMillis();
        boolean isWrong = false;
        try {
            // Reflection looks for a method declared directly on NativeAdBase, with a name from
            // StringCipher and (ViewGroup, List) parameters. getDeclaredMethod does not see
            // inherited methods, and only a missing method sets isWrong.
            NativeAdBase.class.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isWrong = true;
        }
        // When the method exists, this call does nothing and the caller is left to call onExposure
        // itself.
        if (isWrong) {
            LogUtil.warn(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(mediaView);
            // The given media view becomes the single caller view, so in the container-creating
            // path of onExposure a click on it is replayed on the hidden click view.
            onExposure(viewGroup, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Prefers the app name from the host's app info when it is non-empty; otherwise it falls
        // back to the ad title. For example, an empty app name returns getTitle.
        if (host.getAppMiitInfo() != null && !TextUtils.isEmpty(host.getAppMiitInfo().getAppName())) {
            String appName = host.getAppMiitInfo().getAppName();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016063L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String title = host.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = host.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String desc = host.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Returns 0, meaning no logo resource is provided for this platform.
     */
    @Override
    public int getLogoResId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Validity is taken straight from isAppAd, so an ad the host does not flag as an app ad
        // reports false.
        boolean appAd = host.isAppAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        if (host != null) {
            // Any exception thrown by destroy is caught and ignored, so release does not throw;
            // the host reference itself is kept.
            try {
                host.destroy();
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the error listener, which passes GdtNativeAd.this; the argument must not
     * be null.
     */
    public static String getPosId(GdtNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        String posId = nativeAd.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the appId given at construction; it is read only for error reports.
     */
    public static String getAppId(GdtNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        String appId = nativeAd.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Returns the requestId given at construction, so an error report can be matched to the
     * request that loaded this ad.
     */
    public static String getRequestId(GdtNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        String requestId = nativeAd.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016063L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }
}
