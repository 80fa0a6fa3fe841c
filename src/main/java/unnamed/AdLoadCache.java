/*
 * Tracks when each ad loader last loaded and decides whether that load is still fresh, using
 * cache-time limits per ad position and per platform taken from an AdConfig4. updateConfig
 * rebuilds a two-level table keyed by position type and then by platform source type, and
 * recordLoadTime stamps a loader id with the boot-relative clock. isLoadValid joins the two: it
 * looks up the loader's stamp, asks getCachedValue for the allowed seconds and compares the age
 * against that window. All state lives in static HashMaps shared by every caller, and no locking
 * is done here.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoadCache {

    /**
     * Maps loader id to the elapsedRealtime milliseconds of its last recorded load; a new record
     * for the same id overwrites the old one.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();
    /**
     * Maps position type to a map of platform source type to its limit; updateConfig replaces it
     * as a whole.
     */
    private static final Map<String, Map<String, AdConfig4.PlatformLimit>> adConfigs = new HashMap<>();
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * True before any updateConfig call, after a null config, or when the config had no impression
     * limits.
     */
    private static boolean isConfigEmpty() {
        long startTime = System.currentTimeMillis();
        boolean isEmpty = adConfigs.size() == 0;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    public static void recordLoadTime(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        String adProviderId = loader.getLoaderId();
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed, so
        // the age computed in isLoadValid stays consistent.
        loadTimes.put(adProviderId, SystemClock.elapsedRealtime());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports only that a limit applies to this loader's position and platform and passes the
     * bidding check; it ignores whether a load was recorded or how old it is. Passing false keeps
     * the lookup silent.
     */
    public static boolean isAdAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        boolean value = getCachedValue(loader, false) != null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static void updateConfig(AdConfig4 config) {
        long startTime = System.currentTimeMillis();

        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing first means positions missing from the new config lose their limits; with a
        // null config every later lookup returns null.
        adConfigs.clear();

        if (config != null) {
            List<AdConfig4.AdPositionLimit> limitConfigs = config.impressionLimits;
            if (limitConfigs != null) {
                // If two entries share an adPositionType the later one wins, and within one entry
                // a repeated limitedPlatform also keeps the last limit. Each entry's
                // platformLimits list must be non-null, since it is iterated without a check.
                for (AdConfig4.AdPositionLimit limitConfig : limitConfigs) {
                    Map<String, AdConfig4.PlatformLimit> limitMap = new HashMap<>();

                    for (AdConfig4.PlatformLimit platformLimit : limitConfig.platformLimits) {
                        limitMap.put(platformLimit.limitedPlatform, platformLimit);
                    }

                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + limitConfig.adPositionType);
                    adConfigs.put(limitConfig.adPositionType, limitMap);
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the configured cache time in seconds for the loader's position and platform, or null if none applies.
    public static Integer getCachedValue(AdLoader loader, boolean shouldLogError) {
        long startTime = System.currentTimeMillis();

        if (isConfigEmpty()) {
            if (shouldLogError) {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016447L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // String.valueOf makes the position type match the string keys built in updateConfig, so
        // type 3 looks up "3".
        String positionType = String.valueOf(loader.getAdPositionType());
        String platform = loader.getSource().getSourceType();

        // Either single or multi bidding counts as bidding for the check below.
        boolean hasBid = loader.isBidding() || loader.isMultiBidding();

        Map<String, AdConfig4.PlatformLimit> limitMap = adConfigs.get(positionType);

        // A position with an empty platform map is handled like a position that has no entry.
        if (limitMap != null && limitMap.size() != 0) {
            AdConfig4.PlatformLimit platformLimit = limitMap.get(platform);
            if (platformLimit == null) {
                if (shouldLogError) {
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708420016447L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // A bidding loader gets a limit only if the platform limit opts in through
            // limitedBidding; non-bidding loaders skip this check.
            if (!platformLimit.limitedBidding && hasBid) {
                if (shouldLogError) {
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708420016447L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            if (shouldLogError) {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
            // limitedTime is an Integer and may be null, which callers treat the same as no limit.
            Integer limitedTime = platformLimit.limitedTime;

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016447L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return limitedTime;
        } else {
            if (shouldLogError) {
                LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016447L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static boolean isLoadValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        Long loadTime = loadTimes.get(loader.getLoaderId());

        // With no recorded load the result is false whatever the config says.
        if (loadTime == null) {
            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016447L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            // Passing true logs which lookup branch decided the cache time.
            Integer cacheTime = getCachedValue(loader, true);

            // Converts seconds to milliseconds as a long, so 30 becomes 30000 without int
            // overflow; a missing limit gives 0, so only an age of exactly 0 ms would still count
            // as valid.
            long cacheDuration = cacheTime != null ? cacheTime * 1000L : 0L;

            long elapsed = SystemClock.elapsedRealtime() - loadTime;
            // The bound is inclusive: with a 30-second limit an age of 30000 ms is valid and 30001
            // ms is not.
            boolean isValid = elapsed <= cacheDuration;

            LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016447L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return isValid;
        }
    }

}
