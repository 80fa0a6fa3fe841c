/*
 * api always returns the same shared source, so every load fails synchronously on the caller's
 * thread.
 */
package com.talratra.guang.content.core;

import android.content.Context;

import com.talratra.guang.content.base.info.InfoParams;

/**
 * Entry of the info-feed content: the app ships no content SDK, so a load ends at once with a failure told to the
 * listener.
 */
public final class ContentSdk {
    /** A content source. */
    public interface Api {
        void load(Context context, InfoParams params);
    }

    private static final Api NONE = (context, params) -> {
        // A null params or listener makes the load silent, with no callback at all.
        if (params != null && params.getListener() != null) {
            params.getListener().onFailed("no content source installed");
        }
    };

    private ContentSdk() {
    }

    public static Api api() {
        return NONE;
    }
}
