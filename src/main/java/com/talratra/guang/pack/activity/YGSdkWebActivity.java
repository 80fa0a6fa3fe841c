/*
 * Uses a DWebView as its whole content, loads the url extra if present, and destroys the view in
 * onDestroy.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.StringDecoder;
import wendu.dsbridge.DWebView;

/** The SDK's web page: a DWebView showing the page at the url it is given. */
public class YGSdkWebActivity extends AppCompatActivity {

    /** The url extra: a hidden string like the keys the app's other web intents use. */
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private DWebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new DWebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty url leaves a blank page; nothing closes the screen.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Null until onCreate runs.
     */
    public DWebView getWebView() {
        return webView;
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}
