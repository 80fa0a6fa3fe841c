/*
 * Keeps one ElapsedTimeTracker per string key in a static map and stamps its timestamps on
 * request. startTask must run first for a key: it creates the tracker, parses an anchor time from
 * the key's tokens and stores it. Every other mutating method looks the key up and calls exactly
 * one setter on that tracker, and does nothing when the key is absent. The method names do not
 * match the setters they call (pauseTask calls setResumeAt, for example), so callers must go by
 * the pairing in the code. Each method also times itself and prints the duration only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ActionTimer {
    /**
     * Shared by all static methods and never cleared here, so trackers stay until a later
     * startTask with the same key replaces them.
     */
    private static Map<String, ElapsedTimeTracker> sessionMap = new HashMap<>();

    /**
     * 为给定键名创建跟踪器，并从键名中解析锚定时间（解析失败时为 0）。
     *
     * @param key 用于标识跟踪器的键名
     */
    public static void startTask(String key) {
        // Start of this call's own wall-clock measurement, compared with the end time after the
        // tracker is stored.
        long time = System.currentTimeMillis();
        ElapsedTimeTracker tracker = new ElapsedTimeTracker();

        // Splits the key on any of the characters in the decoded delimiter set; with returnDelims
        // false the delimiters themselves never appear as tokens.
        StringTokenizer tokenizer = new StringTokenizer(key, StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // Stays 0 when no token carries the marker prefix or when the first marked token fails to
        // parse.
        long anchorTime = 0L;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Only tokens that start with the decoded marker are candidates; all others are
            // skipped.
            if (token == null || !token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            try {
                // Removes every occurrence of the marker from the token and parses the rest as a
                // long; the first successful parse ends the search.
                anchorTime = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                break;
            } catch (Exception e) {
                // A parse failure also ends the loop, so later marked tokens are never tried and
                // the anchor stays 0.
                break;
            }
        }

        // The anchor is set before the tracker becomes visible in the map, so later lookups always
        // see it.
        tracker.setAnchorAt(anchorTime);
        // A repeated startTask with the same key discards the earlier tracker and all of its
        // stamps.
        sessionMap.put(key, tracker);

        long end = System.currentTimeMillis();
        long duration =  end - time;
        // Duration is end minus start in milliseconds; the message is printed only when it is
        // above this constant, otherwise nothing is output.
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setResumeAt on the key's tracker.
     */
    public static void pauseTask(String key) {
        long time = System.currentTimeMillis();

        // Null when startTask has not run for this key; the stamp is then silently skipped.
        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setResumeAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stamps setClickAt on the key's tracker; no effect for an unknown key.
     */
    public static void resumeTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setClickAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setShowAt; no effect for an unknown key.
     */
    public static void resetTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setShowAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setDispatchAt; no effect for an unknown key.
     */
    public static void finishTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setDispatchAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setReadyAt; no effect for an unknown key.
     */
    public static void cancelTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setReadyAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setBindAt; no effect for an unknown key.
     */
    public static void flushTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setBindAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setPauseAt; no effect for an unknown key.
     */
    public static void closeTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setPauseAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setLoadedAt; no effect for an unknown key.
     */
    public static void releaseTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setLoadedAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tracker reference held in the map, so changes made through it are seen by later
     * stamp calls; returns null for a key that startTask never stored.
     */
    public static ElapsedTimeTracker getTaskEntry(String key) {
        long time = System.currentTimeMillis();
        ElapsedTimeTracker tracker = sessionMap.get(key);

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tracker;
    }

    /**
     * Stamps setEndAt; no effect for an unknown key.
     */
    public static void disposeTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setEndAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setStartAt, which is separate from the anchor that startTask sets.
     */
    public static void clearTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setStartAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setImpressionAt; no effect for an unknown key.
     */
    public static void suspendTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setImpressionAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setInitAt; no effect for an unknown key.
     */
    public static void prepareTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setInitAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setFetchStartAt; no effect for an unknown key.
     */
    public static void skipTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setFetchStartAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setRequestAt; no effect for an unknown key.
     */
    public static void abortTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setRequestAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setFetchEndAt; no effect for an unknown key.
     */
    public static void retryTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setFetchEndAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setPollAt; no effect for an unknown key.
     */
    public static void commitTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setPollAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps setPrepareAt; no effect for an unknown key.
     */
    public static void completeTask(String key) {
        long time = System.currentTimeMillis();

        ElapsedTimeTracker tracker = sessionMap.get(key);
        if (tracker != null) {
            tracker.setPrepareAt();
        }

        long end = System.currentTimeMillis();
        long duration =  end - time;
        if (duration > 1708420016250L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
