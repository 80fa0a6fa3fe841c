/*
 * Builds small analytics events and sends them through AppBootstrap.reportEventWithData, with
 * every key, event name and label text produced by StringDecoder. reportFlag and reportLong each
 * put a label and one value into a fresh JSONObject and send it. reportStatus logs its inputs
 * through LogUtil and then calls reportFlag, and reportCombined calls reportLong. A JSONException
 * while filling the object is printed and the event is still sent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {

    /**
     * 按类型是否为1返回两个标签之一
     */
    public static String selectLabel(int platform) {
        // Only exactly 1 selects the first decoded label; 0, 2 and negative values all select the
        // second.
        long currentTimeMillis = System.currentTimeMillis();
        String s = platform == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016621L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static void reportFlag(String label, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new object per call, so events never share state between calls.
        JSONObject extJson = new JSONObject();
        try {
            extJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            extJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), extJson);
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016621L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStatus(boolean flag, int codeIdCount, long timeoutMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        // flag, codeIdCount and timeoutMillis are joined between decoded separators for the log;
        // only flag goes on to the event.
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                codeIdCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis);
        // Delegates to reportFlag, so the event shape matches a direct reportFlag call with this
        // decoded label.
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016621L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLong(String label, long msTime) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extJson = new JSONObject();
        try {
            extJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            // The value is put as a long, so it is serialized as a JSON number rather than a
            // string.
            extJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), extJson);
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016621L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportCombined(boolean successStatus, long timeMillis, int platformType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends timeMillis through reportLong under a fixed decoded label, producing the same
        // event shape as reportLong.
        reportLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timeMillis);
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1708420016621L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
