// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: base of the full-screen ads. The stand-in has no price of its own
// (eCPM -1, level null: the SDK's "none"); win and loss notices are accepted and go nowhere.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    private final Map<String, Object> extraInfo = new HashMap<>();

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
    }
}
