/*
 * Sends three ad analytics events through EventReporter3, each with a JSON body that describe
 * builds from the ad component's info and an optional scene. The single instance is reached
 * through Companion.getInstance(), and the constructor is private. The three report methods differ
 * only in event name and in whether a scene is passed.
 */
package com.syvetor.basis.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdComponent;
import unnamed.EventReporter3;
import unnamed.HistoryItem;

/**
 * Statistics of the ads shown on the Mustang channel: show, exposure and the scene (page) an ad was shown on,
 * sent as analytics events through EventReporter3 with what the ad component tells about the shown ad.
 */
public final class SensorsMustangAD {
    /**
     * Companion is created before INSTANCE, but getInstance reads INSTANCE only when called, after
     * static initialization has finished.
     */
    public static final Companion Companion = new Companion();
    private static final SensorsMustangAD INSTANCE = new SensorsMustangAD();

    static final String EVENT_SHOW = "mustang_ad_show";
    static final String EVENT_EXPOSURE = "mustang_ad_exposure";
    static final String EVENT_SCENE_SHOW = "mustang_ad_scene_show";

    private SensorsMustangAD() {
    }

    public static final class Companion {
        private Companion() {
        }

        public SensorsMustangAD getInstance() {
            return INSTANCE;
        }
    }

    public void reportShow(AdComponent ad) {
        EventReporter3.sendEvent(EVENT_SHOW, describe(ad, null));
    }

    public void reportExposure(AdComponent ad) {
        EventReporter3.sendEvent(EVENT_EXPOSURE, describe(ad, null));
    }

    public void reportSceneShow(AdComponent ad, String scene) {
        EventReporter3.sendEvent(EVENT_SCENE_SHOW, describe(ad, scene));
    }

    /**
     * The body gets ad_id, ad_source and ecpm from the HistoryItem only when both the ad and its
     * info are non-null, plus scene when one is given; a null ad with a null scene gives {}.
     */
    static JSONObject describe(AdComponent ad, String scene) {
        JSONObject json = new JSONObject();
        try {
            HistoryItem info = ad != null ? ad.getAdInfo() : null;
            if (info != null) {
                json.put("ad_id", info.getAdId());
                json.put("ad_source", info.getSource());
                json.put("ecpm", info.getAmount());
            }
            if (scene != null) {
                json.put("scene", scene);
            }
        } catch (JSONException ignored) {
            // the event goes with what could be put in
        }
        return json;
    }
}
