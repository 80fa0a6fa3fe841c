package com.talratra.guang.content.core;

import android.content.Context;

import com.talratra.guang.content.base.info.InfoParams;

/**
 * Entry of the info-feed content: loads go to the installed content source. The app ships no content SDK, so
 * until one is installed with {@link #install(Api)} a load ends at once with a failure told to the listener.
 */
public final class ContentSdk {
    /** A content source. */
    public interface Api {
        void load(Context context, InfoParams params);
    }

    private static final Api NONE = (context, params) -> {
        if (params != null && params.getListener() != null) {
            params.getListener().lliil11II("no content source installed");
        }
    };

    private static volatile Api api = NONE;

    private ContentSdk() {
    }

    public static Api api() {
        return api;
    }

    public static void install(Api source) {
        api = source != null ? source : NONE;
    }
}
