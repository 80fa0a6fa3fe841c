/*
 * Loads one feed ad through the Ks ad SDK, keeps it on the instance, and adds its view to a
 * container when shown. onFinish builds a scene sized to the container width and hands it to
 * runWhenSdkReady, which leads to loadFeedAd. On success the listener stores the first ad, mutes
 * its video, builds an interaction listener that forwards click, show and dislike events to
 * adCallback, and reports the load. showAd and getExtraInfo rely on that load having succeeded,
 * since feedAd stays null until then. Errors and empty results both call markLoadFailed and then
 * dispatchLoadFailed with a message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FeedAdLoader  extends KsBiddingAd {
    public FeedAdLoader(final Context context, final AbstractAdLoader loader,
                        final PositionConfigBean.PositionConfigItem item, final AdCallback adCallback,
                        final ViewStateHolder viewStateHolder, final String posKey) {
        super(context, loader, item, adCallback, viewStateHolder, posKey);
    }

    /**
     * Set only from the first non-null ad of a successful load, so getExtraInfo throws
     * NullPointerException if called before one.
     */
    private KsFeedAd feedAd;

    /**
     * Built and applied to the ad in onFeedAdLoad; showAd applies it again before adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    @Override
    public void onFinish() {
        final KsScene.Builder builder = buildScene();
        // One ad is requested, and the listener only ever reads list.get(0).
        builder.adNum(1);
        if ((viewState != null) && (viewState.getContainer2() != null)) {
            final int width = viewState.getContainer2().getWidth();
            // getWidth reports 0 before the container is laid out, so a width is set only when it
            // is known, for example 720 for a 720-pixel container; otherwise the scene keeps its
            // own width.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The builder is captured here and built only once the SDK is ready, inside loadFeedAd.
        runWhenSdkReady(() -> {
            loadFeedAd(builder);
        });
    }

    @Override
    public boolean isEnabled() {
        // Returns true unconditionally, regardless of load state.
        return true;
    }

    @Override
    public void showAd(final Activity activity) {
        if (feedAd != null && activity != null) {
            // A view can have only one parent and addView throws IllegalStateException otherwise,
            // so this check turns repeated showAd calls into no-ops once the view is attached.
            if (feedAd.getFeedView(activity).getParent() == null) {
                if (viewState != null && viewState.getContainer2() != null) {
                    feedAd.setAdInteractionListener(interactionListener);
                    viewState.getContainer2().addView(feedAd.getFeedView(activity));
                }
            }
        }
    }

    // Reads the SDK's AdInfo out of the loaded feed ad via reflection.
    @Override
    public Object getExtraInfo() throws Throwable {
        // getDeclaredField sees only fields declared on the ad's runtime class, not inherited
        // ones; a missing field throws NoSuchFieldException, which leaves through the throws
        // clause.
        final Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // Throws ClassCastException if the field holds something other than an AdInfo.
        final AdInfo adInfo = (AdInfo) field.get(feedAd);
        return adInfo;
    }

    private void loadFeedAd(final KsScene.Builder builder) {
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(final int errorCode, final String errorMsg) {
                LogUtil.errorLog(getSlotTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                errorCode +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                errorMsg);
                // Marks the failure before dispatching it; the message is the error code, a
                // decoded separator, then errorMsg.
                FeedAdLoader.markAdError(FeedAdLoader.this);
                notifyLoadError(FeedAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            }

            @Override
            public void onFeedAdLoad(@Nullable final List<KsFeedAd> list) {
                LogUtil.errorLog(getSlotUnit(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all fall through to the
                // empty-result path at the end.
                if (list != null && list.size() > 0) {
                    final KsFeedAd ksFeedAd = list.get(0);
                    if (ksFeedAd != null) {
                        setFeedAd(FeedAdLoader.this,ksFeedAd);
                        // Media extra info goes to applyExtras before any listener is attached.
                        applyExtras(getFeedAd(FeedAdLoader.this).getMediaExtraInfo());
                        getFeedAd(FeedAdLoader.this).setVideoSoundEnable(false);
                        setInteractionListener(FeedAdLoader.this,new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                LogUtil.infoLog(getSlotKey(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Every callback getter returns the same adCallback, so this check
                                // guards the call below; the show and dislike handlers follow the
                                // same pattern.
                                if(getAdCallback(FeedAdLoader.this) != null){
                                    getRewardCallback(FeedAdLoader.this).onAdClicked();
                                }
                            }

                            @Override
                            public void onAdShow() {
                                LogUtil.infoLog(getSlotId(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if(getDislikeCallback(FeedAdLoader.this) != null){
                                    getShowCallback(FeedAdLoader.this).onAdShowed();
                                }
                            }

                            @Override
                            public void onDislikeClicked() {
                                LogUtil.infoLog(getSlotName(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if(getClickCallback(FeedAdLoader.this) != null){
                                    getCloseCallback(FeedAdLoader.this).onAdClosed();
                                }
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {

                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {

                            }
                        });
                        // The listener is stored in the field first so showAd can reapply the same
                        // instance later.
                        getFeedAd(FeedAdLoader.this).setAdInteractionListener(getInteractionListener(FeedAdLoader.this));
                        if(getLoadCallback(FeedAdLoader.this) != null){
                            getErrorCallback(FeedAdLoader.this).onAdLoaded();
                        }
                        // Returning here skips the empty-result path below.
                        return;
                    }
                }
                // No usable ad came back: handled like an error but with a fixed decoded message
                // and no error code.
                FeedAdLoader.markAdEmpty(FeedAdLoader.this);
                notifyLoadFailure(FeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Static accessors let the anonymous listeners reach fields through an explicit instance; each
     * slot getter below returns slotId.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(FeedAdLoader recvObj){
     return recvObj.interactionListener;
    }
     public static AdCallback getAdCallback(FeedAdLoader recvObj){
      return recvObj.adCallback;
     }
     public static AdCallback getRewardCallback(FeedAdLoader recvObj){
      return recvObj.adCallback;
     }
   public static AdCallback getCloseCallback(FeedAdLoader recvObj){
      return recvObj.adCallback;
   }
   public static AdCallback getClickCallback(FeedAdLoader recvObj){
       return recvObj.adCallback;
   }
   public static AdCallback getShowCallback(FeedAdLoader recvObj){
       return recvObj.adCallback;
   }
   public static AdCallback getDislikeCallback(FeedAdLoader recvObj){
       return recvObj.adCallback;
   }
   public static AdCallback getErrorCallback(FeedAdLoader recvObj){
     return recvObj.adCallback;
   }
   public static AdCallback getLoadCallback(FeedAdLoader recvObj){
    return recvObj.adCallback;
   }
   public static KsFeedAd getFeedAd(FeedAdLoader recvObj){
      return recvObj.feedAd;
   }
   /**
    * Assigns and returns the same ad, so the assignment expression is the result.
    */
   public static KsFeedAd setFeedAd(FeedAdLoader recvObj, KsFeedAd ksFeedAd){
     return recvObj.feedAd= ksFeedAd;
   }
     public static KsFeedAd.AdInteractionListener setInteractionListener(FeedAdLoader recvObj, KsFeedAd.AdInteractionListener adInteractionListener){
      return recvObj.interactionListener=adInteractionListener;
     }

   public static String getSlotId(FeedAdLoader recvObj){
       return recvObj.slotId;
   }
   public static String getSlotKey(FeedAdLoader recvObj){
       return  recvObj.slotId;
   }
   public static String getSlotName(FeedAdLoader recvObj){
    return recvObj.slotId;
   }
   public static String getSlotUnit(FeedAdLoader recvObj){
    return  recvObj.slotId;
   }
   public static String getSlotTag(FeedAdLoader recvObj){
    return  recvObj.slotId;
   }
   /**
    * markAdError and markAdEmpty both call markLoadFailed, and notifyLoadError and
    * notifyLoadFailure both call dispatchLoadFailed, so error and empty paths record the same
    * state.
    */
   public static void markAdError(final FeedAdLoader recvObj){
     recvObj.markLoadFailed();
   }
   public static void markAdEmpty(final FeedAdLoader recvObj){
     recvObj.markLoadFailed();
   }
   public static void notifyLoadError(final FeedAdLoader recvObj,final String errMsg){
    recvObj.dispatchLoadFailed(errMsg);
   }
   public static void notifyLoadFailure(final FeedAdLoader recvObj,final String errMsg){
    recvObj.dispatchLoadFailed(errMsg);
   }

}
