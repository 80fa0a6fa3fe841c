/*
 * Runs one GDT unified banner ad for a bidding slot, built on the adapter base class that supplies
 * context, callbacks, placement and price fields. onFinish creates the UnifiedBannerView for the
 * current activity with a listener that turns SDK events into adCallback calls and reports price
 * and extra data when an ad arrives. showAd later puts that view into the holder's second
 * container, while requestBid and notifyBidResult send the win and loss notices for the auction.
 * Every method that uses bannerView depends on onFinish having created it first; destroy releases
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * The base class holds the load state and result fields used here (logTag, positionId,
 * placementId, bidStId, winPrice, viewStateHolder), and this class fills them from banner SDK
 * events.
 */
public class GdtBannerAd extends RewardVideoBidAdapter {

    /**
     * Stays null until onFinish gets past its activity check, and is replaced on each later
     * onFinish call; destroy does not clear it.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set after the first onNoAD is handled and never reset in this class, so any later onNoAD,
     * even after a new onFinish, is only logged.
     */
    private boolean adFailed = false;

    /**
     * Passes every argument straight to the superclass, which keeps them in the fields this class
     * reads.
     */
    public GdtBannerAd(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
    }

    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner view is built from an Activity, so without one the load ends at once: the
        // decoded message is logged, finishLoad runs before notifyLoadFailed with that same
        // message, and a toast with positionId appears in debug mode only.
        if (getActivity() == null) {
            final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoLog(logTag, str);
            finishLoad();
            notifyLoadFailed(str);
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + str, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each callback checks adCallback for null before forwarding, so a missing callback drops
        // the event without any error.
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                // bannerView is assigned before loadAD is called, so the field already holds the
                // loaded view when this callback reads its eCPM, eCPM level and extra info.
                setPriceFromResult(bannerView.getECPM(), bannerView.getECPMLevel());
                setExtraData(bannerView.getExtraInfo());
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016070L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                if (adCallback != null) {
                    adCallback.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016070L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016070L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the app forwards nothing to adCallback, unlike the click, exposure and
                // close events.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016070L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // The flag makes the failure path run at most once: reloadBid is called with an
                // empty string, 0 and 3, then finishLoad, then notifyLoadFailed with the error
                // code, a decoded separator and the error message, and only then is the flag set.
                if (!adFailed) {
                    reloadBid("", 0, 3);
                    finishLoad();
                    notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    adFailed = true;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016070L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016070L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty, so only a non-empty bidStId selects
        // the five-argument constructor, which gets null as its fourth argument and bidStId as its
        // fifth.
        if (TextUtils.isEmpty(bidStId)) {
            bannerView = new UnifiedBannerView(activity, placementId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, placementId, unifiedBannerADListener, null, bidStId);
        }
        // The refresh interval is set to 0 before loadAD, so the value is already in place for the
        // first request.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBidResult(String advertiserId, int notifyType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionConfig().getPositionName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + advertiserId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + notifyType);
            bannerView.sendLossNotification(notifyType, 1, advertiserId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity parameter is not used; the view goes into viewStateHolder's second
        // container, and the method quietly does nothing if the view, the holder or that container
        // is null.
        if (bannerView != null && viewStateHolder != null && viewStateHolder.getContainer2() != null) {
            //加bannerView
            if (bannerView.getParent() == null) {
                viewStateHolder.getContainer2().addView(bannerView);
                // Passes destroy to AdViewHelper.observeRemoval together with the container and
                // the view, so clean-up is tied to that helper instead of being called from here.
                AdViewHelper.observeRemoval(viewStateHolder.getContainer2(), bannerView, GdtBannerAd.this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal fields by reflection to reach the ad's extra JSON.
    public JSONObject extractExtraJson() throws Throwable {
        // Each step reads one named field of the previous object; a null at any step throws
        // NullPointerException, which goes to the caller as the declared Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        Object nested1 = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is looked up on the grandparent class, and the later getSuperclass steps
        // likewise point at the class that declares the field.
        Object nested2 = ReflectUtil.getFieldValue(nested1, nested1.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nested3 = ReflectUtil.getFieldValue(nested2, nested2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nested4 = ReflectUtil.getFieldValue(nested3, nested3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj = ReflectUtil.getFieldValue(nested4, nested4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj2 = ReflectUtil.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj3 = ReflectUtil.getFieldValue(obj2, obj2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj4 = ReflectUtil.getFieldValue(obj3, obj3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj5 = ReflectUtil.getFieldValue(obj4, obj4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last value is cast to JSONObject, so a field of any other type throws
        // ClassCastException here.
        JSONObject jsonObject = (JSONObject) ReflectUtil.getFieldValue(obj5, obj5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = extractExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void requestBid() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
