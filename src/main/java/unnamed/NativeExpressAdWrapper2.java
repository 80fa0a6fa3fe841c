/*
 * Adapts a native express ad from the ad SDK to the host loader's callback and bidding contract.
 * onFinish builds a listener, sizes the request to the container width and starts a load for one
 * ad. On load, the listener stores the first returned view, records its eCPM price and extra data,
 * marks the wrapper loaded and tells the shared AdCallback; exposure, click and close events go to
 * the same callback. showAd later renders that stored view into the container from the
 * ViewStateHolder, and requestBid and notifyBidResult report a win or loss on the same view, so
 * all three do nothing until a load has stored it. The static helpers each take a wrapper and read
 * a field, write a field or call one of its failure methods, and the anonymous listener reaches
 * the wrapper through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Bidding adapter for one native express placement; price, loaded flag, callback, posId and
 * placementId live in the superclass, and only the SDK view is held here.
 */
public class NativeExpressAdWrapper2 extends RewardVideoBidAdapter {

    /**
     * Null until onADLoaded stores the first view of a non-empty list through setAdView; showAd,
     * destroyAdView, notifyBidResult and requestBid check it for null, while getRawResponse
     * requires it to be set.
     */
    private NativeExpressADView adView;

    /**
     * Passes every argument to the superclass and sets nothing of its own, so adView starts null
     * and nothing can be shown before onFinish has run and the SDK has answered.
     */
    public NativeExpressAdWrapper2(Context host, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener, ViewStateHolder container, String bidId) {
        super(host, loader, positionConfigItem, listener, container, bidId);
    }

    /**
     * Returns the wrapper's posId, used as the log tag when rendering succeeds; the other posId
     * getters below read the same field for their own callbacks.
     */
    public static String getRenderSuccessPosId(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Reached when the load callback gets a null or empty list; it calls the superclass's
     * onLoadFailed, so an empty answer is treated like a failed load.
     */
    public static void handleNoAdLoaded(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        wrapper.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and getLoadListener return the same adCallback field, so the null check in onADLoaded
     * and the call after it read one field twice.
     */
    public static AdCallback getLoadedListener(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static NativeExpressADView getAdView(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        NativeExpressADView view = wrapper.adView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static String getLeftAppPosId(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Same onLoadFailed call as handleNoAdLoaded, reached from onNoAD after reloadBid has already
     * run.
     */
    public static void handleNoAdError(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        wrapper.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickPosId(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static AdCallback getClickListenerRef(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getExposureListenerRef(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Stores the view and returns it; a second successful load replaces the reference held in
     * adView.
     */
    public static NativeExpressADView setAdView(NativeExpressAdWrapper2 wrapper, NativeExpressADView view) {
        long start = System.currentTimeMillis();
        wrapper.adView = view;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static String getExposurePosId(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getLoadedPosId(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static AdCallback getLoadListener(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getRenderFailPosId(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static AdCallback getClosedListener(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Writes the superclass's loaded flag and returns the value passed in rather than reading the
     * field back.
     */
    public static boolean setLoaded(NativeExpressAdWrapper2 wrapper, boolean loaded) {
        long start = System.currentTimeMillis();
        wrapper.loaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdCallback getExposureListener(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getClickListener(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Passes the message to setFailReason; onNoAD builds it from the SDK error code and message.
     */
    public static void failWithMessage(NativeExpressAdWrapper2 wrapper, String message) {
        long start = System.currentTimeMillis();
        wrapper.setFailReason(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdPosId(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static AdCallback getClosedListenerRef(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        AdCallback adCallback = wrapper.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getClosedPosId(NativeExpressAdWrapper2 wrapper) {
        long start = System.currentTimeMillis();
        String posId = wrapper.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Starts an ad load: the listener is built first because the request constructor takes it,
     * then the context and width are chosen, and the request is made with either the plain or the
     * bid constructor before loadAD is called.
     */
    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        // Each callback acts on the enclosing wrapper through NativeExpressAdWrapper2.this, so one
        // wrapper serves only one request's results.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(NativeExpressAdWrapper2.getLoadedPosId(NativeExpressAdWrapper2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first view is kept, which matches loadAD(1) asking for one ad; a null
                // or empty list is reported as a failed load instead.
                if (list != null && !list.isEmpty()) {
                    setAdView(NativeExpressAdWrapper2.this, list.get(0));
                    // The price comes from the bound data's eCPM and eCPM level; when the SDK
                    // gives no bound data, setPriceFromResult is not called and the price keeps
                    // whatever value it had.
                    AdData boundData = getAdView(NativeExpressAdWrapper2.this).getBoundData();
                    if (boundData != null) {
                        setPriceFromResult(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    // Extra data here is the SDK view's own getExtraInfo, not this class's
                    // getExtraInfo, and it is stored before the loaded flag and callback so a
                    // listener reacting to onAdLoaded already sees price and extra data.
                    setExtraData(getAdView(NativeExpressAdWrapper2.this).getExtraInfo());
                    // The flag is set before onAdLoaded fires, so code run from that callback can
                    // already treat the wrapper as loaded.
                    setLoaded(NativeExpressAdWrapper2.this, true);
                    if (getLoadedListener(NativeExpressAdWrapper2.this) != null) {
                        NativeExpressAdWrapper2.getLoadListener(NativeExpressAdWrapper2.this).onAdLoaded();
                    }
                } else {
                    handleNoAdLoaded(NativeExpressAdWrapper2.this);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // A render failure is only logged: the loaded flag stays true and no failure reaches
            // the callback.
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(NativeExpressAdWrapper2.getRenderFailPosId(NativeExpressAdWrapper2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Render success is likewise only logged; showAd calls render itself and does not wait
            // for this.
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(NativeExpressAdWrapper2.getRenderSuccessPosId(NativeExpressAdWrapper2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Forwarded only when a callback is set; the null check and the call read the same
            // adCallback field.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(NativeExpressAdWrapper2.getExposurePosId(NativeExpressAdWrapper2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdWrapper2.getExposureListener(NativeExpressAdWrapper2.this) != null) {
                    NativeExpressAdWrapper2.getExposureListenerRef(NativeExpressAdWrapper2.this).onAdExposure();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Clicks follow the same pattern as exposure, forwarding onAdClicked when a callback
            // exists.
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(NativeExpressAdWrapper2.getClickPosId(NativeExpressAdWrapper2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdWrapper2.getClickListener(NativeExpressAdWrapper2.this) != null) {
                    NativeExpressAdWrapper2.getClickListenerRef(NativeExpressAdWrapper2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Closing is forwarded as onAdClosed; the view is not destroyed here, since
            // destruction is tied to removal of the frame built in showAd.
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(NativeExpressAdWrapper2.getClosedPosId(NativeExpressAdWrapper2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (NativeExpressAdWrapper2.getClosedListener(NativeExpressAdWrapper2.this) != null) {
                    NativeExpressAdWrapper2.getClosedListenerRef(NativeExpressAdWrapper2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Leaving the app is only logged and reaches no callback.
            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(NativeExpressAdWrapper2.getLeftAppPosId(NativeExpressAdWrapper2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // On no ad, reloadBid runs first, then onLoadFailed, and only then is the fail reason
            // stored; code run inside onLoadFailed that reads the reason still sees the earlier
            // value.
            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(NativeExpressAdWrapper2.getNoAdPosId(NativeExpressAdWrapper2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                reloadBid("", 0, 3);
                handleNoAdError(NativeExpressAdWrapper2.this);
                // adError is dereferenced without a check; the reason is the error code, a
                // separator and the error message joined into one string.
                failWithMessage(NativeExpressAdWrapper2.this, adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // Prefers the activity from getActivity and falls back to the stored context field when it
        // returns null.
        Context context = getActivity();
        if (context == null) {
            context = this.context;
        }
        // Width is in dp and defaults to 320 when there is no holder, no container, or the
        // container's inner width is not positive, for example before layout when getWidth is
        // still 0.
        int width = 320;
        if (viewStateHolder != null && viewStateHolder.getContainer2() != null) {
            ViewGroup bannerContainer = viewStateHolder.getContainer2();
            // Inner width in pixels after padding; a container 1080 px wide with 24 px padding on
            // each side gives 1032 px, which px2dp turns into 344 dp at a density of 3.
            int width2 = bannerContainer.getWidth() - bannerContainer.getPaddingLeft() - bannerContainer.getPaddingRight();
            if (width2 > 0) {
                width = SizeUtils.px2dp(width2);
            }
        }
        NativeExpressAD adRequest;
        // An empty or null bidStId selects the plain constructor; otherwise bidStId goes to the
        // SDK as the extra last argument.
        if (TextUtils.isEmpty(this.bidStId)) {
            // The height of -2 leaves the height to the SDK while the width is fixed to the value
            // computed above.
            adRequest = new NativeExpressAD(context, new ADSize(width, -2), this.placementId, listener);
        } else {
            adRequest = new NativeExpressAD(context, new ADSize(width, -2), this.placementId, listener, bidStId);
        }
        // Video ads are set to start muted, with the autoplay policy passed as 0.
        adRequest.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Asks for exactly one ad; results arrive later in the listener, not in this call.
        adRequest.loadAD(1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; nothing in this class turns the adapter off.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity hostActivity) {
        long start = System.currentTimeMillis();
        // Acts only when a view has been loaded, is not already attached to a parent and a holder
        // exists, so a second showAd call on an attached view adds nothing.
        if (adView != null && adView.getParent() == null && viewStateHolder != null) {
            ViewGroup customAd = viewStateHolder.getContainer2();
            if (customAd != null) {

                // render is called before the view is attached; its outcome only reaches the log
                // callbacks above.
                adView.render();
                // The outer frame fills the container's width with wrap-content height and is
                // centered, and the ad view inside wraps its content and is centered too.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout realContainer = new FrameLayout(hostActivity);
                lp.gravity = Gravity.CENTER;
                customAd.addView(realContainer, lp);
                FrameLayout.LayoutParams childLp = new FrameLayout.LayoutParams(-2, -2);
                childLp.gravity = Gravity.CENTER;
                realContainer.addView(adView, childLp);
                // Passes the frame, the view and destroyAdView to AdViewHelper.observeRemoval;
                // this is the only place destroyAdView is referenced.
                AdViewHelper.observeRemoval(realContainer, adView, this::destroyAdView);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls destroy on the SDK view when one is stored; the field keeps its reference afterwards.
     */
    private void destroyAdView() {
        long start = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a lost bid to the SDK only when a view was loaded, logging state, placement, loss
     * price and reason first; with no view nothing is logged or sent.
     */
    @Override
    public void notifyBidResult(String lossPrice, int reason) {
        long start = System.currentTimeMillis();
        if (adView != null) {
            LogUtil.debugAll(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getState()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
            // Passes reason, the constant 1 and lossPrice to the SDK in that order.
            adView.sendLossNotification(reason, 1, lossPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the response JSON kept inside the SDK's view objects by reflection.
    public JSONObject getRawResponse() throws Throwable {
        // Follows four reflective field reads: one on the view's own class, one on that object's
        // class, then one declared on the superclass of each of the next two objects, and casts
        // the last value to JSONObject. A null adView or null intermediate throws
        // NullPointerException, a non-JSON value throws ClassCastException, and anything
        // ReflectUtil throws leaves through the throws clause.
        long start = System.currentTimeMillis();
        Object adData = ReflectUtil.getField(adView, adView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerAd = ReflectUtil.getField(adData, adData.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseAd = ReflectUtil.getField(innerAd, innerAd.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last lookup uses the superclass of baseAd's class, so the field must be declared one
        // level up from the runtime class.
        JSONObject response = (JSONObject) ReflectUtil.getField(baseAd, baseAd.getClass()
                .getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject response = getRawResponse();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Reports a won bid with the superclass's winPrice; with no loaded view nothing is sent.
     */
    @Override
    public void requestBid() {
        long start = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016076L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
