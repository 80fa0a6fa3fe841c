// Stand-in for the Kuaishou (KS) ad SDK, which is not served: an ad request (the stand-in reads none of it).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public static class Builder {
        public Builder(long posId) {
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        /** The width the ad view is to fill, in pixels. */
        public Builder width(int width) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
