/*
 * Reads two system property values once, when the class loads, and answers device and ROM
 * questions from them and from Build fields. The static block fills romNameValue and
 * romVersionValue through readSystemProperty, lowercased. On API levels below 26 it first tries a
 * properties file under the system root directory, and otherwise uses a getter found by
 * reflection. The public predicates compare these cached values, or lowercased Build.BRAND, MODEL
 * and MANUFACTURER and the exact Build.BOARD, against decoded keywords. isOldRomVersion and
 * isVersionBelowEight add a parsed version test to isSpecialDevice. hasFloatingPermission checks
 * an app-op or an application flag depending on API level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class DeviceRomChecker {
    private static final String romVersionTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeywordTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String[] boardNames = {};
    /**
     * True once largeScreenCached holds a computed value; only isLargeScreenCached sets either
     * field.
     */
    private static boolean resultCached = false;
    private static boolean largeScreenCached = false;
    private static final String romBrandTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romNameTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romPropertyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static String romVersionValue;
    private static String romNameValue;
    /**
     * Lowercased once at class load and shared by every brand check, so brand keywords match only
     * in their lowercase form.
     */
    private static final String buildBrandLower = Build.BRAND.toLowerCase();

    static {
        Properties prop = new Properties();
        // The file is read only below API 26; on newer levels prop stays empty and every lookup
        // goes to the reflected getter.
        boolean readFile = Build.VERSION.SDK_INT < 26;
        if (readFile) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                prop.load(is);
            } catch (Exception e) {
                ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));

            } finally {
                // Runs whether or not the load succeeded, including when the stream was never
                // opened.
                ValueUtils.closeQuietly(is);
            }
        }
        // If the class or method lookup fails, both values stay null, so hasRomName and the
        // name-equality checks return false.
        try {
            Class<?> propClass = Class.forName(StringDecoder.decode(new byte[]{76, 95, 92, 64, 89, 91, 80, 27, 92, 67, 24, 126, 72, 75, 70, 83, 95, 100, 71, 92, 64, 83, 95, 69, 81, 87, 69}, new byte[]{}));
            Method getProMethod = propClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            // The name is read before the version, and each lookup checks prop first.
            romNameValue = readSystemProperty(prop, getProMethod, StringDecoder.decode(new byte[]{95, 94, 22, 95, 95, 71, 93, 27, 70, 89, 24, 91, 84, 74, 65, 95, 93, 90, 27, 93, 81, 91, 72}, new byte[]{}));
            romVersionValue = readSystemProperty(prop, getProMethod, StringDecoder.decode(new byte[]{95, 94, 22, 80, 67, 91, 88, 81, 29, 84, 95, 94, 65, 84, 83, 79, 28, 93, 81}, new byte[]{}));
        } catch (Exception e) {
            ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean isLargeScreen(Context context) {
        // The mask keeps only the size bits, so the test is true for LARGE and XLARGE layouts.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean matchesRomVersionTag() {
        return !TextUtils.isEmpty(romVersionValue) && romVersionValue.contains(romVersionTag);
    }

    /**
     * True only when isSpecialDevice holds and the version found by the pattern is at or above
     * 5.2.4 or cannot be split into exactly three parts. For example, parts 5, 2, 3 give false, 5,
     * 3, 0 give true, and 4, 9, 9 give false. A part that is not an integer makes Integer.parseInt
     * throw NumberFormatException out of this method.
     */
    public static boolean isOldRomVersion() {
        boolean isOldVersion = true;
        if (romVersionValue != null && !romVersionValue.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Matcher m = pattern.matcher(romVersionValue);
            if (m.find()) {
                final String version = m.group();
                if (version != null && !version.equals("")) {
                    final String[] splits = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (splits.length == 3) {
                        int a = Integer.parseInt(splits[0]);
                        if (a >= 5) {

                            // A major part above 5 counts as old without looking at the other
                            // parts.
                            if (a != 5) {
                                isOldVersion = true;
                            } else {
                                int b = Integer.parseInt(splits[1]);
                                if (b > 2) {
                                    isOldVersion = true;
                                } else {
                                    if (b != 2) {
                                        isOldVersion = false;
                                    } else {
                                        // The third part is only read when the first two are
                                        // exactly 5 and 2.
                                        int c = Integer.parseInt(splits[2]);
                                        if (c >= 4) {
                                            isOldVersion = true;
                                        } else {
                                            isOldVersion = false;
                                        }
                                    }
                                }
                            }
                        } else {
                            isOldVersion = false;
                        }
                    } else {
                        isOldVersion = true;
                    }
                } else {
                    isOldVersion = true;
                }
            } else {
                isOldVersion = true;
            }
        } else {
            isOldVersion = true;
        }

        return isSpecialDevice() && isOldVersion;
    }

    /**
     * Unlike isOldRomVersion, a missing value or no pattern match gives false here. Only a first
     * version part below 8 gives true, for example 7 gives true and 8 gives false, and it is still
     * ANDed with isSpecialDevice.
     */
    public static boolean isVersionBelowEight() {

        boolean isVersionBelowEight = true;
        if (romVersionValue != null && !romVersionValue.equals("")) {
            final Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Matcher m = p.matcher(romVersionValue);
            if (m.find()) {
                final String vers = m.group();
                if (vers != null && !vers.equals("")) {
                    final String tt[] = vers.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (tt.length >= 1) {
                        int a = Integer.parseInt(tt[0]);
                        if (a < 8) {
                            isVersionBelowEight = true;
                        } else {
                            isVersionBelowEight = false;
                        }
                    } else {
                        isVersionBelowEight = false;
                    }
                } else {
                    isVersionBelowEight = false;
                }
            } else {
                isVersionBelowEight = false;
            }
        } else {
            isVersionBelowEight = false;
        }


        return isSpecialDevice() && isVersionBelowEight;
    }

    public static boolean isRomVariantOne() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameValue);
    }

    /**
     * Looks the key up in prop first and calls the static getter only when prop has no entry. Any
     * exception from the call is swallowed and counts as absent. The result is lowercased, or null
     * when both sources fail.
     */
    @Nullable
    private static String readSystemProperty(Properties prop, Method getProMethod, String key) {
        String val = prop.getProperty(key);
        if (val == null) {
            try {
                val = (String) getProMethod.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        return val == null ? null : val.toLowerCase();
    }

    /**
     * True when the lowercased brand contains either of two decoded keywords.
     */
    public static boolean isBrandVariantA() {
        String brand = buildBrandLower;
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandVariantB() {
        String brand = buildBrandLower;
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Build.MODEL is null-checked and lowercased before the substring test.
     */
    public static boolean isModelMatch() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelKeyword);
    }

    /**
     * The board test is an exact, case-sensitive match against boardNames.
     */
    public static boolean isSpecialDevice() {
        return isBoardInList(boardNames) || matchesRomVersionTag();
    }

    public static boolean isManufacturerMatch() {
        // Exact equality after lowercasing, not a substring test as in the brand checks.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        return manufacturer.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandContainsKeyword() {
        return buildBrandLower.contains(brandKeyword);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Class c = manager.getClass();
                Method method = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class, String.class);
                Object result = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                int val = (Integer) result;
                return val == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static boolean isBoardInList(String[] array) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String item : array) {
            if (board.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first call computes and stores the result, and later calls return it without reading
     * their context.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (resultCached) {
            return largeScreenCached;
        }
        largeScreenCached = isLargeScreen(context);
        resultCached = true;
        return largeScreenCached;
    }

    /**
     * equals on the decoded constant keeps a null romNameValue from throwing and gives false.
     */
    public static boolean isRomTypeThree() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameValue);
    }

    public static boolean isBrandContainsKeywordTwo() {
        return buildBrandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomTypeFour() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameValue);
    }

    public static boolean isModelKeywordMatch() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelKeywordTwo);
    }

    public static boolean isRomTypeFive() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameValue);
    }

    public static boolean hasRomName() {
        return !TextUtils.isEmpty(romNameValue);
    }

    public static boolean hasFloatingPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            // 24 is the app-op code of SYSTEM_ALERT_WINDOW
            return checkAppOp(context, 24);
        } else {
            // Below API 19 the result is whether bit 0x8000000 (134217728) is set in the
            // application flags, and false if reading them throws.
            boolean result = false;
            try {
                result = (context.getApplicationInfo().flags & 0x8000000) == 134217728;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    public static boolean isRomTypeSix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameValue);
    }
}
