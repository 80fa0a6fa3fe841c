package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Lazily created singleton instance
    public static class SingletonHolder {
        private static final EventReporter INSTANCE = new EventReporter();

        private SingletonHolder() {}

        public static EventReporter getInstance() {
            long startTime = System.currentTimeMillis();
            EventReporter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016485L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public static void reportInfo(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPositionName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager3.getInstance().getChannelId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getInstance().getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendPositionExtras(jsonObject, adPositionConfig);
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Collects device, app and screen properties into an unmodifiable map
    private Map<String, Object> getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String release = android.os.Build.VERSION.RELEASE;
        hashMap.put(releaseKey, release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.getManufacturer());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.getManufacturer());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.BRAND);
        String model = android.os.Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            PackageInfo packageInfo = AppBootstrap.getContext().getPackageManager().getPackageInfo(AppBootstrap.getContext().getPackageName(), 0);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(packageInfo.versionCode));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
        }
        DisplayMetrics displayMetrics = AppBootstrap.getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AppBootstrap.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }
            hashMap.put(StringDecoder.decode(new byte[]{9, 66, 91, 64, 83, 87, 90, 106, 68, 89, 82, 89, 89}, new byte[]{}), ReportUtils.pickValueIfOther(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(new byte[]{9, 66, 91, 64, 83, 87, 90, 106, 91, 85, 95, 74, 89, 76}, new byte[]{}), ReportUtils.pickValueIfZeroOrTwo(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(new byte[]{85, 92, 103, 65, 85, 64, 81, 80, 93, 111, 65, 68, 85, 76, 90}, new byte[]{}), ReportUtils.pickValueIfOther(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(new byte[]{85, 92, 103, 65, 85, 64, 81, 80, 93, 111, 94, 72, 88, 95, 90, 66}, new byte[]{}), ReportUtils.pickValueIfZeroOrTwo(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(widthPixels));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(heightPixels));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(widthPixels));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(heightPixels));
        }
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getNetworkType());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(30014));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map unmodifiableMap = Collections.unmodifiableMap(hashMap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    private static EventReporter obtainInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void reportRequest(ItemRecord itemRecord) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            int code = itemRecord.getCode();
            boolean isSecondLevel = itemRecord.getDepth() == 2;
            appendRecordFields(itemRecord, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getElapsed());
            if (!isSecondLevel) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.isActive());
            }
            // Details are only added for top-level records with code 2 or 4
            Object includeDetails = (isSecondLevel || !(code == 2 || code == 4)) ? null : 1;
            if (includeDetails != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.formatValue(itemRecord.getLevel()));
                if (!TextUtils.isEmpty(itemRecord.getPrefix())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getPrefix());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getWeight());
                if (!TextUtils.isEmpty(itemRecord.getAlias())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getAlias());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getCount());
            }
            if (!TextUtils.isEmpty(itemRecord.getTag())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getTag());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obtainInstance().sendLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getIdentifier() {
        long startTime = System.currentTimeMillis();
        String identifier = DeviceIdGenerator.getDeviceId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identifier;
    }
}
