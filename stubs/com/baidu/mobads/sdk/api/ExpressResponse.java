// Stand-in for the Baidu Mobads ad SDK, which is not served: an express (SDK-rendered) ad.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

public interface ExpressResponse {
    void render();

    boolean isAdAvailable();

    View getExpressAdView();

    int getStyleType();

    String getECPMLevel();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void biddingSuccess(String secondPrice);

    void biddingFail(String reason, HashMap<String, Object> info);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
