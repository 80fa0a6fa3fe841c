// Stand-in for the Umeng analytics SDK (not rebuilt here): accepts the calls the app makes and records them in memory.
package com.umeng.analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    /**
     * Umeng's PageMode also has MANUAL; only AUTO here.
     */
    public enum PageMode {
        AUTO
    }

    /** The calls received, in order. */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        CALLS.add("setPageCollectionMode " + mode);
    }
}
