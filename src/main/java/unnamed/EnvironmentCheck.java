/*
 * Compares the current device id from AppBootstrap against a decoded constant and against the app
 * config's adCode and adSecret. The three top-level methods each test one source and return
 * whether the id matches it exactly. Probe combines these tests in different ways and adds one
 * fixed result and a numeric-range rule. Every method calls equals on the device id, so
 * AppBootstrap.getCurrentDeviceId must not return null, or a NullPointerException is thrown
 * instead of a result.
 */
package unnamed;

public class EnvironmentCheck {

    /**
     * 判断方法一（固定字符串）
     */
    public static boolean timingCheckPassed() {
        // Returns true only when the device id equals the decoded constant; the adCode and
        // adSecret are not read.
        long startTime = System.currentTimeMillis();
        String deviceId = AppBootstrap.getCurrentDeviceId();
        String decodedString = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        // The comparison is exact and case-sensitive. A null decoded value gives false rather than
        // an exception.
        if (deviceId.equals(decodedString)) {
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 判断方法二（adCode）
     */
    public static boolean isFirstVariantMatch() {
        long startTime = System.currentTimeMillis();
        String deviceId = AppBootstrap.getCurrentDeviceId();
        // The adCode is read fresh from the app config on each call, so changes to the config are
        // seen on the next call.
        String adCode = AppBootstrap.getAppConfig().getAdCode();

        if (deviceId.equals(adCode)) {
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 判断方法三（adSecret）
     */
    public static boolean isSecondVariantMatch() {
        long startTime = System.currentTimeMillis();
        String deviceId = AppBootstrap.getCurrentDeviceId();
        // Same test as the adCode check, against adSecret instead; isCodeInBlockedRange and
        // isKnownVariant rely on this result.
        String adSecret = AppBootstrap.getAppConfig().getAdSecret();
        if (deviceId.equals(adSecret)) {
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 判断方法集合
     */
    public static class Probe {
        /**
         * Returns true on every call and reads no input.
         */
        public static boolean checkTimingOnly() {
            long startTime = System.currentTimeMillis();
            //Time cost check 实际上是两行代码的耗时差，始终返回true
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * 判断是否是 61到72中的deviceId
         */
        public static boolean isCodeInBlockedRange() {
            // The result is true when the id matches adSecret, false when the id is a number from
            // 61 to 72, and true otherwise. Examples: "65" gives false unless adSecret is also
            // "65", "73" gives true, and "abc" parses to nothing, stays 0 and gives true.
            long startTime = System.currentTimeMillis();
            String deviceId = AppBootstrap.getCurrentDeviceId();
            // Zero is outside the 61 to 72 range, so an id that cannot be parsed falls through to
            // true.
            int numberId = 0;

            try {
                // parseInt throws NumberFormatException for non-numeric text, for text beyond the
                // int range such as "99999999999", and for null. The empty catch keeps numberId at
                // 0 in each case.
                numberId = Integer.parseInt(deviceId);
            } catch (Exception e) {

            }

            // The adSecret test runs before the range test, so a match there wins even for an id
            // such as "61". It fetches the device id a second time through isSecondVariantMatch.
            if (isSecondVariantMatch()) {
                //Time cost check
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708420016618L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Both bounds are inclusive, giving twelve ids that return false.
            if (numberId >= 61 && numberId <= 72) {
                //Time cost check
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708420016618L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * 任意一项命中就返回true
         */
        public static boolean isKnownVariant() {
            // Returns true when the id matches adSecret or the decoded constant. This combines
            // isSecondVariantMatch and timingCheckPassed in that order, and adCode is never
            // consulted.
            long startTime = System.currentTimeMillis();
            String deviceId = AppBootstrap.getCurrentDeviceId();
            String adSecret = AppBootstrap.getAppConfig().getAdSecret();
            if (deviceId.equals(adSecret)) {
                //Time cost check
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708420016618L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // The constant is decoded only after the adSecret test fails, so a match there skips
            // the decoding.
            String decodedString = StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );
            if (deviceId.equals(decodedString)) {
                //Time cost check
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708420016618L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;

        }

        /**
         * 任意一项通过就继续
         */
        public static boolean isVariantAllowed() {
            // Returns true when the id equals adCode or adSecret. The config is fetched once, so
            // both values come from the same object.
            long startTime = System.currentTimeMillis();
            String deviceId = AppBootstrap.getCurrentDeviceId();
            AdConfig7 appConfig = AppBootstrap.getAppConfig();
            // The || short-circuits, so getAdSecret is called only when adCode does not match.
            if (deviceId.equals(appConfig.getAdCode()) ||
                    deviceId.equals(appConfig.getAdSecret())) {
                //Time cost check
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1708420016618L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            //Time cost check
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708420016618L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
