package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    
    private static void putCommonFields(AdPositionConfig config, JSONObject json) {
        long startTime = System.currentTimeMillis();
        
        fillEventFields(config, json);
        
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getName2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getHost2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNickname());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCaption2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPredictId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getStgName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVersion());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNote2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSummary());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCrowdId());
            long timeoutMs = config.getTimeoutMs();
            if (timeoutMs != -1) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutMs);
            }
            if (!TextUtils.isEmpty(config.getHost3())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getHost3());
            }
            if (!TextUtils.isEmpty(config.getGroup())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getGroup());
            }
            if (!TextUtils.isEmpty(config.getDescription3())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDescription3());
            }
            if (!TextUtils.isEmpty(config.getShortName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getShortName());
            }
            if (!TextUtils.isEmpty(config.getSubject())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubject());
            }
            if (!TextUtils.isEmpty(config.getKey2())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getKey2());
            }
            if (!TextUtils.isEmpty(config.getVAdPosId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVAdPosId());
            }
            if (!TextUtils.isEmpty(config.getRegion3())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRegion3());
            }
            if (!TextUtils.isEmpty(config.getPlacementName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlacementName());
            }
            if (config.getPredictEcpm() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPredictEcpm());
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeight3());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getMultiplier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCount());
            
            String region2 = config.getRegion2(); 
            if (!TextUtils.isEmpty(region2)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), region2);
            }
            
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSignature());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getThumbnail());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeight());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPath());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isHidden());
            if (!TextUtils.isEmpty(config.getLabel())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLabel());
            }
            
            if (!TextUtils.isEmpty(config.getDescription2())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRetryCount2());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDescription2());
            }
            
            if (!TextUtils.isEmpty(config.getOwner())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOwner());
            }
            
            boolean isBidSwitchOn = AdConfigManager3.isSwitchOn();
            
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getActive());
            
            if (isBidSwitchOn) {
                Double bidFloor = AdConfigManager3.getBidFloor();
                if (bidFloor != null) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidFloor.doubleValue());
                }
            }
            
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getEnabled2());
            
            if (!TextUtils.isEmpty(config.getSummary2())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSummary2());
            } 
            
            if (!TextUtils.isEmpty(config.getNote())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNote());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        long endTime = System.currentTimeMillis();
        
        long cost = endTime - startTime;
        if (cost > 1708420016486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void reportEvent(AdPositionConfig config, boolean success, int errorCode) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708420016487L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    success ? StringDecoder.decode(new byte[]{}, new byte[]{}) 
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(errorCode));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getName2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getHost2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeight3());
            if (!TextUtils.isEmpty(config.getPath())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPath());
            } else if (!TextUtils.isEmpty(config.getKey())) {
                // 如果没有path字段, 则使用key字段
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getKey());
            } else {
            	json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // 添加additional参数
        addExtras(json, config);
        
        // 发送上报
        EventReporter3 instance = obtainInstance();
        instance.sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private static void putOptionalFields(JSONObject json, AdPositionConfig config, boolean addLimit) throws JSONException{
        long startTime = System.currentTimeMillis();
        
        if (!TextUtils.isEmpty(config.getDescription())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDescription());
        }
        
        if (config.getWeight2() >= 0.0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeight2());
        }
        
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDuration());
        
        if (!TextUtils.isEmpty(config.getSizeType())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSizeType());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getMaxSize());
        }
        
        if(!TextUtils.isEmpty(config.getAppId())){
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId());
        }
        if(!TextUtils.isEmpty(config.getSource3())){
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSource3());
        }
    
        if (addLimit) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLimit());
        }
        
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPort());
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
