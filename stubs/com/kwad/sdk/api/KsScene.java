// Stand-in for the Kuaishou (KS) ad SDK, which is not served: an ad request (position, bid response of server-to-server bidding, count).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private final String bidResponse;
    private final int adNum;

    private KsScene(Builder b) {
        posId = b.posId;
        bidResponse = b.bidResponse;
        adNum = b.adNum;
    }

    public long getPosId() {
        return posId;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public int getAdNum() {
        return adNum;
    }

    public static class Builder {
        private final long posId;
        private String bidResponse;
        private int adNum = 1;
        private int width;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            rewardCallbackExtraData = data;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        /** The width the ad view is to fill, in pixels. */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
