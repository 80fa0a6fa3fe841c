/*
 * Parses referral data from a map of link parameters. Three known keys fill userId, extras and
 * deviceId. The extras string is then split into segments, and each segment's prefix chooses
 * whether it fills source, medium, campaign or term. When the clean flag is set, values also lose
 * a leading marker and one trailing character. A null map leaves every field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * 从参数表中解析来源信息
 */
public class ReferrerInfo {
    private String source;
    private String userId;
    private String deviceId;
    private String extras;
    private String medium;
    private String campaign;
    private String term;

    public ReferrerInfo(Map<String, String> linkParams, boolean clean) {
        if (linkParams == null) {

            return;
        }
        // Keys matching none of the three decoded names are ignored.
        Iterator<String> iterator = linkParams.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userId = linkParams.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extras = linkParams.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceId = linkParams.get(key);
            }
        }

        String extra = extras;
        // A null extras value yields no segments, so source, medium, campaign and term stay null.
        String[] split = extra == null ? new String[0] : extra.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));
        // Each segment is tested against the prefixes in order, and only the first match is used.
        // A later segment with the same prefix overwrites the earlier value.
        for (String s : split) {
            if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                source = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), clean);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                medium = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), clean);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                campaign = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), clean);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                term = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s), clean);
            }
        }
    }

    /**
     * Returns everything after the first prefix.length() characters. For example, a 4-character
     * prefix with the value "abcdXYZ" gives "XYZ".
     */
    private String stripPrefix(String prefix, String value) {
        java.lang.String string = value.substring(prefix.length(), value.length());
        return string;
    }

    /**
     * With clean false, the raw value is returned unchanged. Null and empty values are also
     * returned as they are.
     */
    private String cleanValue(String rawValue, boolean clean) {
        String value = rawValue;
        if (!clean) {

            return rawValue;
        }
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // replaceFirst treats its first argument as a regular expression and removes only its
            // first match.
            value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Drops exactly one character whenever the value ends with the marker.
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    public String getMedium() {
        return medium;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getExtras() {
        return extras;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getTerm() {
        return term;
    }

    @Override
    public String toString() {
        // Null fields are rendered as the text "null" by string concatenation. Source, medium and
        // term are not included.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + campaign + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId + StringDecoder.decode(
                new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(
                new byte[]{}, new byte[]{}) + extras + StringDecoder.decode(
                new byte[]{}, new byte[]{});
    }
}
