/*
 * Parses the given string as a JSON object. It returns true only when a decoded key holds a
 * non-empty value equal to a decoded expected string. Invalid JSON is caught and its stack trace
 * printed; that case, a missing key and any other value all return false. Each path prints its
 * time only past a fixed bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResultValidator extends AbstractChainHandler {
    @Override
    public boolean checkLocal(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // optString yields an empty string for a missing key, so the isEmpty check turns an
            // absent field into a false result.
            String optString = new JSONObject(str).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Elapsed-time report, only printed past the fixed threshold
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed <= 1708420016522L) {
                    return true;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(elapsed);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016522L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(elapsed);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb2.toString());
            return false;
        }
        return false;
    }
}
