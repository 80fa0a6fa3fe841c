// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: a splash. fetchAdOnly answers onADLoaded; showAd puts the placeholder into
// the container (present, exposure, one tick; a tap is a click) and dismisses it after 5 s.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import standin.StandIn;

public class SplashAD extends LiteAbstractAD {
    /** How long a fetched splash stays valid, as the SDK's expire timestamp tells. */
    private static final long VALID_MILLIS = 30 * 60 * 1000L;
    private final SplashADListener listener;

    /**
     * fetchDelay, the SDK's fetch timeout, is ignored; no fetch fails here, so onNoAD never comes.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        StandIn.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS));
    }

    public void showAd(final ViewGroup container) {
        final View view = StandIn.placeholder(container.getContext());
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(StandIn.SHOW_MILLIS);
        });
        StandIn.postDelayed(listener::onADDismissed, StandIn.SHOW_MILLIS);
    }
}
