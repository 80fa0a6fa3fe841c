/*
 * Caps how often an event with a given id passes. reportCustom records ids in a shared set of seen
 * keys or removes them, and reportEvent checks that set to decide whether to block a later event
 * with the same id. Both callbacks do nothing until configure supplies a non-empty list of allowed
 * categories, and both first require the event name to equal one fixed decoded string. Before
 * reading or writing the set, each calls checkDayRollover, so the set holds only ids recorded
 * since the current day of month began.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FrequencyCapFilter implements ReportCallback2 {
    /**
     * Percentage compared with a random draw in reportEvent. A value of 0 or less never blocks a
     * repeated id, and 100 or more always blocks it.
     */
    private int sampleRate;
    /**
     * Type value that reportCustom must receive, together with expectedTag, before it marks an id
     * as seen.
     */
    private final int targetType = 20001;
    private final String expectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means no day has been recorded yet, so the first rollover check only stores the day and
     * keeps the set as it is.
     */
    private int lastDay = -1;
    /**
     * Holds the caller's list object itself, so later changes to that list change which categories
     * reportEvent accepts.
     */
    private List<String> allowedTags;
    /**
     * Written by reportCustom, read by reportEvent and emptied by checkDayRollover.
     */
    private Set<String> seenKeys = new HashSet<>();
    /**
     * Stays false until configure runs with a non-empty list, so a filter that was never
     * configured passes every event and records nothing.
     */
    private boolean enabled = false;

    public FrequencyCapFilter() {
    }

    // Clears the seen keys whenever the day of month changes.
    private void checkDayRollover() {
        long start = System.currentTimeMillis();
        // Only the day of month is compared, not the month or year.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = currentDay;
        } else if (lastDay != currentDay) {
            seenKeys.clear();
            lastDay = currentDay;
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016414L + 0) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument unchanged, so ids are matched exactly as given. A null id is stored and
     * matched like any other value, because HashSet accepts null.
     */
    private String normalizeKey(String rawKey) {
        long start = System.currentTimeMillis();
        String key = rawKey;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016414L + 0) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns 5 to block and 0 to pass. The checks run in this order: enabled, event name, both
     * flags false, and a non-empty category found in allowedTags. Any failed check returns 0
     * before the seen set is touched, and only an id that reportCustom has marked can be blocked.
     */
    @Override
    public int reportEvent(String eventId, String eventName, String eventCategory, boolean isCritical, boolean isProcessed) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1708420016414L + 0) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1708420016414L + 0) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (isCritical || isProcessed) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1708420016414L + 0) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!TextUtils.isEmpty(eventCategory)) {
            // allowedTags is null only while enabled is false, because configure sets both
            // together. The null check still keeps the lookup from throwing.
            if (allowedTags == null || !allowedTags.contains(eventCategory)) {
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1708420016414L + 0) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
        } else {
            // A null or empty category is never filtered.
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1708420016414L + 0) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Rolling over before the lookup keeps ids marked on an earlier day from blocking events
        // today.
        checkDayRollover();
        String key = normalizeKey(eventId);
        if (seenKeys.contains(key)) {
            // Repeated key: blocked with the configured probability
            if (new Random().nextInt(100) < sampleRate) {
                // nextInt(100) yields 0 to 99, so with sampleRate 30 the draws 0 to 29 block,
                // which is about 30 repeats in 100.
                EventDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId);
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1708420016414L + 0) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                // The id stays in the set, so the next repeat faces a fresh draw.
                EventDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId);
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016414L + 0) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void configure(int rate, List<String> allowedCampaignIds) {
        long start = System.currentTimeMillis();
        // The rate is stored without bounds checking. Values outside 0 to 100 behave as described
        // for sampleRate.
        this.sampleRate = rate;
        this.allowedTags = allowedCampaignIds;
        // An empty or null list turns filtering off entirely, which makes both callbacks return at
        // their first check.
        this.enabled = allowedCampaignIds != null && allowedCampaignIds.size() > 0;
        String ids = allowedCampaignIds != null ? allowedCampaignIds.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});

        // Sends the rate, the id list and the enabled state to EventDispatcher2 as one message.
        EventDispatcher2.getInstance().logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(rate)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ids)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()
        );
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016414L + 0) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves the set and all flags untouched, so an error report never marks or clears an id.
     */
    @Override
    public void reportError(String eventId, String eventName, String eventCategory) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016414L + 0) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the seen set current. It makes no decision and returns nothing, and it shares the
     * enabled and event-name checks with reportEvent.
     */
    @Override
    public void reportCustom(String detail, String eventId, String eventName, int type, String tag) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1708420016414L + 0) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1708420016414L + 0) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Rolling over first means an id added today is not wiped by a day change detected later
        // in the same call.
        checkDayRollover();

        // Matching type and tag marks the key as seen; anything else clears it
        if (type == targetType && expectedTag.equals(tag)) {
            // add returns true only when the id was absent, so the message is sent once per id per
            // day rather than on every matching call.
            if (seenKeys.add(normalizeKey(eventId))) {
                EventDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + "   " + detail);
            }
        } else {
            // remove returns true only for an id that was present. A non-matching call for an
            // unknown id therefore sends nothing, while a known id is cleared and no longer
            // blocked.
            if (seenKeys.remove(normalizeKey(eventId))) {
                EventDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + "   " + detail + type + "  " + tag);
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1708420016414L + 0) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
