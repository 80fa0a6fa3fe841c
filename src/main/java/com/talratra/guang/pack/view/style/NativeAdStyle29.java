/*
 * Subclass of ClickableNativeAd that names its layout resource and answers each view getter with a
 * lookup by id inside bannerContainer, which the superclass provides. Callers reach the ad's views
 * through these getters, and setupImageHolder attaches the picture binder to the container that
 * getBannerContainer returns.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import unnamed.ClickableNativeAd;
import unnamed.ImageBannerBinder;

/**
 * Native ad card of style 57: a row of icon, title, description and button above the picture.
 */
public class NativeAdStyle29 extends ClickableNativeAd {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public View getAdView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        // Returns null, so no view is handed out as this style's icon.
        return null;
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getCloseView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getActionView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @NonNull
    @Override
    public View getRootView() {
        // Returns the same view that getDescView finds, so both getters refer to one TextView.
        return getDescView();
    }

    @Override
    public void setupImageHolder() {
        // The binder is built over the container found by getBannerContainer and installed through
        // setListener.
        setListener(new ImageBannerBinder(getBannerContainer()));
    }
}
