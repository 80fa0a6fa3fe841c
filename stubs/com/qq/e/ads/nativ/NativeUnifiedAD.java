// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: loader of self-rendered native ads; loadData answers with placeholders.
package com.qq.e.ads.nativ;

import android.content.Context;

import standin.StandIn;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void loadData(int count) {
        final List<NativeUnifiedADData> ads = new ArrayList<>();
        // Gives max(1, count) ads, one even for 0, and never answers onNoAD, unlike the SDK.
        for (int i = 0; i < Math.max(1, count); i++) {
            ads.add(new PlaceholderADData());
        }
        StandIn.post(() -> listener.onADLoaded(ads));
    }
}
