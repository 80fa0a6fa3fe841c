/*
 * Carries a parsed server answer: a list of per-platform rules, each holding ad ids, position
 * types, an eCPM threshold and a bidding flag, all reached through plain getters and setters.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/** Server answer listing the ad platforms whose cached ads are to be reloaded (risk platforms), parsed with fastjson. */
public class AbnormalParamResp {
    /**
     * No default: null when the answer had no list, unlike the inner lists, which start empty.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    /** One risk platform: which ad ids and position types (-99 = all) above which eCPM, and whether bidding ads count. */
    public static class AbnormalParam {
        /**
         * These defaults keep every getter non-null for a rule parsed without the field, unless a
         * setter is later given null.
         */
        private String platform = "";
        private List<String> adIds = new ArrayList<>();
        private List<Integer> adPosTypes = new ArrayList<>();
        /**
         * 0.0 when the field was absent; includeBid likewise starts false.
         */
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
