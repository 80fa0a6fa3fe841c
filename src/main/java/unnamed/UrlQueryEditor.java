/*
 * Merges a map of query parameters into a URL string. addQueryParams checks each key against the
 * parsed input, rewrites keys that already carry a non-empty value in place through
 * replaceQueryParam's regex substitution on the raw string, and appends the rest in one
 * Uri.Builder pass. Each replacement works on the string left by the previous one, and neither
 * static method keeps state.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlQueryEditor {

    public static String addQueryParams(
            String url,
            Map<String, String> keysToAdd
    ) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);

        // A HashMap, so appended parameters come out in no fixed order.
        Map<String, String> keysToAppend = new HashMap<>();

        for (Map.Entry<String, String> entry : keysToAdd.entrySet()) {
            String key = entry.getKey();
            // Presence is checked on uri, parsed once from the input, not on the string as
            // rewritten so far.
            String existingParameterValue = uri.getQueryParameter(key);

            // An absent key and one present but empty both count as missing: with a= in the URL
            // and a mapped to x, a= stays and a=x is appended after it.
            if (TextUtils.isEmpty(existingParameterValue)) {
                keysToAppend.put(key, entry.getValue());
            } else {
                url = replaceQueryParam(
                        url,
                        key,
                        entry.getValue()
                );
            }
        }

        if (keysToAppend.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : keysToAppend.entrySet()) {
                builder.appendQueryParameter(
                        entry.getKey(),
                        entry.getValue()
                );
            }
            url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016534L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With an empty keysToAdd the input URL comes back unchanged.
        return url;
    }

    private static String replaceQueryParam(
            String input,
            String parameter,
            String newValue
    ) {
        long startTime = System.currentTimeMillis();
        // A null or empty URL or parameter name skips the substitution and returns input as given.
        if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(parameter)) {
            // The parameter name and value are literal text, not regex syntax
            input = input.replaceAll(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(parameter) + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Matcher.quoteReplacement(parameter) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(String.valueOf(newValue))
            );
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016534L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return input;
    }
}
