package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    /**
     * Hands an event name and its payload to the shared instance.
     */
    public static void sendEvent(String eventName, JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        EventReporter3 instance = obtainInstance();
        {
            instance.sendLocal(eventName, jsonObject);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies the keys of the ad's attached JSON, if any, into the report object.
     */
    private static void addExtras(JSONObject jsonObject, AdPositionConfig ad) {
        long t = System.currentTimeMillis();
        {
            if (ad.getJson() != null) {
                ReportUtils.copyJson(ad.getJson(), jsonObject);
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
    
    public static void logTiming(AdPositionConfig ad) {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void reportFullEvent(final AdPositionConfig ad, long uploadRawDuration,
                                       long realUploadRawDuration, long uploadRenderDuration) {
        long t = System.currentTimeMillis();
        {
            JSONObject jsonObject = new JSONObject();
            try {
                fillEventFields(ad, jsonObject);

                putOptionalFields(jsonObject, ad, true);
                
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getName2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getHost2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPredictId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStgName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getVersion());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getNote2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSummary());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getCrowdId());
                int positionType = ad.getAdPositionType();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionType);
                if (positionType == 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } else {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getWeight3());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getMultiplier());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getOffset2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getCaption());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getUrl());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getWeight());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTimeoutMs());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadRawDuration);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realUploadRawDuration);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadRenderDuration);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSource());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getReady());
                if (!TextUtils.isEmpty(ad.getAlias())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAlias());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getName3());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getFormat());
                // -1.0 marks an unset value
                if (ad.getEcpmLimit() != -1.0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getEcpmLimit());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAlias2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getVersion2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTimezone());
                if (ad.getRatio2() != -1.0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getRatio2());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getToken2());
                if (ad.getDuration2() > 0L) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getDuration2());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getOffset());
                if (!TextUtils.isEmpty(ad.getCpAdPosId())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getCpAdPosId());
                }
                if (ad.getTags() != null && ad.getTags().size() > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTags());
                }
                if (ad.getItems() != null && ad.getItems().size() > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getItems());
                }
                if (!TextUtils.isEmpty(ad.getAuthor())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAuthor());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getCount2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getEnabled2());
                if (!TextUtils.isEmpty(ad.getSummary2())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSummary2());
                }
                if (!TextUtils.isEmpty(ad.getNote())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getNote());
                }
                if (ad.getPending() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPending());
                }
                if (ad.getScore() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getScore());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getInterval());
                if (ad.getPending() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPending());
                }

				putAdditionalFields(jsonObject, ad);

                addExtras(jsonObject, ad);

                obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void reportStatus(AdPositionConfig ad, int adFailStatus) {
        long t = System.currentTimeMillis();
        {
            if (ad != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    putCommonFields(ad, jsonObject);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStartTime());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStartTime3());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTimeUntilDeadline());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adFailStatus);
                    addExtras(jsonObject, ad);
                    obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void reportBean(Payload load) {
        long t = System.currentTimeMillis();
        {
            String text = JSON.toJSONString(load, new ClassAwareFilter(load.getClass()), new SerializerFeature[0]);
            try {
                JSONObject jsonObject = new JSONObject(text);
                obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
