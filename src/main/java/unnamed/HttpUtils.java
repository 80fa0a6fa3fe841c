/*
 * Static helpers for HTTP work: reducing a URL to its scheme, host and optional port, collapsing
 * multi-valued response headers into single strings, and asking the platform ConnectivityManager
 * whether an active network is connected. The methods share no state.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求工具类
 */
public class HttpUtils {
    public static String extractOrigin(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL u = new URL(url);
            String protocol = u.getProtocol();
            String host = u.getHost();
            int port = u.getPort();
            String origin = protocol + "://" + host + (port != -1 ? (":" + port) : "");
            return origin;
        } catch (Exception e) {
            // 如果解析失败，返回原始URL
            return url;
        }
    }

    /**
     * 将 HTTP response headers（可能包含多值）展平为单值 Map。
     * <p>
     * 规则：同一个 key 对应多个 value 时，用 ';' 连接后放入结果 Map。
     */
    public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, String> map = new HashMap<>();
        List<String> value;
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            value = entry.getValue();
            //移除以前的数据
            stringBuilder.delete(0, stringBuilder.length());
            if (value != null && value.size() > 0) {
                for (String str : value) {
                    stringBuilder.append(str);
                    stringBuilder.append(";");
                }
            }
            // Drops the trailing separator, so ["a", "b"] becomes "a;b". A null or empty list
            // leaves the builder empty and stores "" for that key.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            // Keys are copied as they are, including a null key, which HashMap accepts.
            map.put(entry.getKey(), stringBuilder.toString());
        }
        return map;
    }

    /**
     * 检查当前网络是否可用。
     *
     * @param context Context，用于获取 ConnectivityManager（内部会使用 applicationContext）
     * @return true：当前存在已连接的活动网络；false：当前没有活动网络或活动网络未连接。
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and this method reports
        // that case as false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // 判断当前是否有活动可用的网络，也就是说网络应该是已连接上的状态
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // 网络可用
            return true;
        }
        return false;
    }
}
