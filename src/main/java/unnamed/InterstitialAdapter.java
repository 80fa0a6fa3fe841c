/*
 * Loads, shows and settles bids for a full-screen interstitial ad through the SDK's
 * UnifiedInterstitialAD, fitting it into the bidding adapter base it extends. onFinish is the
 * entry point: with no host Activity it releases the adapter and reports failure; otherwise it
 * builds a listener, creates the ad object, applies the mute setting from videoMode and starts the
 * load. The SDK then drives control back through that listener: onADReceive records price and
 * extra data, marks the adapter loaded and tells the callback, after which showAd can display the
 * ad, while onNoAD reloads the bid, releases and reports the error. The bid outcome goes back to
 * the SDK through notifyBidResult for a loss and requestBid for a win, and onDestroy frees the SDK
 * object. The static accessors give the anonymous listeners access to the callback, the ad object
 * and the loaded flag on the outer instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Reuses the inherited bidding state (posId, bidStId, winPrice, videoMode, callback, adLoaded,
 * logTag) and adds only the SDK ad object; every SDK interaction goes through interstitialAD once
 * onFinish has created it.
 */
public class InterstitialAdapter extends RewardVideoBidAdapter {
    /**
     * Stays null until the Activity branch of onFinish assigns it, and is replaced on each such
     * call; showAd, requestBid, notifyBidResult, onDestroy and applyVideoOption check for null,
     * but getExtraInfoObject and the listener callbacks assume it is set.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Hands every argument to the base class and does no setup of its own, so no SDK object exists
     * until onFinish runs.
     */
    public
    InterstitialAdapter( Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback callback,
    ViewStateHolder viewStateHolder, String extraParam ){
        super(context, loader, positionConfigItem, callback, viewStateHolder, extraParam);
    }

    /**
     * Builds a VideoOption from the inherited videoMode and attaches it to the current ad object;
     * onFinish calls it after creating the ad and before loadFullScreenAD, so the setting is in
     * place when the load starts.
     */
    private
     void applyVideoOption(){
        long startTime = System.currentTimeMillis();

        // A null ad or videoMode 0 leaves the SDK's own defaults untouched; for example videoMode
        // 1 mutes, while 2 (or any other non-zero value) unmutes.
        if (this.interstitialAD != null && this.videoMode != 0) {
            boolean muted;
            if (this.videoMode == 1) {
                muted = true;
            } else {
                muted = false;
            }

            // The same flag is applied to both autoplay and the detail page, so the two can never
            // differ.
            VideoOption videoOption = (new VideoOption.Builder()).setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
            this.interstitialAD.setVideoOption(videoOption);
        }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
     }

    /**
     * Static bridge that lets the anonymous listeners report a failure message through the outer
     * adapter's notifyFailure.
     */
    public static
    void reportErrorMessage( InterstitialAdapter adapter, String message ){
        long startTime = System.currentTimeMillis();

        adapter.notifyFailure(message);

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
     }

    /**
     * Like every other callback getter in this class, returns the same inherited callback field,
     * so a null check made with one getter and a call made through another act on the same object.
     */
    public static
    AdCallback getLoadedListener( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the shared callback; used by the media listener to forward video completion.
     */
    public static
    AdCallback getVideoCompleteListener( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the shared callback; onADClosed uses it only as the null check before forwarding the
     * close.
     */
    public static
    AdCallback getPendingCloseListener( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the shared callback; onADClosed calls onAdClosed on it after onClose.
     */
    public static
    AdCallback getClosedListener( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the shared callback; onADClicked checks it for null before forwarding the click.
     */
    public static
    AdCallback getClickGuard( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    public static
    AdCallback getClickedListener( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Static bridge to releaseAd, called from onNoAD after the bid has been reloaded.
     */
    public static
    void dismissAd( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();

        adapter.releaseAd();

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
     }

    /**
     * Writes the inherited adLoaded flag and returns the value it was given; onADReceive sets it
     * to true before notifying the callback, so a callback that reads the flag sees the ad as
     * loaded.
     */
    public static
    boolean setAdLoaded( InterstitialAdapter adapter, boolean loaded ){
        long startTime = System.currentTimeMillis();

        adapter.adLoaded = loaded;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return loaded;
     }

    /**
     * Returns the shared callback; onADExposure calls onExposure on it.
     */
    public static
    AdCallback getExposureListener( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the shared callback; onADClosed calls onClose on it before onAdClosed.
     */
    public static
    AdCallback getCloseTracker( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the shared callback; onADExposure checks it for null before forwarding.
     */
    public static
    AdCallback getExposureGuard( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the shared callback; the media listener checks it for null before forwarding video
     * completion.
     */
    public static
    AdCallback getVideoListener( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the shared callback; onADReceive checks it for null before calling onAdLoaded.
     */
    public static
    AdCallback getLoadedGuard( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.callback;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return callback;
     }

    /**
     * Returns the current SDK object, which is null before onFinish has taken the Activity branch;
     * the listener callbacks use it only after the SDK has begun reporting on that object.
     */
    public static
    UnifiedInterstitialAD getInterstitialAD( InterstitialAdapter adapter ){
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD ad = adapter.interstitialAD;

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return ad;
     }

    /**
     * Starts the load: without a host Activity it ends in failure at once, otherwise it builds the
     * listener, creates the ad, applies the video option and calls loadFullScreenAD, with results
     * arriving asynchronously through the listener.
     */
    @Override
    public
    void onFinish(){
        long startTime = System.currentTimeMillis();

        // The SDK ad object is built from an Activity, so with none available the adapter releases
        // itself and reports failure rather than loading.
        if (this.getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoLog(this.logTag, message);
            // Release happens before notifyFailure, so whatever reacts to the failure finds the
            // adapter already released.
            this.releaseAd();
            this.notifyFailure(message);
            // Only a debug app config shows the toast, which adds the slot id to the same message
            // that was logged and reported.
            if (AppBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + " " + message, Toast.LENGTH_SHORT).show();
            }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         } else {
                      // A new listener is created on every load; each of its callbacks forwards to
                      // the shared callback only when that callback is non-null.
                      UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onADClicked() {
                    long startTime = System.currentTimeMillis();

                    LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (InterstitialAdapter.getClickGuard(InterstitialAdapter.this) != null) {
                        InterstitialAdapter.getClickedListener(InterstitialAdapter.this).onAdClicked();
                    }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                @Override
                public void onADClosed() {
                    long startTime = System.currentTimeMillis();

                    LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Two events are forwarded on close, onClose first and then onAdClosed, both
                    // to the same callback.
                    if (InterstitialAdapter.getPendingCloseListener(InterstitialAdapter.this) != null) {
                        InterstitialAdapter.getCloseTracker(InterstitialAdapter.this).onClose();
                        InterstitialAdapter.getClosedListener(InterstitialAdapter.this).onAdClosed();
                    }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                @Override
                public void onADExposure() {
                    long startTime = System.currentTimeMillis();

                    LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (InterstitialAdapter.getExposureGuard(InterstitialAdapter.this) != null) {
                        InterstitialAdapter.getExposureListener(InterstitialAdapter.this).onExposure();
                    }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                // Leaving the application is not forwarded to the callback.
                @Override
                public void onADLeftApplication() {
                    long startTime = System.currentTimeMillis();

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                // Opening is only logged and is not forwarded.
                @Override
                public void onADOpened() {
                    long startTime = System.currentTimeMillis();

                    LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                // Runs when the SDK has an ad; everything after this point relies on
                // interstitialAD being set.
                @Override
                public void onADReceive() {
                    long startTime = System.currentTimeMillis();

                    LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Price (eCPM and its level) and extra data are stored before the loaded flag
                    // and onAdLoaded, so anyone reacting to the load can already compare the bid
                    // price.
                    InterstitialAdapter.this.setPriceFromResult(InterstitialAdapter.getInterstitialAD(InterstitialAdapter.this).getECPM(), InterstitialAdapter.getInterstitialAD(InterstitialAdapter.this).getECPMLevel());
                    InterstitialAdapter.this.setExtraData(InterstitialAdapter.getInterstitialAD(InterstitialAdapter.this).getExtraInfo());
                    InterstitialAdapter.setAdLoaded(InterstitialAdapter.this, true);
                    if (InterstitialAdapter.getLoadedGuard(InterstitialAdapter.this) != null) {
                        InterstitialAdapter.getLoadedListener(InterstitialAdapter.this).onAdLoaded();
                    }

                    // The media listener is attached only after the ad is received, so video
                    // events are observed from this point on, and each received ad gets a new
                    // listener.
                    InterstitialAdapter.getInterstitialAD(InterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoComplete() {
                            long startTime = System.currentTimeMillis();

                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Video completion is the only media event forwarded to the callback;
                            // the other media events are only logged.
                            if (InterstitialAdapter.getVideoListener(InterstitialAdapter.this) != null) {
                                InterstitialAdapter.getVideoCompleteListener(InterstitialAdapter.this).onVideoComplete();
                            }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                        @Override
                        public void onVideoError(AdError adError) {
                            long startTime = System.currentTimeMillis();

                            // With a null adError only the fixed prefix is logged; otherwise the
                            // error message and code are appended.
                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                        @Override
                        public void onVideoInit() {
                            long startTime = System.currentTimeMillis();

                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                        @Override
                        public void onVideoLoading() {
                            long startTime = System.currentTimeMillis();

                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                        @Override
                        public void onVideoPageClose() {
                            long startTime = System.currentTimeMillis();

                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                        @Override
                        public void onVideoPageOpen() {
                            long startTime = System.currentTimeMillis();

                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                        @Override
                        public void onVideoPause() {
                            long startTime = System.currentTimeMillis();

                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                        @Override
                        public void onVideoReady(long videoDuration) {
                            long startTime = System.currentTimeMillis();

                            // The reported video duration is appended to the log entry without
                            // conversion.
                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                        @Override
                        public void onVideoStart() {
                            long startTime = System.currentTimeMillis();

                            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016074L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }
                    });

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                // Handles a failed load in a fixed order: reload the bid, log, release the
                // adapter, then report the error code and message joined into one string; adError
                // is read without a null check, so this expects the SDK to pass one.
                @Override
                public void onNoAD(AdError adError) {
                    long startTime = System.currentTimeMillis();

                    InterstitialAdapter.this.reloadBid("", 0, 3);
                    LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    InterstitialAdapter.dismissAd(InterstitialAdapter.this);
                    InterstitialAdapter.reportErrorMessage(InterstitialAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                // Render failure and success are neither logged nor forwarded.
                @Override
                public void onRenderFail() {
                    long startTime = System.currentTimeMillis();
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                @Override
                public void onRenderSuccess() {
                    long startTime = System.currentTimeMillis();
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

                // Video caching is only logged; readiness is signalled earlier by onADReceive.
                @Override
                public void onVideoCached() {
                    long startTime = System.currentTimeMillis();

                    LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }
            };
            // The listener reaches the SDK only through the constructor, so every event for this
            // load goes to the listener built above.
            Activity activity = this.getActivity();
            // TextUtils.isEmpty treats both null and "" as no bid token, giving the plain
            // constructor; a non-empty bidStId uses the bidding constructor, with null passed as
            // its fourth argument.
            if (TextUtils.isEmpty(this.bidStId)) {
                this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, listener);
            } else {
                this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, listener, null, this.bidStId);
            }

            // The video option must be set between construction and loadFullScreenAD; moving it
            // after the load call would apply it too late for this load.
            this.applyVideoOption();
            this.interstitialAD.loadFullScreenAD();
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
         }

     }

    /**
     * Returns the fixed REWARD_VIDEO constant no matter what was loaded.
     */
    @Override
    public
    AdSourceType getSourceType(){
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return type;
     }

    /**
     * Reports a lost bid to the SDK, passing the given price and the adnId that won along with the
     * constant 1; before any ad object exists it neither logs nor sends anything.
     */
    @Override
    public
    void notifyBidResult( String adnId, int price ){
        long startTime = System.currentTimeMillis();

        if (this.interstitialAD != null) {
            // The debug log joins the loader's unit id, posId, adnId and price into one line.
            LogUtil.debugAll(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdLoader().resolveUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.interstitialAD.sendLossNotification(price, 1, adnId);
        }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
     }

    /**
     * Always true, so the base class treats this adapter as taking part in bidding.
     */
    @Override
    public
    boolean isBiddingSupported(){
        long startTime = System.currentTimeMillis();

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return true;
     }

    /**
     * Always true; the adapter never disables itself.
     */
    @Override
    public
    boolean isEnabled(){
        long startTime = System.currentTimeMillis();

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return true;
     }

    // Walks the SDK's internal object chain by reflection to reach its extra info JSON.
    public
    JSONObject getExtraInfoObject() throws Throwable{
        long startTime = System.currentTimeMillis();

        // Requires onFinish to have created the ad; each hop reads a field by name through
        // ReflectUtil, and any missing field or unexpected type surfaces as a thrown Throwable.
        UnifiedInterstitialAD ad = this.interstitialAD;
        // The first field is looked up on the class two levels above the ad's runtime class, not
        // on the runtime class itself.
        Object fieldValue = ReflectUtil.readField(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nextValue = ReflectUtil.readField(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        fieldValue = ReflectUtil.readField(nextValue, nextValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        nextValue = ReflectUtil.readField(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up one superclass above the holder's runtime class and cast to
        // JSONObject, so any other type there throws ClassCastException.
        JSONObject result = (JSONObject) ReflectUtil.readField(nextValue, nextValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return result;
     }

    /**
     * Shows the ad in the given Activity; if onFinish never created an ad this does nothing, and
     * the adLoaded flag is not checked here.
     */
    @Override
    public
    void showAd( Activity activity ){
        long startTime = System.currentTimeMillis();

        if (this.interstitialAD != null) {
            this.interstitialAD.showFullScreenAD(activity);
        }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
     }

    /**
     * The base class is destroyed first, then the SDK object; the field is not cleared, so later
     * calls still see the old, destroyed object.
     */
    @Override
    public
    void onDestroy(){
        long startTime = System.currentTimeMillis();

        super.onDestroy();
        if (this.interstitialAD != null) {
            this.interstitialAD.destroy();
        }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
     }

    /**
     * Delegates to getExtraInfoObject, so any reflection failure propagates to the caller as a
     * Throwable.
     */
    @Override
    public
    Object getExtraInfo() throws Throwable{
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = this.getExtraInfoObject();
 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 return extraInfo;
     }

    /**
     * Reports the win to the SDK with the inherited winPrice; before any ad object exists this
     * does nothing.
     */
    @Override
    public
    void requestBid(){
        long startTime = System.currentTimeMillis();

        LiteAbstractAD ad = this.interstitialAD;
        if (ad != null) {
            ad.sendWinNotification(this.winPrice);
        }

 long endTime = System.currentTimeMillis();
 long consumingTime = endTime - startTime;
         if(consumingTime > 1708420016075L)
         {
             System.out.println(consumingTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
 
     }

}
