/*
 * Decides whether a price threshold, given as a decimal string, reaches a limit derived from the
 * stats that ConfigStore has stored. The first rule finds the range that holds the stored
 * rewardVideoFinishCount and compares the threshold with that range's ecpm. The second rule
 * averages the most recent recentTimes values from lastRewardVideoEcpms, scales the average by
 * beyondPercent and a decoded factor, and compares again. The result is true as soon as either
 * rule passes, and false when no config is stored.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class ThresholdChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null range list skips the first rule and a null frequencyStat skips the second. Both
     * comparisons are inclusive, so a threshold equal to the limit passes.
     */
    public static boolean isWithinThreshold(List<VideoTimeInfo> callCountFroms, FrequencyStat frequencyStat, String totalPriceThreshold) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (callCountFroms != null) {
                callCountFroms.toString();
            }
            if (frequencyStat != null) {
                frequencyStat.toString();
            }
        }

        final AdStats configData = ConfigStore.getStoredConfig();
        if (configData != null) {

            String configText = StringDecoder.decode(new byte[]{}, new byte[]{}) + configData.toString();
            final long finishCount = configData.rewardVideoFinishCount;

            if (callCountFroms != null) {
                // only the first range that contains finishCount is checked
                for (VideoTimeInfo callCountFrom : callCountFroms) {
                    // Bounds are inclusive at both ends. Example: with finishCount 5 and ranges
                    // [1,4] then [5,10], the second range matches because 5 <= 5 <= 10.
                    long startVideoTimes = callCountFrom.startVideoTimes;
                    long endVideoTimes = callCountFrom.endVideoTimes;
                    if (startVideoTimes <= finishCount && finishCount <= endVideoTimes) {
                        if (DebugConfig.isDebug()) {
                            String rangeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + callCountFrom.toString();
                        }
                        // If either string fails to parse, the exception is swallowed and the
                        // break below still runs, so no later range is tried. Example: ecpm "2.5"
                        // and threshold "3" gives 3 >= 2.5, so the method returns true.
                        try {
                            final BigDecimal bigEcpm = new BigDecimal(callCountFrom.ecpm);
                            final BigDecimal bigEcpm2 = new BigDecimal(totalPriceThreshold);

                            if (bigEcpm2.compareTo(bigEcpm) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignore) {
                        }
                        // Once a range matches, the loop ends whether the comparison failed or
                        // threw, and control moves on to the averaging rule.
                        break;
                    }
                }
            }
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (frequencyStat != null) {
                String recentEcpm = configData.lastRewardVideoEcpms;
                if (recentEcpm != null) {
                    // Recent values are stored as one delimited string and split on a decoded
                    // separator.
                    final List<String> split = Arrays.asList(recentEcpm.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    final int recentTimes = frequencyStat.recentTimes;
                    if (DebugConfig.isDebug()) {
                        String sizeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + split.size();
                    }
                    // With fewer stored values than recentTimes, the averaging rule is skipped
                    // entirely.
                    if (split.size() >= recentTimes) {
                        if (DebugConfig.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // 计算均值
                        final int size = split.size();
                        List<String> data = split;
                        // 数据太多只取最近 recentTimes 条
                        if (size > recentTimes) {
                            // Example: 5 values with recentTimes 3 gives subList(2, 5), the last
                            // three values.
                            data = split.subList(size - recentTimes, split.size());
                        }
                        BigDecimal totalEcpm = new BigDecimal(0);
                        // Values are parsed outside the try below, so a non-numeric entry
                        // propagates NumberFormatException to the caller.
                        for (String s : data) {
                            totalEcpm = totalEcpm.add(new BigDecimal(s));
                        }
                        // divide with a RoundingMode keeps the scale of the total. Example:
                        // "1","2","2" totals 5 with scale 0, and 5/3 rounds HALF_UP to 2. If
                        // recentTimes is 0, data is empty and dividing by zero throws
                        // ArithmeticException, which is caught, so the method falls through to
                        // false.
                        try {
                            // 平均值
                            final BigDecimal divide = totalEcpm.divide(new BigDecimal(data.size()), RoundingMode.HALF_UP);
                            final BigDecimal round = divide.multiply(new BigDecimal(frequencyStat.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugConfig.isDebug()) {
                                String roundText = StringDecoder.decode(new byte[]{}, new byte[]{}) + round.toString();
                            }

                            if (new BigDecimal(totalPriceThreshold).compareTo(round) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }

                        } catch (Exception ignore) {}
                    }
                }
            }
        }
        // Reached when no config is stored or neither rule passed.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
