/*
 * Loads one Kuaishou draw (full-screen video feed) ad for a configured position, keeps it, and
 * later attaches its view to the container held by the base class. onFinish starts the load
 * through runWhenSdkReady; the SDK answers in onDrawAdLoad or onError, which store the first ad
 * and a new interaction listener in the two fields or mark the load failed and report it. showAd
 * must run after a successful load, since it reads both fields, and getExtraInfo reads the stored
 * ad's first AdInfo through reflection. The static helpers read or write the presenter's fields
 * and call the inherited failure hooks, and the anonymous listeners reach the presenter through
 * them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Draw-ad variant of KsBiddingAd; loading, showing and event forwarding go through the fields
 * below and the inherited callback, positionId, adContainer and failure hooks.
 */
public class DrawAdPresenter extends KsBiddingAd {
    /**
     * Built anew on each successful load and kept so that showAd can set it on the ad again just
     * before the view is attached.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    /**
     * Stays null until onDrawAdLoad gets a non-empty list whose first element is not null; showAd
     * does nothing while it is null.
     */
    private KsDrawAd drawAd;

    /**
     * Adds no state of its own; every argument goes unchanged to KsBiddingAd, which holds the
     * context, loader, position config, callback, view holder and string used by the inherited
     * members.
     */
    public DrawAdPresenter(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
    }

    /**
     * Entry point for loading: the request is handed to runWhenSdkReady, so loadDrawAd2 runs when
     * the base class decides the SDK is ready, not here.
     */
    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> loadDrawAd2());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on every call, so this presenter is never turned off by this check.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Attaches the loaded ad's view to the second container of adContainer; it is a no-op when no
     * ad is loaded, activity is null, the view already has a parent, or either container level is
     * null.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.drawAd != null && activity != null) {
            // Android throws IllegalStateException when a view that already has a parent is added
            // again, so a second showAd for the same ad does nothing here instead of failing.
            if (this.drawAd.getDrawView(activity).getParent() == null) {
                if (this.adContainer != null) {
                    if (this.adContainer.getContainer2() != null) {
                        // The listener is set again right before the view is added, so events from
                        // this showing go to the listener built at load time.
                        this.drawAd.setAdInteractionListener(this.interactionListener);
                        this.adContainer.getContainer2().addView(this.drawAd.getDrawView(activity));
                    }
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result is the first AdInfo of the SDK's template, or null; any reflection failure, or a call
     * before a load has set drawAd, escapes as a Throwable to the caller.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK does not expose its ad template, so it is read through reflection
        Field declaredField = this.drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, reading a private field of the SDK class from this package throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.drawAd);
        // Only the first entry is used: a template with entries [a, b] gives a, while a null
        // template or an empty adInfoList gives null instead of an IndexOutOfBoundsException.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Asks the SDK load manager for draw ads with the scene from the inherited buildScene; the
     * result arrives later in one of the two listener methods below, not as a return value.
     */
    private void loadDrawAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous DrawAdListener reaches the presenter through the static helpers, with
        // DrawAdPresenter.this as the presenter argument.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // Logged on every load answer, with the position id as tag, before the list is
                // checked.
                LogUtil.errorLog(DrawAdPresenter.getPositionGroup(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept; a null list, an empty list or a null first element
                // all take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // The field must be set before the next line, because getDrawAd reads it back
                    // to get the media extra info passed to applyExtras.
                    DrawAdPresenter.setDrawAd(DrawAdPresenter.this, list.get(0));
                    DrawAdPresenter drawAdPresenter2 = DrawAdPresenter.this;
                    drawAdPresenter2.applyExtras(DrawAdPresenter.getDrawAd(drawAdPresenter2).getMediaExtraInfo());
                    // One listener per loaded ad; it logs each playback event with the position id
                    // and forwards only show and click events to the callback.
                    DrawAdPresenter.setInteractionListener(DrawAdPresenter.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.infoLog(DrawAdPresenter.getPositionId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1708420017035L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.infoLog(DrawAdPresenter.getPositionLabel(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1708420017035L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.infoLog(DrawAdPresenter.getPositionCode(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null check uses getCallbackForShow and the call uses
                            // getCallbackForError; both return the same callback field, so the
                            // call is made only when that field is not null.
                            if (DrawAdPresenter.getCallbackForShow(DrawAdPresenter.this) != null) {
                                DrawAdPresenter.getCallbackForError(DrawAdPresenter.this).onAdShow();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1708420017035L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.infoLog(DrawAdPresenter.getPositionName(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // As in onAdShow, getCallbackForClick and getCallbackForVideo both
                            // return presenter.callback, so onAdClicked reaches the same object
                            // that was checked for null.
                            if (DrawAdPresenter.getCallbackForClick(DrawAdPresenter.this) != null) {
                                DrawAdPresenter.getCallbackForVideo(DrawAdPresenter.this).onAdClicked();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1708420017035L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.infoLog(DrawAdPresenter.getPositionTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1708420017035L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.infoLog(DrawAdPresenter.getPositionKey(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1708420017035L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.infoLog(DrawAdPresenter.getPositionType(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1708420017035L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Setting the listener here means events are forwarded even before showAd,
                    // which sets the same listener again.
                    DrawAdPresenter.getDrawAd(DrawAdPresenter.this).setAdInteractionListener(DrawAdPresenter.getInteractionListener(DrawAdPresenter.this));
                    // onAdLoaded is called only after drawAd and the listener are both set, so a
                    // callback that calls showAd at once finds both fields ready.
                    if (DrawAdPresenter.getCallbackForLoad(DrawAdPresenter.this) != null) {
                        DrawAdPresenter.getCallbackForAdLoaded(DrawAdPresenter.this).onAdLoaded();
                    }
                } else {
                    // Failure order: the load is first marked failed through markLoadFailed, then
                    // the error message is reported through notifyLoadError.
                    DrawAdPresenter.clearDrawView(DrawAdPresenter.this);
                    DrawAdPresenter.reportError(DrawAdPresenter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1708420017035L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Called by the SDK on a failed request with an error code i and a message str.
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The log line and the reported message both carry the numeric code followed by
                // the SDK message, with StringDecoder text placed between and before them.
                LogUtil.errorLog(DrawAdPresenter.getPositionSlot(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // As in the empty-list branch, markLoadFailed runs before notifyLoadError.
                DrawAdPresenter.dispose(DrawAdPresenter.this);
                DrawAdPresenter.reportLoadError(DrawAdPresenter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708420017035L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns presenter.positionId; all nine getPosition* helpers in this class return that same
     * field, so every log line from the listeners is tagged with the position id whatever helper
     * it uses.
     */
    public static String getPositionCode(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same result as getPositionCode; used to tag the pause event.
     */
    public static String getPositionKey(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same result as getPositionCode; used to tag the load error log in onError.
     */
    public static String getPositionSlot(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same result as getPositionCode; used to tag the resume event.
     */
    public static String getPositionType(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same result as getPositionCode; used to tag the play start event.
     */
    public static String getPositionTag(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same result as getPositionCode; used to tag the play error event.
     */
    public static String getPositionLabel(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same result as getPositionCode; used to tag the log written on every load answer.
     */
    public static String getPositionGroup(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same result as getPositionCode; used to tag the click event.
     */
    public static String getPositionName(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same result as getPositionCode; used to tag the play end event.
     */
    public static String getPositionId(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = presenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns presenter.callback; all six getCallback* helpers return this same field, and only
     * its null check decides whether show, click and load events are forwarded.
     */
    public static AdCallback getCallbackForShow(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = presenter.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Same field as getCallbackForShow; onAdShow calls onAdShow on the object returned here.
     */
    public static AdCallback getCallbackForError(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = presenter.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Same field as getCallbackForShow; its result is the null check for click forwarding.
     */
    public static AdCallback getCallbackForClick(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = presenter.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Same field as getCallbackForShow; onAdClicked is called on the object returned here.
     */
    public static AdCallback getCallbackForVideo(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = presenter.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Same field as getCallbackForShow; its result is the null check before onAdLoaded.
     */
    public static AdCallback getCallbackForLoad(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = presenter.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Same field as getCallbackForShow; onAdLoaded is called on the object returned here after a
     * successful load.
     */
    public static AdCallback getCallbackForAdLoaded(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = presenter.callback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Passes the message to the inherited notifyLoadError; used for an empty or null ad list.
     */
    public static void reportError(DrawAdPresenter presenter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        presenter.notifyLoadError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also passes the message to notifyLoadError; used from onError with the code and SDK message
     * joined.
     */
    public static void reportLoadError(DrawAdPresenter presenter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        presenter.notifyLoadError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls the inherited markLoadFailed; it touches neither drawAd nor any view.
     */
    public static void clearDrawView(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        presenter.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same action as clearDrawView, markLoadFailed on the presenter; used from onError.
     */
    public static void dispose(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        presenter.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field without checking it, so callers get null until a successful load has run
     * setDrawAd.
     */
    public static KsDrawAd getDrawAd(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsDrawAd drawAd = presenter.drawAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    /**
     * Stores the ad and returns the same argument, so a caller can use the result as the ad just
     * set.
     */
    public static KsDrawAd setDrawAd(DrawAdPresenter presenter, KsDrawAd ksDrawAd) {
        long currentTimeMillis = System.currentTimeMillis();
        presenter.drawAd = ksDrawAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksDrawAd;
    }

    /**
     * Returns the listener from the latest successful load, or null before any.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(DrawAdPresenter presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = presenter.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces any earlier listener and returns the argument; the old listener stays on the old ad
     * until something sets another one.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(DrawAdPresenter presenter, KsDrawAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        presenter.interactionListener = adInteractionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420017035L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }
}
