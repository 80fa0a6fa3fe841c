/*
 * Builds the app's page addresses and starts ARouter navigation from a table of string constants,
 * each produced by StringDecoder.decode. Most builders append a path constant, and sometimes
 * arguments, to the current base URL from HostConfig.getBaseUrl, then URL-encode that and put a
 * fixed prefix in front. Because the base URL is read on every call and never cached here, a host
 * change shows up in the next string built. A few methods skip the base URL and choose between
 * fixed values with HostConfig.isSecondary. The open* and navigate* methods hand their results to
 * RouteNavigator or ARouter rather than returning them.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RouteUrls {

    /**
     * Each constant is decoded once, during class initialisation, so every later call reuses the
     * same strings; public ones are also read by callers outside this class.
     */
    public static final String ROUTE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_RESERVED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_UPLOAD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_SPARE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Shared by buildItemUrl and buildListUrl, so a change here moves both of them.
     */
    private static final String PATH_ITEM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_QUERY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_TAB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SESSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used by both buildNoticeUrl and buildNoticeListUrl.
     */
    private static final String PATH_NOTICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ADDRESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only reached through buildPathSuffix, which buildSuffixUrl then encodes.
     */
    private static final String SUFFIX_ROUTE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_ENCODED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_PROFILE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_SEARCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_MEMBER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_PRICE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_LOGIN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_TOPIC = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_COMMENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_FEEDBACK = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_ORDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_CATEGORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ROUTE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_COUPON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_FLAGGED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_PHOTO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_BANNER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_INVITE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String PATH_TAG_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROUTE_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SHARE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Also the needle for containsDetailPath, so changing it changes both the URL that is built
     * and the URLs that are recognised.
     */
    public static final String PATH_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SETTINGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_NOTIFY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_HOME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_VERSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PATH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_CART = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // Picks one of two values depending on the current base url
    public static String resolveHostValue() {
        // The match is an exact, case-sensitive String.equals, so a base URL that differs only by
        // a trailing slash counts as a mismatch and yields the second value.
        return HostConfig.getBaseUrl(AppHolder.getInstance())
                .equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Puts both ints on the route as extras under two fixed keys, then calls navigation(). The
     * extras must be added before navigation(), because that call is what starts the route.
     */
    public static void navigateWithIds(int first, int second) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), first)
                .withInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), second).navigation();
    }

    /**
     * The flag is written as 1 or 0, not true or false. For example, value 7 with flag true
     * appends "7", a separator, then "1", and the whole base-plus-path string is encoded once.
     */
    public static String buildFlaggedUrl(int value, boolean flag) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_FLAGGED
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    public static String buildVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_VERSION);
    }

    /**
     * Uses the URLEncoder overload that takes a charset name, which declares
     * UnsupportedEncodingException. The other builders call the one-argument overload, which uses
     * the platform default charset.
     */
    public static String buildEncodedUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String encoded;
        try {
            encoded = URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_ENCODED,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // When this branch runs, string concatenation turns the null into the literal text
            // "null" after the prefix, and no exception reaches the caller.
            encoded = null;
        }
        return prefix + encoded;
    }

    public static String buildPhotoUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_PHOTO);
    }

    public static String buildFileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_FILE);
    }

    /**
     * The id is appended as decimal before encoding. URLEncoder leaves '-' unchanged, so an id of
     * -3 comes out as "-3".
     */
    public static String buildAddressUrl(int id) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_ADDRESS + StringDecoder.decode(new byte[]{},
                new byte[]{}) + id);
    }

    /**
     * Unlike the other builders, this adds no prefix and does no encoding, so key is inserted
     * exactly as given.
     */
    public static String buildKeyUrl(String key) {
        return HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_KEY + key;
    }

    public static String buildBannerUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_BANNER);
    }

    public static String buildPageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_PAGE);
    }

    public static String buildTopicUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_TOPIC);
    }

    public static String buildMemberUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_MEMBER);
    }

    /**
     * The parameters arrive as (cid, userId), but userId is written first and cid last inside the
     * encoded part.
     */
    public static String buildMessageUrl(String cid, String userId) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_MESSAGE + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + cid);
    }

    public static String buildRouteUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_ROUTE);
    }

    /**
     * Produces the prefixed, encoded form of the raw string that buildPathSuffix returns.
     */
    public static String buildSuffixUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(buildPathSuffix());
    }

    /**
     * StringBuffer.append(boolean) writes resetFlag as "true" or "false", unlike buildFlaggedUrl's
     * 1 or 0. Key, first and second are placed in that order, each after its own separator.
     */
    public static String buildIndexedSearchUrl(String key, int first, int second, boolean resetFlag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(HostConfig.getBaseUrl(AppHolder.getInstance())).append(PATH_SEARCH)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(first)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(second)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(resetFlag).toString())).toString();
    }

    public static String buildLoginUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_LOGIN);
    }

    public static String buildSettingsUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_SETTINGS);
    }

    /**
     * Uses Uri.encode instead of URLEncoder, so a space becomes %20 rather than '+'. The format
     * template decides where the base URL, path, cartId, itemId and boxed timestamp go. Arguments
     * beyond the template's specifiers are ignored by String.format, and a missing one throws
     * MissingFormatArgumentException.
     */
    public static String buildCartUrl(String cartId, String itemId, long timestamp) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + Uri.encode(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), HostConfig.getBaseUrl(AppHolder.getInstance()),
                PATH_CART, cartId, itemId, Long.valueOf(timestamp)));
    }

    /**
     * Does not read the base URL: it picks one of two fixed strings from HostConfig.isSecondary,
     * encodes it, and puts the same prefix before either one.
     */
    public static String buildCompareUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (HostConfig.isSecondary()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static String buildUserUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_USER);
    }

    public static String buildItemUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_ITEM);
    }

    /**
     * Passes the raw, unencoded address with a null second argument. openAboutPage and
     * openSettingsPage follow the same pattern with different paths.
     */
    public static void openHelpPage() {
        RouteNavigator.navigateWithExtra(HostConfig.getBaseUrl(AppHolder.getInstance()) + StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
    }

    /**
     * Passing null makes buildShareUrl take its empty-keys branch, so no separator or keys are
     * added.
     */
    public static String buildDefaultShareUrl() {
        return buildShareUrl(null);
    }

    /**
     * AppConstants.CLIENT_TYPE is joined directly after PATH_PROFILE with no separator, and the
     * result is encoded along with the base URL.
     */
    public static String buildProfileUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_PROFILE + AppConstants.CLIENT_TYPE);
    }

    /**
     * Shares PATH_USER with buildUserUrl and adds a separator and userId inside the encoded part.
     */
    public static String buildUserDetailUrl(String userId) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_USER + StringDecoder.decode(new byte[]{}, new byte[]{})
                + userId);
    }

    /**
     * Ignores the base URL: CLIENT_TYPE sits between two fixed pieces, and that string alone is
     * encoded after the prefix.
     */
    public static String buildHostUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}) + AppConstants.CLIENT_TYPE
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildDetailUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_DETAIL);
    }

    /**
     * sourceCode follows PATH_INVITE with no separator, so 12 becomes the path text followed by
     * "12".
     */
    public static String buildInviteUrl(int sourceCode) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_INVITE + sourceCode);
    }

    public static String buildOrderUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_ORDER);
    }

    /**
     * Returns the raw, unencoded string; buildSuffixUrl is its encoded counterpart.
     */
    public static String buildPathSuffix() {
        return HostConfig.getBaseUrl(AppHolder.getInstance()) + SUFFIX_ROUTE;
    }

    /**
     * Builds the result in three pieces: P + enc(R) + T + enc(P + R). P is homePath, R is the raw
     * base-plus-path, and T is the second decoded constant. In the tail, P is itself encoded, so
     * its reserved characters are escaped there but not at the front. For example, ':' stays
     * literal in the leading P but becomes %3A inside the tail.
     */
    public static String buildHomeUrl() {
        String homePath = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String rawHome = HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_HOME;
        String encodedHome = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(homePath + rawHome);
        // The same R appears twice: once encoded alone right after P, and once inside the encoded
        // P + R tail.
        return homePath + URLEncoder.encode(rawHome) + encodedHome;
    }

    public static String buildCommentUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_COMMENT);
    }

    /**
     * A plain substring test with no parsing, so PATH_DETAIL matches anywhere in content. A null
     * content throws NullPointerException.
     */
    public static boolean containsDetailPath(String content) {
        return content.contains(PATH_DETAIL);
    }

    public static String buildCouponUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_COUPON);
    }

    /**
     * The tag is encoded once together with the base URL. For example, "a&b" becomes "a%26b", so
     * the '&' cannot split the query.
     */
    public static String buildTagUrl(String tag) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_TAG + tag);
    }

    /**
     * Sets three boolean extras, true, false and true, plus target as a string extra, all before
     * navigation() starts the route.
     */
    public static void navigateWithFlags(String target) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), target)
                .navigation();
    }

    public static void openAboutPage() {
        RouteNavigator.navigateWithExtra(HostConfig.getBaseUrl(AppHolder.getInstance()) + StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
    }

    /**
     * Uses the same three-part layout as buildHomeUrl, with the id appended after a separator
     * inside R. buildNoticeListUrl is built the same way from the same constants.
     */
    public static String buildNoticeUrl(int id) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_NOTICE + StringDecoder.decode(new byte[]{},
                new byte[]{}) + id;
        String encoded = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + encoded;
    }

    public static void openSettingsPage() {
        RouteNavigator.navigateWithExtra(HostConfig.getBaseUrl(AppHolder.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * The double is written with Double.toString, so 12.5 gives "12.5", 10 gives "10.0", and
     * 10,000,000 gives "1.0E7". That is the text that then gets encoded.
     */
    public static String buildPriceUrl(double price) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_PRICE + price);
    }

    public static String buildCategoryUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_CATEGORY);
    }

    public static String buildFeedbackUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_FEEDBACK);
    }

    /**
     * Writes the built URL to the log at error level, then returns the same concatenation.
     */
    public static String logUploadUrl() {
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_UPLOAD;
        // The encoding is computed here and again in the return statement. Both use the same
        // inputs, so the logged text and the returned text match.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + host + URLEncoder.encode(path));
        return host + URLEncoder.encode(path);
    }

    public static String buildSearchPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_QUERY);
    }

    /**
     * Uses PATH_FEEDBACK like buildFeedbackUrl, then adds a separator and key inside the encoded
     * part.
     */
    public static String buildFeedbackUrlWith(String key) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_FEEDBACK
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + key);
    }

    /**
     * Shares PATH_SEARCH and the separator layout with buildIndexedSearchUrl, but the middle
     * values are doubles. Double.toString writes 0.0001 as "1.0E-4", and that text is what gets
     * encoded.
     */
    public static String buildSearchUrl(String key, double r, double lon, boolean resetFlag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(HostConfig.getBaseUrl(AppHolder.getInstance())).append(PATH_SEARCH)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(r)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(lon)
                        .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(resetFlag).toString())).toString();
    }

    public static String buildNoticeListUrl(int id) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_NOTICE + StringDecoder.decode(new byte[]{},
                new byte[]{}) + id;
        String encoded = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + encoded;
    }

    /**
     * An empty or null keys value, checked with TextUtils.isEmpty, leaves off both the separator
     * and the keys.
     */
    public static String buildShareUrl(String keys) {
        // raw is already encoded at this point, so the tail built below encodes it a second time.
        // For example, '/' becomes %2F here and %252F inside the tail.
        String raw = TextUtils.isEmpty(keys) ? URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_SHARE)
                : URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_SHARE + StringDecoder.decode(new byte[]{},
                new byte[]{}) + keys);
        String formatted = String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), raw);
        String encoded = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(formatted);
        // The formatted string appears first as is, then again in encoded form after the second
        // decoded constant.
        return formatted + encoded;
    }

    /**
     * key is inserted right after the prefix without encoding, followed by two fixed pieces. Only
     * the base URL, PATH_SESSION and addressId pass through URLEncoder.
     */
    public static String buildSessionUrl(String key, int addressId) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(key)
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .append(URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_SESSION + addressId)).toString();
    }

    /**
     * Chooses between two fixed values from HostConfig.isSecondary alone, and does not read the
     * base URL.
     */
    public static String resolveModeValue() {
        if (HostConfig.isSecondary()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildTabUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_TAB);
    }

    /**
     * p is joined directly after PATH_TAG_RESULT with no separator before encoding.
     */
    public static String buildTagUrlFor(String p) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_TAG_RESULT + p);
    }

    /**
     * Uses PATH_ITEM like buildItemUrl, each with its own leading decoded prefix.
     */
    public static String buildListUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_ITEM);
    }

    /**
     * Uses the same three-part P + enc(R) + T + enc(P + R) layout as buildHomeUrl, with
     * PATH_NOTIFY as the path and no arguments.
     */
    public static String buildNotifyUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String raw = HostConfig.getBaseUrl(AppHolder.getInstance()) + PATH_NOTIFY;
        String encoded = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + encoded;
    }

    /**
     * The path is decoded inline here instead of coming from a field, so it is decoded again on
     * every call.
     */
    public static String buildLogoutUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(HostConfig.getBaseUrl(AppHolder.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
