// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: a reward video. loadAD answers onADLoad and onVideoCached; showAD puts a
// full-screen placeholder over the activity (show, exposure; a tap is a click) and after 5 s of "video" the reward,
// video-complete and close fire.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import standin.StandIn;

import java.util.HashMap;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    /**
     * Never answers onError, unlike the SDK.
     */
    public void loadAD() {
        StandIn.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        StandIn.showFullScreen(context instanceof Activity ? (Activity) context : null, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, () -> {
            // The reward always comes, with an empty map, while the SDK's map carries details of
            // the reward.
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
