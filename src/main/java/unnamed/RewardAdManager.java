/*
 * Coordinates one reward-ad attempt. A caller sets a delay through onDelayChanged and then calls
 * checkPendingReward, which waits on a 5-second timer, reports a non-success status, or loads an
 * ad through the ad provider. A loaded ad's result is posted to the server by reportReward. Every
 * ending path goes through updateStatus or onRewardFinished, which post a StatusEvent and notify
 * the reward provider. State lives in a lazily created singleton: the pending delay, the loading
 * flag set while the timer waits, the current ad request and a cached eligibility answer.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 激励广告管理器
 */
public class RewardAdManager {

    /**
     * Sentinel matching the literal -1 checks in checkPendingReward and onDelayChanged, where it
     * means no ad is requested.
     */
    public static final long NO_VALUE = -1;
    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile RewardAdManager instance;

    /**
     * Delay stored by onDelayChanged while no timer is running: 0 starts the timer wait, -1 ends
     * without success, and any other value becomes the ad request's request time.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);

    public AdComponent adRequest;

    /**
     * True only while checkPendingReward's timer is waiting, so onDelayChanged can cut the wait
     * short.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private Disposable timerSubscription;
    /**
     * Null until isRewardAvailable first runs; after that the computed answer is reused, and
     * nothing shown clears it.
     */
    private Boolean cachedResult;

    private RewardAdManager() {
    }

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Emits once after 5000 ms on the io scheduler, so onTimerFired and everything it calls run
     * off the main thread.
     */
    private void startTimer() {
        timerSubscription = Observable.timer(5_000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerFired);
    }

    private void onTimerFired(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loading.set(false);
        onRewardFinished();
    }

    /**
     * Disposing stops a pending timer before it fires; the field is kept, and disposing it again
     * has no effect.
     */
    public void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }

    /**
     * The main provider is refreshed on every call, and isEnd travels in the posted StatusEvent.
     */
    private void sendStatus(boolean isEnd) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnd;
        ComponentManager.Companion.getInstance().getMainProvider().refresh();
        EventBus.getInstance().post(new StatusEvent(isEnd));
    }

    private void requestAd(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // In debug builds a configured amount is reported directly and no real ad is loaded.
        if (tryLoadRewardInfo()) {
            return;
        }
        releaseAdRequest();
        AdParams params = new AdParams();
        params.setUserId(AppHelper.getApplication());
        params.setRequestTime(String.valueOf(delay));
        adRequest = ComponentManager.Companion.getInstance().getAdProvider().createAd(params);

        adRequest.setListener(new AdListener() {

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                updateStatus(true, false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The field is copied to a local because releaseAdRequest may have nulled or
                // replaced it before this callback; null counts as a failed end.
                AdComponent request = adRequest;
                if (request == null) {
                    updateStatus(true, false);
                    return;
                }
                HistoryItem historyItem = request.getResult();
                if (historyItem == null) {
                    updateStatus(true, false);
                    return;
                }
                reportReward(historyItem);
            }

        });
        adRequest.load();
    }

    /**
     * End of the timer path: reports a not-ended status without calling updateStatus, then tells
     * the reward provider to finish.
     */
    private void onRewardFinished() {
        sendStatus(false);
        ComponentManager.Companion.getInstance().getRewardProvider().finishReward();
    }

    /**
     * Checks run in order and the first match wins: ads not allowed gives false, a due date
     * refresh gives true, a non-empty account id or enabled sp flag gives false, otherwise true.
     * Example: ads allowed, no refresh due, empty account id and flag off gives true, which is
     * cached.
     */
    public boolean isRewardAvailable() {
        if (cachedResult == null) {
            if (!AppPrefs.getInstance().canShowAd()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedResult = false;
                return false;
            }

            if (AppPrefs.getInstance().shouldRefreshDate()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedResult = true;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountProvider().getAccountId()) || AppPrefs.getInstance().isSpFlagEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedResult = false;
                return false;
            }
            cachedResult = true;
        }
        return cachedResult;
    }

    /**
     * Branches on the delay last stored by onDelayChanged; when no reward is available it reports
     * a not-ended status and loads nothing.
     */
    public void checkPendingReward() {
        if (isRewardAvailable()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long delay = pendingDelay.get();
            if (delay == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loading.set(true);
                startTimer();
            } else if (delay == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loading.set(false);
                updateStatus(false, false);
            } else {
                loading.set(false);
                requestAd(delay);
            }
        } else {
            loading.set(false);
            updateStatus(false, false);
        }
    }

    /**
     * During the timer wait the new delay is acted on at once and not stored; otherwise it is only
     * stored for the next checkPendingReward.
     */
    public void onDelayChanged(long delay) {
        if (loading.get()) {
            loading.set(false);
            cancelTimer();
            if (delay != -1) {
                requestAd(delay);
            } else {
                updateStatus(false, false);
            }
        } else {
            pendingDelay.set(delay);
        }
    }

    private void releaseAdRequest() {
        if (adRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            adRequest.release();
            adRequest = null;
        }
    }

    /**
     * Any exception while building the JSON counts as a failed end; a request error after retries
     * reaches onRewardError instead.
     */
    private void reportReward(HistoryItem item) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getTimestamp());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAmount());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getSource());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.toString();
            RequestClient.getInstance().sendRequestWithRetry(
                    obj,
                    jsonObject -> onRewardSuccess(item, jsonObject),
                    this::onRewardError
            );
        } catch (Exception e) {
            e.printStackTrace();
            updateStatus(true, false);
        }

    }

    /**
     * Saves the sp flag and the reward timestamp as a string, then reports an ended, successful
     * status.
     */
    private void onRewardSuccess(HistoryItem item, JSONObject jsonObject) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AppPrefs.getInstance().saveSpFlag(true);
        AppPrefs.getInstance().setSpString(String.valueOf(item.getTimestamp()));
        updateStatus(true, true);
    }

    private void onRewardError(VolleyError volleyError) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        updateStatus(true, false);
    }

    private void updateStatus(boolean isEnd, boolean isSuccess) {
        sendStatus(isEnd);
        ComponentManager.Companion.getInstance().getRewardProvider().updateRewardStatus(isEnd,isSuccess);
    }

    /**
     * Returns true only when a debug amount exists, differs from a decoded sentinel and parses as
     * a double. A parse failure returns false, so requestAd goes on to load a real ad.
     */
    private boolean tryLoadRewardInfo() {
        if (DebugConfig.isEnabled()) {
            String s = InformationEdit.getDebugAmount();
            if (!TextUtils.isEmpty(s)) {
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                    HistoryItem item = new HistoryItem();
                    item.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    item.setType(AInfoAdSourceType.REWARD_VIDEO);
                    item.setUnit(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        item.setAmount(Double.parseDouble(s));
                    } catch (NumberFormatException e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                    reportReward(item);
                    return true;
                }
            }
        }
        return false;
    }

}
