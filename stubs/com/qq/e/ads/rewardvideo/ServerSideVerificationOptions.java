// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: user id and custom data for the reward callback to the app server (the stand-in reads neither).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
