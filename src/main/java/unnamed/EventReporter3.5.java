package unnamed;

import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportEvent(AdPositionConfig config, int all,  String adPlat) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016486L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!config.isEnabled()) {
            if (AppBootstrap.isDebugEnabled()) {
                try {
                    JSONObject eventReport = new JSONObject();
                    putCommonFields(config, eventReport);
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), all);
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlat);
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrimaryValue());
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondaryValue());
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTertiaryValue());
                    if(config.getFirstCode() > 0){
                        eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFirstCode());
                    }
                    if(config.getSecondCode() > 0){
                        eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondCode());
                    }
                    JSONObject submitDataR111 = new JSONObject();
                    submitDataR111.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    submitDataR111.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventReport);
                    LogUtil.debugAll(logTag, JsonUtils.formatJson(submitDataR111.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016486L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if(config.getPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || config.getPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(config.getMode())){
                if(!isValueCached(all, adPlat)){
                    if (AppBootstrap.isDebugEnabled()) {
                        try {
                            JSONObject eventReport = new JSONObject();
                            putCommonFields(config, eventReport);
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), all);
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlat);
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrimaryValue());
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondaryValue());
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTertiaryValue());
                            if(config.getFirstCode() > 0){
                                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFirstCode());
                            }
                            if(config.getSecondCode() > 0){
                                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondCode());
                            }
                            JSONObject submitDataR111 = new JSONObject();
                            submitDataR111.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            submitDataR111.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventReport);
                            LogUtil.debugAll(logTag, JsonUtils.formatJson(submitDataR111.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708420016486L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                LogUtil.infoLog1(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        JSONObject eventReport = new JSONObject();
        try {

            putCommonFields(config, eventReport);
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), all);
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlat);
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrimaryValue());
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondaryValue());
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTertiaryValue());
            if(config.getFirstCode() > 0){
                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFirstCode());
            }
            if(config.getSecondCode() > 0){
                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondCode());
            }
            if(config.getExtraData() != null){
                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getExtraData());
            }

            if (!TextUtils.isEmpty(config.getMessage())) {
                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getMessage());
            }

            putOptionalFields(eventReport, config, false);
            addExtras(eventReport, config);

            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), eventReport);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016486L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEventAsync(AdPositionConfig config,  int cod, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.runOnBackground(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            reportEvent(config, cod, msg);
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1708420016487L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016486L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
