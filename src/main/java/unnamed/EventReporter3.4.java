package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static Map<Integer, String> cachedValues = new HashMap<>();

    public static void uploadBasicInfo(AdPositionConfig object) {
        long beginTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(object, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getOffset2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getCaption());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime3());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getElapsedMillis());
            if (object.getEnabled() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getEnabled());
            }
            addExtras(params, object);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A cached entry matches when it is empty, equal to the value, or lists the value among its separated parts.
    private static boolean isValueCached(int itemId, String value) {
        long beginTime = System.currentTimeMillis();
        if (!cachedValues.containsKey(itemId)) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String valueInMap = cachedValues.get(itemId);
        if (TextUtils.isEmpty(valueInMap)) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (valueInMap != null) {
            if (valueInMap.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String[] candidates = valueInMap.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String candidate : candidates) {
                    if (candidate.equals(value)) {
                        long endTime = System.currentTimeMillis();
                        long delta = endTime-beginTime;
                        if (delta > 1708420016486L) {
                            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } else {
                boolean equal = valueInMap.equals(value);
                long endTime = System.currentTimeMillis();
                long delta = endTime-beginTime;
                if (delta > 1708420016486L) {
                    System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return equal;
            }
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static void uploadExtendedInfo(AdPositionConfig object) {
        long beginTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(object, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getOffset2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getCaption());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime3());
            if (object.getTag() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getTag());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getElapsed());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getFinished());
            if (object.getEnabled3() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getEnabled3());
            }
            addExtras(params, object);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSummary(ItemRecord stats) {
        long beginTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getMessage());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getUrl());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getHost());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obtainInstance().sendLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStrings(String summary, String version, String internalPackage, String accountPackage) {
        long beginTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), internalPackage);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountPackage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obtainInstance().sendLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016487L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDetailed(AdPositionConfig object, String error, int eventId, String errorMessage) {
        long beginTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(object, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            if (!TextUtils.isEmpty(errorMessage)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
            }
            if (!TextUtils.isEmpty(error)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
            }
            if (!TextUtils.isEmpty(object.getSubtitle())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getSubtitle());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getHeadline());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getRetryCount());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime3());
            if (object.getTag() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getTag());
            }
            if (object.getThreshold() != -1.0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getThreshold());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getLevel());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getTotalCount());
            addExtras(params, object);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class SingletonHolder {
        private static final EventReporter3 INSTANCE = new EventReporter3(null);

        private SingletonHolder() {}

        public static EventReporter3 getInstance() {
            long beginTime = System.currentTimeMillis();
            EventReporter3 instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016485L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
