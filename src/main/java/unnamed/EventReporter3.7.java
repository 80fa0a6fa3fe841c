package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static void reportEventWithSession(AdPositionConfig config, AdRecord record) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            putCommonFields(config, jSONObject);
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), record.getId());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), record.getKey());
            jSONObject.put(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdId());
            jSONObject.put(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdUnitId());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getEventTag());
            addExtras(jSONObject, config);
            instance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEventWithCode(AdPositionConfig config, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            LogUtil.warn(StringCodec.decode(new byte[]{},
                    new byte[]{}),
                    StringCodec.decode(new byte[]{},
                    new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        LogUtil.debugAll(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}) + config.getDescription()
                + StringCodec.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = new JSONObject();
        try {
            putCommonFields(config, jSONObject);
            jSONObject.put(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdId());
            jSONObject.put(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdUnitId());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getRequestTag());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), String.valueOf(i));
            addExtras(jSONObject, config);
            instance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportPlainEvent(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        putCommonFields(config, jSONObject);
        addExtras(jSONObject, config);
        instance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putOptionalFields(JSONObject jSONObject, AdPositionConfig config) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(config.getExtraInfo())) {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getExtraInfo());
        }
        if (config.getExtraList() != null && config.getExtraList().size() > 0) {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getExtraList());
        }
        if (config.getExtraStringList() != null && config.getExtraStringList().size() > 0) {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getExtraStringList());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016486L) {
            System.out.println(currentTimeMillis2
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportCodeAndMessage(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), i);
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), str);
            sendEvent(StringCodec.decode(new byte[]{},
                    new byte[]{}), jSONObject);
        } catch (JSONException unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016487L) {
            System.out.println(currentTimeMillis2
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putEventDetails(ItemRecord item, JSONObject jSONObject) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getSourceName());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getSlotName());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getKind());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getUnitId());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getShowId());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getValue());
        // Without a mediated source, the primary source and unit are reported instead
        if (TextUtils.isEmpty(item.getMediatedSourceName())) {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), item.getSourceName());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), item.getUnitId());
        } else {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), item.getMediatedSourceName());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), item.getMediatedUnitId());
        }
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getAction());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getActionTarget());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getActionType());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getActionSubType());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getRecordId());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getRecordKey());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016487L) {
            System.out.println(currentTimeMillis2
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSimpleEvent(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        putCommonFields(config, jSONObject);
        addExtras(jSONObject, config);
        instance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStringPair(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), str);
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance().sendDirectReport(StringCodec.decode(new byte[]{},
                new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016487L) {
            System.out.println(currentTimeMillis2
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBasicEvent(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        putCommonFields(config, jSONObject);
        addExtras(jSONObject, config);
        instance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

}
