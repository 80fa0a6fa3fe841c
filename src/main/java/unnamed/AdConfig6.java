/*
 * Builds an ad description from a string map. Three entries are copied into title, packedExtras
 * and adType by matching keys. packedExtras is then split on a separator, and each piece whose
 * start matches one of four prefixes fills the click, download, image or icon URL after the prefix
 * is cut off and the flag-driven trimming is applied. Every field is set only in the constructor,
 * and the getters return the fields unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AdConfig6 {
    private String downloadUrl;
    private String title;
    private String clickUrl;
    private String imageUrl;
    private String iconUrl;

    /**
     * Raw separator-delimited string as received. It stays available through getPackedExtras and
     * toString after its pieces have filled the URL fields.
     */
    private String packedExtras;
    private String adType;

    public AdConfig6(Map<String, String> map, boolean isOppoSource) {
        // A null map returns before parsing, so every field, the URLs included, stays null.
        if (map == null) {
            return;
        }
        // Keys that match none of the three decoded names are ignored. Map keys are unique, so
        // each field is set at most once.
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                title = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                packedExtras = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adType = map.get(key);
            }
        }
        // Each packed entry starts with a prefix that tells which field it fills.
        String[] parts = packedExtras == null ? new String[0] : packedExtras.split(StringDecoder.decode(new byte[]{0x0b}, new byte[]{}));
        // Prefixes are tested in order and the first match wins. A later piece with the same
        // prefix overwrites the earlier value, and pieces matching no prefix are skipped.
        for (String item : parts) {
            if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                clickUrl = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), isOppoSource);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                downloadUrl = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), isOppoSource);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                imageUrl = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), isOppoSource);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                iconUrl = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), isOppoSource);
            }
        }
    }

    /**
     * Drops the first str.length() characters of source without checking that they equal str, so
     * it relies on the caller's startsWith test. For example, a five-character prefix on a
     * twelve-character item leaves the last seven characters.
     */
    private String stripPrefix(String str, String source) {
        long millis = System.currentTimeMillis();
        String result = source.substring(str.length(), source.length());
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Trims only when the flag is set and value is non-empty. A leading marker is removed with
     * replaceFirst, which treats the marker as a regular expression. A trailing marker is removed
     * by dropping exactly one final character. Otherwise, and for null input, value returns
     * unchanged.
     */
    private String normalizeValue(String value, boolean isOppoSource) {
        long millis = System.currentTimeMillis();
        if (isOppoSource && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.substring(0, value.length() - 1);
            }
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getClickUrl() {
        long millis = System.currentTimeMillis();
        String result = clickUrl;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long millis = System.currentTimeMillis();
        String result = title;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getDownloadUrl() {
        long millis = System.currentTimeMillis();
        String result = downloadUrl;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdType() {
        long millis = System.currentTimeMillis();
        String result = adType;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the raw packed string, not the URLs parsed from it.
     */
    public String getPackedExtras() {
        long millis = System.currentTimeMillis();
        String result = packedExtras;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getImageUrl() {
        long millis = System.currentTimeMillis();
        String result = imageUrl;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getIconUrl() {
        long millis = System.currentTimeMillis();
        String result = iconUrl;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        // Includes the image URL, title, ad type and packed string but not the click, download or
        // icon URLs. Null fields print as the text null.
        long millis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + title +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + packedExtras + StringDecoder.decode(new byte[]{}, new byte[]{});
        millis = System.currentTimeMillis() - millis;
        if (millis > 1708420017011L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
