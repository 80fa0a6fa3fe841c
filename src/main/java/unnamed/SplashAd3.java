/*
 * Loads, shows and tracks one bidding splash ad through the TTAdSdk (CSJ) ad SDK. onFinish
 * requests the ad with the slot from buildAdSlot2. The render-success callback stores the ad in
 * splashAd and attaches a listener that forwards click, show and close events to the shared
 * callback. showAd must run after that, since it does nothing while splashAd is null. When useIcon
 * is set, showAd also fills the ClickEyeManager singleton with the splash view, its screen
 * position and a target size, and SplashClickEyeHandler later sets that singleton's clickEyeReady
 * flag, which the close handler reads to decide whether to reset it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SplashAd3 extends BaseBiddingAdLoader {

    /**
     * Null until onSplashRenderSuccess runs; showAd, getAdObject and getExtraInfo all read it.
     */
    public CSJSplashAd splashAd;
    /**
     * Set only by showAd when useIcon is true and the SDK returned a splash view.
     */
    public SplashClickEyeHandler clickEyeListener;
    /**
     * Set by showAd in the same case; handleAdClose logs readiness only when this is non-null.
     */
    public ClickEyeManager clickEyeManager;

    /**
     * Fixed from the position config at construction; it selects the slot-building branch and
     * every floating-icon step below.
     */
    public final boolean useIcon;

    public SplashAd3(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfig, AdCallback callback, ViewStateHolder adContainer, String logTag) {
        super(context, loader, positionConfig, callback, adContainer, logTag);
        this.useIcon = positionConfig.isUseIcon();
    }

    @Override
    public String getBidRequestId() {
        // The token is built from the same slot that onFinish loads with, so the bid and the load
        // agree on size and markup.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 3);
    }

    @Override
    public void onFinish() {
        // With useIcon, the slot is sized from the container as it is measured at this moment.
        AdSlot adSlot = buildAdSlot2();
        TTAdNative adNative = createAdNative2();
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // The loader is reset before the error is recorded, so the stored error outlives
                // the reset.
                resetOnLoadFail(SplashAd3.this);
                reportLoadError(SplashAd3.this, error.getCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtil.infoLog(getLoadFailTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                LogUtil.infoLog(getRenderSuccessTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                splashAd = ad;
                applyExtras(ad.getMediaExtraInfo());
                // getRenderListener and getLoadedListener both return the same callback field, so
                // this is a null check on that one object; the same holds for every
                // check-then-call pair below.
                if (getRenderListener(SplashAd3.this) != null) getLoadedListener(SplashAd3.this).onAdLoaded();

                // 处理下载类型回调
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AppDownloadListener());
                }

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        LogUtil.infoLog(getClickTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (getClickCheckListener(SplashAd3.this) != null) getClickListener(SplashAd3.this).onAdClicked();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        LogUtil.infoLog(getShowTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (getShowListener(SplashAd3.this) != null) getShowTargetListener(SplashAd3.this).onAdShow();
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // The close type is appended to the log so unhandled values can be traced.
                        LogUtil.infoLog(getCloseTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + closeType);
                        // Runs before any callback, so its readiness log reflects the state at
                        // close time.
                        handleAdClose(SplashAd3.this);

                        if (closeType == 1) {
                            LogUtil.infoLog(getCloseSuccessTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (getCloseSuccessCheckListener(SplashAd3.this) != null) {
                                getCloseSuccessListener(SplashAd3.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            LogUtil.infoLog(getCloseOtherTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (getCloseAltListener(SplashAd3.this) != null) {
                                getCloseSplitListener(SplashAd3.this).onAdSplit();
                                getCloseFallbackListener(SplashAd3.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            LogUtil.infoLog(getCloseSkipTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (getCloseSkipCheckListener(SplashAd3.this) != null) {
                                getCloseSkipListener(SplashAd3.this).onAdClosed();
                            }
                        } else {
                            if (getCloseDefaultListener(SplashAd3.this) != null) {
                                getCloseFailListener(SplashAd3.this).onAdClosed();
                            }
                        }
                        // 悬浮球移除
                        boolean clickEyeReady = ClickEyeManager.getInstance().clickEyeReady;
                        // The singleton is kept when the icon became ready, so the floating icon
                        // can outlive the closed splash; otherwise its state is cleared here.
                        if (useIcon && !clickEyeReady) {
                            ClickEyeManager.getInstance().reset();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                // The render-fail path mirrors the load-fail path: reset first, then record the
                // code and message.
                resetOnRenderFail(SplashAd3.this);
                reportRenderError(SplashAd3.this, error.getCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtil.infoLog(getRenderFailTag(SplashAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

        }, 5000);
    }

    /**
     * Returns a slot sized for the floating-icon flow when useIcon is set; otherwise it defers to
     * the base buildAdSlot.
     */
    public final AdSlot buildAdSlot2() {
        final AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup layout = adContainer.getContainer2();
            if (layout != null) {
                final int width = layout.getWidth();
                final int height = layout.getHeight();
                // An unmeasured container reports 0x0, for example before layout, and then the app
                // screen size is used instead.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // Markup is attached only when non-empty, so a slot without a won bid is built without
            // withBid.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // The base class adjusts the builder last, so its settings override anything set
            // above.
            configureBuilder(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    /**
     * These static accessors only forward to the recordError and reset members or return the
     * shared callback or logTag fields, so each name maps to one of those four members.
     */
    public static void reportLoadError(SplashAd3 splashAd3, String s) {
        splashAd3.recordError(s);
    }

    public static void resetOnLoadFail(SplashAd3 splashAd3) {
        splashAd3.reset();
    }

    /**
     * Every listener accessor from here down returns the same callback field, whatever its name.
     */
    public static AdCallback getCloseFallbackListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static AdCallback getCloseSuccessCheckListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static AdCallback getClickListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static AdCallback getCloseSuccessListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static void reportRenderError(SplashAd3 splashAd3, String s) {
        splashAd3.recordError(s);
    }

    public static AdCallback getCloseSkipListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static AdCallback getCloseSkipCheckListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    /**
     * Every tag accessor returns the same logTag field.
     */
    public static String getCloseOtherTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static void resetOnRenderFail(SplashAd3 splashAd3) {
        splashAd3.reset();
    }

    public static String getLoadFailTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static AdCallback getCloseFailListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static String getShowTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static AdCallback getClickCheckListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static AdCallback getRenderListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static String getCloseTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static AdCallback getCloseSplitListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static String getCloseSkipTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static String getClickTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static String getCloseSuccessTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static AdCallback getCloseDefaultListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static AdCallback getCloseAltListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static AdCallback getShowTargetListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static AdCallback getLoadedListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    public static String getRenderFailTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static String getRenderSuccessTag(SplashAd3 splashAd3) {
        return splashAd3.logTag;
    }

    public static AdCallback getShowListener(SplashAd3 splashAd3) {
        return splashAd3.callback;
    }

    /**
     * Only logs. In debug builds a toast appears only when the icon flow is on, showAd has set
     * clickEyeManager, and the icon never became ready.
     */
    public static void handleAdClose(SplashAd3 splashAd3) {
        if (splashAd3.useIcon) {
            if (splashAd3.clickEyeManager != null) {
                final boolean clickEyeReady = splashAd3.clickEyeManager.clickEyeReady;
                String msg = StringCipher.decrypt(new byte[]{}, new byte[]{}) + clickEyeReady;
                LogUtil.warn(null, msg);
                // The toast is limited to debug builds and to the not-ready case.
                if (AppBootstrap.isDebug() && !clickEyeReady) {
                    Toast.makeText(splashAd3.context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            LogUtil.debug(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identifies this loader as the splash source to the shared loader code.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void showAd(Activity activity) {
        // Silently does nothing if render success has not stored an ad or the container is
        // missing.
        if (splashAd != null && adContainer != null && adContainer.getContainer2() != null) {
            // The view is placed into the container first, so getSplashView below refers to an
            // attached view.
            splashAd.showSplashView(adContainer.getContainer2());
            if (useIcon) {
                LogUtil.warn(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                final CSJSplashAd ad = splashAd;
                View splashView = ad.getSplashView();
                // Without a splash view, no handler is set and the singleton is left unchanged.
                if (splashView != null) {
                    // The handler's clickEyeEnabled flag comes from the container's expanded
                    // state, so the icon shrinks only when that was true.
                    clickEyeListener = new SplashClickEyeHandler(activity, splashAd, adContainer.getContainer2(), splashView, adContainer.getExpanded());
                    ad.setSplashClickEyeListener(clickEyeListener);
                    ClickEyeManager _clickEyeManager = ClickEyeManager.getInstance();
                    clickEyeManager = _clickEyeManager;
                    // The window's decor size is stored as the full size the icon animation starts
                    // from.
                    View decorView = activity.getWindow().getDecorView();
                    // 记录开屏视图位置与窗口尺寸，并计算悬浮球大小
                    _clickEyeManager.adRef = new SoftReference<>(ad);
                    _clickEyeManager.floatingView = splashView;
                    // getLocationOnScreen writes x and y into an existing array, so screenLocation
                    // must already hold at least two ints.
                    splashView.getLocationOnScreen(_clickEyeManager.screenLocation);
                    _clickEyeManager.defaultWidth = decorView.getWidth();
                    _clickEyeManager.defaultHeight = decorView.getHeight();
                    Context context = AppBootstrap.getContext();
                    // The shorter screen side drives the default icon size, so it is the same in
                    // portrait and landscape.
                    int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> reference = _clickEyeManager.adRef;
                    // The SDK's own icon size, in dp, is used when present; the else branch
                    // applies only when it is absent or the reference is empty.
                    if (reference != null && reference.get() != null
                            && _clickEyeManager.adRef.get().getSplashClickEyeSizeToDp() != null) {
                        _clickEyeManager.targetWidth = ViewUtils.dp2px(context, _clickEyeManager.adRef.get().getSplashClickEyeSizeToDp()[0]);
                        _clickEyeManager.targetHeight = ViewUtils.dp2px(context, _clickEyeManager.adRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // 宽度取屏幕短边的 30%，高度按 16:9 计算
                        _clickEyeManager.targetHeight = Math.round((_clickEyeManager.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                    }
                }
            } else {
                LogUtil.infoLog(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object getAdObject() {
        // Null before render success.
        return splashAd;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reads a field of the SDK ad object, then a field of that result, then calls a method
        // that returns a JSONObject. Any missing member makes the call throw, which is why it
        // declares Throwable.
        final Object obj = ReflectUtils.reflect(splashAd).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        final Object cache = ReflectUtils.reflect(obj).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        final JSONObject jSONObject = ReflectUtils.reflect(cache).method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        return jSONObject;
    }

    /**
     * Receives the SDK's floating-icon events for one shown splash and hands the ready view to
     * ClickEyeManager.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        /**
         * A SoftReference, so the handler does not hold the activity strongly; if the activity is
         * collected, ready-to-show returns early.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        /**
         * Copied from the container's expanded state at construction; false leaves the
         * flag-setting in place but skips the shrink.
         */
        public boolean clickEyeEnabled = false;

        public SplashClickEyeHandler(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView, boolean enabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = ad;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = enabled;
        }

        @Override
        public void onSplashClickEyeClick() {
            LogUtil.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            LogUtil.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // Closing the icon clears all shared singleton state.
            ClickEyeManager.getInstance().reset();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            LogUtil.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // The flag is set before the early-return checks, so the close handler treats the icon
            // as ready even when the shrink below is skipped.
            ClickEyeManager.getInstance().clickEyeReady = true;
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }
            // 启动悬浮球
            if (clickEyeEnabled) {
                // The splash view is moved out of its container into the floating icon, using the
                // sizes that showAd stored on the singleton.
                ClickEyeManager.getInstance().shrinkInto(splashView, container, new SplashClickEyeListener(this, ad));
            }
        }
    }
}
