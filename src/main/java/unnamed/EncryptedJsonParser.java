/*
 * Decrypts each value of a flat JSON object whose values are encrypted strings, passing each one
 * to ConvertR.decryptByPrivate with a key decoded once when the class loads. decryptToMap maps
 * every top-level key to four fields read from that key's decrypted inner JSON through
 * parseFields. decryptAndStore works only in debug mode: it replaces each value with its decrypted
 * JSON object and logs the whole result. Both methods walk the keys of the root object and send
 * every non-empty value through decrypt.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用私钥解密 JSON 字符串中各条目的加密值：
 * - decryptToMap: 将每个条目解密并解析为字段列表的映射
 * - decryptAndStore: 在调试模式下将解密后的 JSON 记录到日志
 */
public class EncryptedJsonParser {

	/**
	 * Decoded once at class initialisation and shared by every call to decrypt.
	 */
	private static final String decryptKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static String decrypt(String encrypted) {
		long startTime = System.currentTimeMillis();

		// The result from ConvertR is returned unchanged, so callers must handle whatever it
		// yields for bad input.
		String decrypted = ConvertR.decryptByPrivate(encrypted, decryptKey);

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1708420016411L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return decrypted;
	}

	/**
	 * The result has either zero or four entries. Input that is not a JSON object prints the
	 * exception and returns an empty list. Otherwise the four values are added in a fixed order,
	 * and any missing key becomes "" through the optString default.
	 */
	private static List<String> parseFields(String json) {
		long startTime = System.currentTimeMillis();

		List<String> stringList = new ArrayList<>();
		try {
			JSONObject jsonObj = new JSONObject(json);
			String key1 = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
			String key2 = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
			String key3 = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
			String key4 = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
			stringList.add(key1);
			stringList.add(key2);
			stringList.add(key3);
			stringList.add(key4);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1708420016411L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return stringList;
	}

	public static void decryptAndStore(String raw) {
		long startTime = System.currentTimeMillis();

		// Outside debug mode the method returns before parsing anything, so no decrypted content
		// is logged.
		if (!AppBootstrap.isDebug()) {

			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1708420016411L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		if (TextUtils.isEmpty(raw)) {
			LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1708420016411L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		JSONObject root;
		try {
			root = new JSONObject(raw);
			Iterator<String> it = root.keys();
			while (it.hasNext()) {
				String key = it.next();
				String encrypted = root.optString(key);
				// A missing or empty value is left as it is in root.
				if (TextUtils.isEmpty(encrypted)) {
					continue;
				}
				String decrypted = decrypt(encrypted);
				JSONObject decryptedJson = new JSONObject(decrypted);
				// The string is overwritten with the parsed object under the same key, so the
				// logged JSON shows nested objects.
				root.put(key, decryptedJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			root = new JSONObject();
		}
		String decryptedJson = root.toString();
		LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + decryptedJson);

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1708420016411L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * For example, {"a":"","b":cipher} gives {"a":[], "b":[f1,f2,f3,f4]}, where f1 to f4 come from
	 * the decrypted JSON for "b".
	 */
	public static Map<String, List<String>> decryptToMap(String raw) {
		long startTime = System.currentTimeMillis();

		Map<String, List<String>> resultMap = new HashMap<>();
		if (TextUtils.isEmpty(raw)) {

			long endTime = System.currentTimeMillis();
			long duration = endTime - startTime;
			if (duration > 1708420016411L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return resultMap;
		}
		try {
			JSONObject root = new JSONObject(raw);
			Iterator<String> itr = root.keys();
			while (itr.hasNext()) {
				String key = itr.next();
				String encrypted = root.optString(key);
				List<String> stringList1 = new ArrayList<>();
				// Keys with empty values still get an empty list, so the map's keys match root's
				// keys.
				if (TextUtils.isEmpty(encrypted)) {
					resultMap.put(key, stringList1);
				} else {
					String decrypted = decrypt(encrypted);
					if (!TextUtils.isEmpty(decrypted)) {
						stringList1.addAll(parseFields(decrypted));
					}
					resultMap.put(key, stringList1);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		long endTime = System.currentTimeMillis();
		long duration = endTime - startTime;
		if (duration > 1708420016411L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return resultMap;
	}
}
