// Stand-in for the CSJ (Pangle / Chuanshanjia) ad SDK, which is not served: the dislike dialog of an express ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
