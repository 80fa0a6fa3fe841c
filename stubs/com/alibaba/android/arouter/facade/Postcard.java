/*
 * Stand-in for ARouter (com.alibaba:arouter-api), see launcher/ARouter.java for why: a navigation request
 * (path or uri, extras, transition) that ARouter carries out.
 */
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Uri uri;
    private final Bundle extras = new Bundle();
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Object navigation() {
        return navigation(null, null);
    }

    public Object navigation(Context context) {
        return navigation(context, null);
    }

    /**
     * ARouter's own Postcard passes a request code of -1 along with the context and callback here;
     * this stub's call carries none.
     */
    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, callback);
    }
}
