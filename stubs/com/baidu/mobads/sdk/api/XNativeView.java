// Stand-in for the Baidu Mobads ad SDK, which is not served: the view a native video ad plays in; render() shows the placeholder colour.
package com.baidu.mobads.sdk.api;

import standin.StandIn;
import android.content.Context;
import android.widget.RelativeLayout;

public class XNativeView extends RelativeLayout {
    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void setNativeItem(NativeResponse item) {
    }

    public void render() {
        StandIn.paint(this);
    }
}
