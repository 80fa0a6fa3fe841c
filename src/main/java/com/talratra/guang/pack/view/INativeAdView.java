/*
 * Single-method contract through which a native ad object is passed to the view that presents it.
 */
package com.talratra.guang.pack.view;

import unnamed.NativeAdBase;

/**
 * A view that shows a native ad: binds the ad's material to its views.
 */
public interface INativeAdView {
    void setNativeDate(NativeAdBase<?> nativeAd);
}
