/*
 * Turns JSON into config model objects. parseAppConfig takes a raw string and builds an
 * AppListConfig of three string lists. parseBaseConfig and parseExtendedConfig take a parsed
 * JSONObject and both go through fillBaseConfig for the shared AdState fields, so an AuthResponse
 * carries those fields too. Nested pieces go through parseToggleConfig (an object) and
 * parseStringList (arrays). When AppBootstrap reports debug, the finished object is serialized
 * with fastjson and logged. No state is kept between calls, and each call builds a new object.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses configuration objects from JSON.
 */
public class ConfigJsonParser {
    
    /**
     * Parses the three string lists of an {@link AppListConfig}; returns null for empty input.
     */
    public static AppListConfig parseAppConfig(String jsonStr) {

		long startTime = System.currentTimeMillis();

		// A null or empty string gives null rather than an empty config, so callers must check for
		// null here.
		if (TextUtils.isEmpty(jsonStr)) {

		    long elapsed = System.currentTimeMillis() - startTime;

		    // Elapsed-time report; the threshold is never reached in practice.
		    if (elapsed > 1708420016541L) {
		        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		    }
		    return null;
		}

		// The config is created before the try block. If the JSONObject constructor throws, none
		// of the three lists is assigned, yet the method still returns this non-null config.
		AppListConfig config = new AppListConfig();
		try {

		    JSONObject jsonObject = new JSONObject(jsonStr);

		    // optJSONArray gives null when the key is missing or is not an array. parseStringList
		    // turns that into an empty list, so after a successful parse each of the three lists
		    // is non-null.
		    config.keywords = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
		    config.domains = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
		    config.packages = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));

		} catch (JSONException e) {
		    e.printStackTrace();
		}

		// Serializing the whole object costs time, so it is done only when isDebug is true.
		if (AppBootstrap.isDebug()) {
		    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
		}

		long elapsed = System.currentTimeMillis() - startTime;

		if (elapsed > 1708420016541L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return config;
	    }
    
    /**
     * Returns null when the nested object is absent. Otherwise rewarded defaults to false and
     * timestamp to 0 when their keys are missing.
     */
    private static AdEventListener2 parseToggleConfig(JSONObject jsonObject) {

		long startTime = System.currentTimeMillis();

		if (jsonObject == null) {

		    long elapsed = System.currentTimeMillis() - startTime;

		    if (elapsed > 1708420016541L) {
		        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		    }
		    return null;
		}
		AdEventListener2 toggleAdUnified = new AdEventListener2();
		// optBoolean accepts a JSON boolean or the strings "true"/"false"; any other value falls
		// back to false.
		toggleAdUnified.rewarded = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		toggleAdUnified.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

		long elapsed = System.currentTimeMillis() - startTime;

		if (elapsed > 1708420016541L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toggleAdUnified;
	    }
    
    /**
     * Collects the non-empty strings of a JSON array; never returns null.
     */
    private static List<String> parseStringList(JSONArray jsonArray) {

		long startTime = System.currentTimeMillis();
		List<String> list = new ArrayList<>();
		// The null and length checks let a missing array yield an empty list instead of failing.
		if (jsonArray != null && jsonArray.length() > 0) {
		    for (int i = 0; i< jsonArray.length(); i++) {
		        // optString converts non-string elements to text, and the isEmpty check drops
		        // empty entries. For example, ["a", "", 5] yields ["a", "5"].
		        String str = jsonArray.optString(i);
		        if (!TextUtils.isEmpty(str)) {
		            list.add(str);
		        }
		    }
		}

		long elapsed = System.currentTimeMillis() - startTime;

		if (elapsed > 1708420016541L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return list;
	    }
    
    /**
     * This never returns null. For a null object, fillBaseConfig returns at once, so the AdState
     * keeps its constructor values.
     */
    public static AdState parseBaseConfig(JSONObject jsonObject) {

		long startTime = System.currentTimeMillis();
		AdState adState = new AdState();
		fillBaseConfig(adState, jsonObject);
		if (AppBootstrap.isDebug()) {
		    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adState));
		}

		long elapsed = System.currentTimeMillis() - startTime;

		if (elapsed > 1708420016541L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adState;
	    }
    
    /**
     * Unlike parseAppConfig, null input gives an empty AuthResponse rather than null.
     */
    public static AuthResponse parseExtendedConfig(JSONObject jsonObject) {

		long startTime = System.currentTimeMillis();
		AuthResponse authResponse = new AuthResponse();
		if (jsonObject != null) {
		    // The shared AdState fields are filled first, then the auth-specific keys are read
		    // from the same object.
		    fillBaseConfig(authResponse, jsonObject);
		    authResponse.authorized = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		    authResponse.authToken = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		    authResponse.userId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		    authResponse.nickname = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		    authResponse.avatarUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		    authResponse.vip = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		    authResponse.verified = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		     // The has() check means expireTime is only overwritten when the key is present.
		     // Without it, optLong would force 0 and replace any value AuthResponse already holds.
		     if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
		        authResponse.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
		    }
		    authResponse.needLogin = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		    authResponse.deviceToken = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		    authResponse.region = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		    // Built the same way as the other lists, so permissions is an empty list when the
		    // array is absent.
		    authResponse.permissions = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
		    authResponse.phone = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		    authResponse.email = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		if (AppBootstrap.isDebug()) {
		    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(authResponse));
		}

		long elapsed = System.currentTimeMillis() - startTime;

		if (elapsed > 1708420016541L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return authResponse;
	    }
    
    /**
     * Fills the shared fields of an {@link AdState}; does nothing for a null object.
     */
    private static void fillBaseConfig(AdState adState, JSONObject jsonObject) {

		long startTime = System.currentTimeMillis();
		if (jsonObject == null) {

		    long elapsed = System.currentTimeMillis() - startTime;

		    if (elapsed > 1708420016541L) {
		        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		    }
		    return;
		}
		adState.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// enabled defaults to true and maxRetries to 1, while the other fields default to false, 0
		// or empty. For example, an empty object {} gives enabled=true, maxRetries=1, errorCode=0.
		adState.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
		adState.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
		adState.maxRetries = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
		// callback becomes null when the nested object is missing, because optJSONObject then
		// returns null and parseToggleConfig passes that on.
		adState.callback = parseToggleConfig(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
		adState.cacheEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		adState.errorMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		adState.expired = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		// imageUrls drops empty strings and is an empty list when the array is absent.
		adState.imageUrls = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
		// startTime falls back to 0 when the key is missing or not numeric.
		adState.startTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

		long elapsed = System.currentTimeMillis() - startTime;

		if (elapsed > 1708420016541L) {
		    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	    }
}
