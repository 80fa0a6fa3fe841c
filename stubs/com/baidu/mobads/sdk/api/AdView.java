// Stand-in for the Baidu Mobads ad SDK, which is not served: the old banner view (the code only names the type).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
