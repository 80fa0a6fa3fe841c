/*
 * Decides whether an ad placement may be shown, using per-placement rules delivered as JSON and
 * cached in MMKV. One instance, created through a holder class, keeps the parsed rules in a map
 * keyed by placement. updateRules parses new JSON at once and writes it to MMKV on a background
 * executor; otherwise getRules loads and parses the stored JSON the first time canShow needs it.
 * canShow checks the placement's rule against the user's days since registration and a stored
 * counter, and denies the ad when anything is missing or fails.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdDisplayLimiter {
    private static final String unusedKeyPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String RULES_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{}) + AdDisplayLimiter.class.getSimpleName();
    /**
     * Null means no parse has produced a map yet, either because none ran or because one was
     * skipped or failed; getRules retries loading while it stays null. An empty map means parsing
     * succeeded but no rule matched the current user.
     */
    private Map<String, AdLimitRule> rules = null;
    /**
     * Opened once in the constructor; getRules reads the rule JSON from it and saveRules writes it
     * back under the same key.
     */
    private final MMKV mmkv;

    /**
     * The JVM initializes this holder class on its first use, so INSTANCE is created once, lazily,
     * without explicit locking.
     */
    public static final class InstanceHolder {
        private static final AdDisplayLimiter INSTANCE = new AdDisplayLimiter();

        private InstanceHolder() {
        }

        public static AdDisplayLimiter getInstance() {
            return INSTANCE;
        }
    }

    private AdDisplayLimiter() {
        mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Returns without touching rules when the device has no OAID, so on first load rules stays
     * null and canShow denies every placement. Parse exceptions are swallowed, leaving rules as it
     * was when the exception occurred.
     */
    private void parseRules(String json) {
        if (TextUtils.isEmpty(DeviceInfoHelper.getOaidValue(AppHelper.getApplication()))) {
            return;
        }
        if (json != null) {
            try {
                List<AdLimitRule> rulesList = JSON.parseArray(json, AdLimitRule.class);
                if (rulesList != null) {
                    // Replaces the whole map, so placements missing from the new JSON lose their
                    // rules.
                    rules = new HashMap<>();
                    for (AdLimitRule rule : rulesList) {
                        String[] matchUserTypes = rule.getUserGroups();

                        // A rule is kept if any one of its groups matches the current id. For
                        // groups "a" and "b" where only "b" matches, the rule is stored once under
                        // its placement. A later matching rule for the same placement replaces an
                        // earlier one.
                        for (String type : matchUserTypes) {
                            if (TokenUtils.containsCurrentId(type)) {
                                rules.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads from MMKV only while rules is null; because parseRules may leave it null, callers must
     * handle a null result.
     */
    private Map<String, AdLimitRule> getRules() {
        if (rules == null) {
            String json = mmkv.decodeString(RULES_KEY, "");
            parseRules(json);
        }

        return rules;
    }

    public static AdDisplayLimiter getInstance() {
        return InstanceHolder.getInstance();
    }

    // 保存广告控制规则
    private void saveRules(String json) {
        // Runs on the TaskExecutor2 thread; write failures are ignored, so only the in-memory
        // rules reflect the update.
        try {
            mmkv.encode(RULES_KEY, json);
        } catch (Exception ignored) {
        }
    }

    // 更新广告控制规则
    public void updateRules(String json) {
        // Null or empty JSON is ignored, keeping both the current rules and the stored copy.
        // Parsing runs synchronously so canShow sees the new rules immediately. The JSON is stored
        // even if parsing was skipped for lack of an OAID, so a later getRules can still load it.
        if (!TextUtils.isEmpty(json)) {
            parseRules(json);
            TaskExecutor2.getInstance().execute(() -> {
                saveRules(json);
            });
        }
    }

    /**
     * 判断是否允许展示广告
     */
    public boolean canShow(String adAction) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logTrueString = adAction + StringDecoder.decode(new byte[]{}, new byte[]{});
        String logFalseString;

        // Ads are denied by default: a null map, an empty map or an unknown placement each return
        // false.
        Map<String, AdLimitRule> rules = getRules();
        if (rules == null) {
            logFalseString = adAction + StringDecoder.decode(new byte[]{},
                    new byte[]{});

            logFalseString = adAction + StringDecoder.decode(new byte[]{},
                    new byte[]{});

            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (rules.isEmpty()) {
            logFalseString = adAction + StringDecoder.decode(new byte[]{},
                    new byte[]{});

            logFalseString = adAction + StringDecoder.decode(new byte[]{},
                    new byte[]{});

            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (rules.containsKey(adAction)) {
            AdLimitRule rule = rules.get(adAction);
            if (rule != null) {
                logTrueString = adAction + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String dayAndTimesString = rule.dayAndTimes;
                try {
                    // The rule string must yield a day limit and a show count. A non-numeric part
                    // or a missing second part throws and ends in the catch, returning false.
                    String[] dayAndTimes = dayAndTimesString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int day = Integer.parseInt(dayAndTimes[0]);
                    int counter = Integer.parseInt(dayAndTimes[1]);
                    logFalseString = adAction + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + day;
                    logFalseString = adAction + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + counter;

                    UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    long nowTime = System.currentTimeMillis();

                    // Without user info the registration time is replaced by the current time, so
                    // the count is taken between two current timestamps.
                    long countDays = DateUtils2.daysBetween(userInfo != null ? userInfo.registerTime : nowTime, System.currentTimeMillis());
                    logTrueString = adAction + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + countDays + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Ads are allowed only while the user is inside the configured window. Example
                    // with day 7 and counter 3: registered 2 days ago with a stored count of 3
                    // gives 3 <= 3, so true; a count of 4 gives false; registered 7 days ago fails
                    // 7 < 7, so false.
                    if (countDays < day) {
                        logFalseString = adAction + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + countDays;
                        // A counter of -1 allows any number of shows inside the window, and the
                        // stored count is not read.
                        if (counter == -1) {
                            logTrueString = adAction + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + counter;
                            logTrueString = adAction + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        long todayAdShown = AppPrefs.getCounter();
                        logTrueString = adAction + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + todayAdShown + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        // Uses <=, so a stored count equal to the limit is still allowed.
                        if (todayAdShown <= counter) {
                            logTrueString = adAction + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + counter;
                            logTrueString = adAction + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        } else {
                            logFalseString = adAction + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + countDays;
                            logFalseString = adAction + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return false;
                        }
                    } else {
                        //超过设置天数
                        logFalseString = adAction + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + countDays;
                        logFalseString = adAction + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }

                } catch (Exception e) {
                    // Any exception while parsing the limits or looking up the user denies the ad.
                    logFalseString = adAction + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    logFalseString = adAction + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                logFalseString = adAction + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                logFalseString = adAction + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } else {
            logFalseString = adAction + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            logFalseString = adAction + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * Bound by fastjson through the JSONField names. userGroup holds several groups in one string,
     * which getUserGroups splits.
     */
    public static class AdLimitRule {
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Returns null when the rule has no userGroup field.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }
}
