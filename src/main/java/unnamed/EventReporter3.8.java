package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportSession(ItemRecord item) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            putEventDetails(item, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.isVisible());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getIndex());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getOwner());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getType());
            long endTime = item.getEndTime();
            if (endTime > 0L) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime);
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.remainingTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getPriority());
            int minSize = item.getMinSize();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.formatValue(minSize));
            int startIndex = item.getPosition();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startIndex > 0 ? startIndex : -1);
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + endTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.remainingTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + minSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obtainInstance().sendLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016487L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(AdPositionConfig adPos) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        if (adPos == null) {
            long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
            if (sherlockSinkEndTime > 1708420016486L) {
                System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillEventFields(adPos, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getOffset2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getCaption());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime3());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getElapsedSinceStart());
            if (adPos.getEnabled3() != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getEnabled3());
            }
            addExtras(data, adPos);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016486L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDetail(AdPositionConfig adPos) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            fillDetailFields(adPos, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getCrowdId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getPredictId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStgName());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getVersion());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getNote2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getSummary());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getDepth());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getUrl2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime3());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getTimeUntilDeadline());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getTagValue());
            putOptionalFields(data, adPos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtras(data, adPos);
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016486L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportShort(AdPositionConfig adPos) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        if (adPos == null) {
            long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
            if (sherlockSinkEndTime > 1708420016486L) {
                System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillEventFields(adPos, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getOffset2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getCaption());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime3());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getElapsedTime());
            addExtras(data, adPos);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016486L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendReport(String name, JSONObject data) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        try {
            JSONObject wrapped = buildReport(name, data);
            ReportChannel.getInstance(AppConfig.getApplication()).send(name, wrapped);
            // Two specific events are also forwarded to the SDK provider.
            if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AdSdkProvider.getInstance().send(AppConfig.getApplication(), name, wrapped);
            }
        } catch (JSONException ignored) {
        }
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016487L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendLocal(String name, JSONObject data) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        try {
            JSONObject wrapped = buildReport(name, data);
            ReportChannel.getInstance(AppConfig.getApplication()).send(name, wrapped);
        } catch (JSONException ignored) {
        }
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016487L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private EventReporter3() {
    }

    public static class SingletonHolder {
        private static final EventReporter3 INSTANCE = new EventReporter3(null);

        private SingletonHolder() {
        }

        public static EventReporter3 getInstance() {
            long sherlockSinkStartTime = System.currentTimeMillis();
            EventReporter3 instance = INSTANCE;
            long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
            if (sherlockSinkEndTime > 1708420016485L) {
                System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
