/*
 * Static helpers that gather device and app details into JSON and hand them to the EventTracker
 * singleton. They either merge into its properties (uploadJson, uploadDeviceInfo) or send a
 * one-off payload (uploadAppInfo). getManufacturer normalizes Build.MANUFACTURER, mergeJson and
 * copyJson move keys between JSONObjects with and without case-insensitive replacement, and two
 * pickValue helpers choose between two ints by a strategy code. No method keeps state, and each
 * one times itself and prints the elapsed milliseconds with a decoded suffix only past a fixed
 * constant.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报信息整合工具类
 */
public class ReportUtils {
    
    /**
     * 获取厂商信息。
     * 读取 android.os.Build.MANUFACTURER 并去除首尾空白，
     * 对部分厂商名称替换为统一的写法后返回。
     * 
     * @return String 厂商名称
     */
    public static String getManufacturer() {
        
long methodStartTime = System.currentTimeMillis();
String manufacturer = android.os.Build.MANUFACTURER;
// A null manufacturer becomes a decoded fallback string, so trim is never called on null.
if (manufacturer != null) {
manufacturer = manufacturer.trim();
} else {
manufacturer = StringDecoder.decode(new byte[]{},new byte[]{});
}
try {
            
// Trimming turns a whitespace-only name into an empty one, which is returned at once without
// mapping.
if (TextUtils.isEmpty(manufacturer)) {
                
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return manufacturer;
            }
            // The comparisons ignore case against three decoded names. The first match is replaced
            // by its decoded spelling, and any other name is returned trimmed but otherwise
            // unchanged.
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer)) {
                manufacturer = StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer)) {
                manufacturer = StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer)) {
                manufacturer = StringDecoder.decode(new byte[]{},new byte[]{});
            }
        } catch (Exception e) {
            
// On any exception the value as normalized so far is returned.
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return manufacturer;
        }
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return manufacturer;
    }
    
    /**
     * 将 JSON 对象合并到另一个 JSON 对象中。
     * 如果时间超过阈值则打印执行时间差。
     * 
     * @param json1 源 JSON 对象
     * @param json2 目标 JSON 对象
     */
    public static void mergeJson(JSONObject json1, JSONObject json2) {
        
long methodStartTime = System.currentTimeMillis();
    // Any exception, including a null argument, ends the merge partway, and keys already moved
    // stay in json2.
    try {
            // For each source key, the target is scanned for a key equal to it ignoring case, and
            // that key is removed before the source spelling is put. For example, json1 {"ID":1}
            // merged into json2 {"id":0,"x":2} leaves json2 holding x=2 and ID=1.
            Iterator<String> iterator = json1.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Iterator<String> iterator1 = json2.keys();
                while (iterator1.hasNext()) {
                    String key1 = iterator1.next();
                    // Empty source keys never match, so they are put without removing anything,
                    // and only the first case-insensitive match is removed.
                    if (!TextUtils.isEmpty(key) && (key.toLowerCase().equals(key1.toLowerCase()))) {
                        json2.remove(key1);
                        // The break stops the scan right after remove, so the iterator is not
                        // advanced over the changed object.
                        break;
                    }
                }
                json2.put(key, json1.get(key));
            }
        } catch (Exception ignored) {
            
        }
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}
   
    /**
     * 将 JSON 对象交给 EventTracker 的 mergeProperties 方法处理。
     * 
     * @param json 待处理的 JSON 对象
     */
    public static void uploadJson(JSONObject json) {
        
long methodStartTime = System.currentTimeMillis();
// The merge behaviour is entirely EventTracker's; nothing is filtered or copied here first.
EventTracker.getInstance().mergeProperties(json);
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    
    /**
     * 上传设备信息。
     * 构造包含签名、设备 ID、版本号、SDK 版本等信息的 JSON 对象，并进行上传。
     */
    public static void uploadDeviceInfo() {
        
long methodStartTime = System.currentTimeMillis();
JSONObject json = new JSONObject();
        try {
            // The sign key and the device ID are each stored under two decoded keys. A
            // JSONException stops further puts, but the partly filled object is still merged
            // below.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppBootstrap.getSignKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSignKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getCurrentDeviceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getCurrentDeviceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException j) {
            
j.printStackTrace();
}
        // This runs even after a put failure, so EventTracker may receive a partial object.
        EventTracker.getInstance().mergeProperties(json);
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}
    
    /**
     * 根据参数判断返回指定的值。
     * 当 strategy 为 0 或 2 时，返回 a，否则返回 b。
     * 
     * @param strategy    参数
     * @param a 返回值1
     * @param b 返回值2
     * @return 根据条件返回 a 或 b
     */
    public static int pickValueIfOther(int strategy, int a, int b) {
        
long methodStartTime = System.currentTimeMillis();
// Example: strategy 1 with a=5 and b=9 returns 9, while strategy 2 returns 5.
if (strategy != 0 && strategy != 2) {
    a = b;
}
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return a;
    }
    
    /**
     * Mirrors pickValueIfOther: returns b when strategy is 0 or 2 and a otherwise, so strategy 0
     * with a=5 and b=9 gives 9.
     */
    public static int pickValueIfZeroOrTwo(int strategy, int a, int b) {
        
long methodStartTime = System.currentTimeMillis();
if (strategy == 0 || strategy == 2) {
    a = b;
}
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return a;
    }
    
    /**
     * 上传 App 信息（名称、签名和设备 ID）。
     * 构造 JSON 对象，包含应用签名、设备 ID 和应用名称，然后调用 sendData 上传数据。
     */
    public static void uploadAppInfo() {
        
long methodStartTime = System.currentTimeMillis();
try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppBootstrap.getSignKey());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppBootstrap.getCurrentDeviceId());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils.getAppName());
            // sendData sits inside the try, so a failed put skips sending entirely, unlike
            // uploadDeviceInfo, which merges a partial object.
            EventTracker.getInstance().sendData(jsonObject);
        } catch (JSONException e) {
            
e.printStackTrace();
}
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}
    
    /**
     * 将源 JSON 对象的属性复制到目标 JSON 对象中。
     * 如果源对象为 null，则直接返回。
     * 
     * @param json1 源 JSON 对象
     * @param json2 目标 JSON 对象
     */
    public static void copyJson(JSONObject json1, JSONObject json2) {
        
long methodStartTime = System.currentTimeMillis();
// Only a null source is checked up front. A null json2 with a non-empty source fails at the first
// put, and the empty catch swallows that.
if (json1 == null) {
    long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return;
}
try {
            // This is a plain overwrite with no case folding, unlike mergeJson. Copying json1
            // {"ID":1} into json2 {"id":0} leaves both keys in json2.
            Iterator<String> iterable = json1.keys();
            while (iterable.hasNext()) {
                String key = iterable.next();
                json2.put(key, json1.get(key));
            }
        } catch (Exception e) {
            
}
long methodEndTime = System.currentTimeMillis();
if (methodEndTime - methodStartTime > 1708420016623L) {
    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}
}
