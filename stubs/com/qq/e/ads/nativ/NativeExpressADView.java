// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: an express ad: the placeholder itself (this view in a solid colour).
// render() answers onRenderSuccess; exposure fires when on screen, a tap fires the click. No price.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIn;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private final AdData boundData = new AdData() {
        @Override
        public int getECPM() {
            return -1;
        }

        @Override
        public String getECPMLevel() {
            return null;
        }
    };

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /**
     * Never answers onRenderFail, which the SDK sends when an express ad cannot be drawn.
     */
    public void render() {
        StandIn.paint(this);
        setOnClickListener(v -> listener.onADClicked(this));
        StandIn.post(() -> listener.onRenderSuccess(this));
        StandIn.onShown(this, () -> listener.onADExposure(this));
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
