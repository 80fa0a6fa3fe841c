// Stand-in for the shuzilm device-id SDK (not served): init and config are accepted; every id query answers
// through its listener with no id (""), which OaidHelper and DeviceIdHelper treat as "no result".
package cn.shuzilm.core;

import android.content.Context;

public final class Main {
    private Main() {
    }

    public static void init(Context context, String apiKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        listener.handler("");
    }
}
