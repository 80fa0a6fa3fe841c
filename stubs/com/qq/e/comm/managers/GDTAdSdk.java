// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: SDK entry. Init reports success; nothing is fetched.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context context, String appId) {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        /** The buyer id that server-to-server bidding sends; the stand-in's is a fixed token. */
        public String getBuyerId(Map<String, Object> params) {
            return "gdt-stand-in-buyer-id";
        }

        /** No app has been downloaded by the stand-in: 0, nothing to open or install, and no dialog. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
