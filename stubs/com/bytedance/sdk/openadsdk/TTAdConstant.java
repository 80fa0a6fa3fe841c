// Stand-in for the CSJ (Pangle / Chuanshanjia) ad SDK, which is not served: constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /** Interaction type of an ad that opens a landing page. */
    int INTERACTION_TYPE_LANDING_PAGE = 3;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
