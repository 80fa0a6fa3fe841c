/*
 * Records SystemClock.elapsedRealtime() stamps for named stages and reports the gaps between pairs
 * of them. Each setter with no argument stamps its own field with the current elapsed-realtime
 * clock, while setAnchorAt stores a value the caller passes. The duration getters subtract one
 * stamp from another and clamp the result with Math.max(0, ...), so an out-of-order pair gives 0
 * instead of a negative number. An unset start with a set end gives the raw end stamp. Calling a
 * setter again overwrites its stamp. Every method wraps its body in a try/finally that times the
 * body with System.currentTimeMillis() and prints only when that span exceeds its local limit.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedTimeTracker {

    /**
     * Each stamp field stays 0 until its setter runs. After that it holds the elapsedRealtime
     * value from the call, which is milliseconds since boot including deep sleep, so differences
     * between stamps survive wall-clock changes.
     */
    private long initAt;
    private long startAt;
    private long pollAt;
    private long readyAt;
    private long bindAt;
    private long impressionAt;
    private long prepareAt;
    private long clickAt;
    /**
     * Unlike the other stamps, no clock is read for this one. It holds whatever the caller passes,
     * and only getAnchorAt reads it.
     */
    private long anchorAt;
    private long endAt;
    /**
     * Read only as a fallback, by getWaitDuration and getReadyTime, when readyAt gives nothing
     * usable.
     */
    private long loadedAt;
    private long dispatchAt;
    private long showAt;
    private long pauseAt;
    private long resumeAt;
    private long fetchStartAt;
    private long fetchEndAt;
    private long requestAt;
    private long closeAt;

    /**
     * Pairs with setEndAt for getTotalDuration; calling this after setEndAt makes that total 0
     * until setEndAt runs again.
     */
    public void setStartAt() {
// This wall-clock reading only times the method itself for the finally block; it never affects the
// stored stamp.
long startTime = System.currentTimeMillis();
try {
    startAt = SystemClock.elapsedRealtime();
} finally {
    // The finally block runs whether or not the try body throws. It prints the span and a decoded
    // suffix only when l is greater than limit.
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setEndAt() {
long startTime = System.currentTimeMillis();
try {
    endAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setInitAt() {
long startTime = System.currentTimeMillis();
try {
    initAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setPollAt() {
long startTime = System.currentTimeMillis();
try {
    pollAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setReadyAt() {
long startTime = System.currentTimeMillis();
try {
    readyAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setBindAt() {
long startTime = System.currentTimeMillis();
try {
    bindAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setImpressionAt() {
long startTime = System.currentTimeMillis();
try {
    impressionAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setPrepareAt() {
long startTime = System.currentTimeMillis();
try {
    prepareAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setClickAt() {
long startTime = System.currentTimeMillis();
try {
    clickAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * The value is stored unchanged. Comparing it with the other stamps makes sense only if the caller
 * takes it from the same elapsedRealtime clock.
 */
public void setAnchorAt(long anchorAt) {
long startTime = System.currentTimeMillis();
try {
    this.anchorAt = anchorAt;
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setLoadedAt() {
long startTime = System.currentTimeMillis();
try {
    loadedAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setDispatchAt() {
long startTime = System.currentTimeMillis();
try {
    dispatchAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setFetchStartAt() {
long startTime = System.currentTimeMillis();
try {
    fetchStartAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setFetchEndAt() {
long startTime = System.currentTimeMillis();
try {
    fetchEndAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setRequestAt() {
long startTime = System.currentTimeMillis();
try {
    requestAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setPauseAt() {
long startTime = System.currentTimeMillis();
try {
    pauseAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setResumeAt() {
long startTime = System.currentTimeMillis();
try {
    resumeAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

public void setShowAt() {
long startTime = System.currentTimeMillis();
try {
    showAt = SystemClock.elapsedRealtime();
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016249L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Example: startAt 1000 and endAt 4500 give 3500. If setEndAt was never called, endAt is 0, so
 * max(0, -1000) returns 0.
 */
public long getTotalDuration() {
long startTime = System.currentTimeMillis();
try {
    return Math.max(0, endAt - startAt);
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Example: pollAt 2000 and readyAt 2600 give 600. If readyAt is still 0, then readyAt - pollAt is
 * -2000, so loadedAt is used instead: 2900 gives 900. If loadedAt is also before pollAt, the clamp
 * returns 0.
 */
public long getWaitDuration() {
long startTime = System.currentTimeMillis();
try {
    // Falls back to the loaded time when the ready time is not after the poll time.
    return Math.max(0, readyAt - pollAt > 0 ? readyAt - pollAt : loadedAt - pollAt);
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Measured from bindAt to clickAt. It is 0 if the click stamp is missing or earlier than the bind
 * stamp.
 */
public long getClickDuration() {
long startTime = System.currentTimeMillis();
try {
    return Math.max(0, clickAt - bindAt);
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Measured from impressionAt to prepareAt, so a prepare stamp taken before the impression yields
 * 0.
 */
public long getPrepareDuration() {
long startTime = System.currentTimeMillis();
try {
    return Math.max(0, prepareAt - impressionAt);
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Example: fetchStartAt 5000 and fetchEndAt 5750 give 750. If setFetchEndAt was never called, the
 * result is 0.
 */
public long getFetchDuration() {
long startTime = System.currentTimeMillis();
try {
    return Math.max(0, fetchEndAt - fetchStartAt);
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Measured from dispatchAt up to requestAt. If the request stamp is set before the dispatch stamp,
 * the result is 0 rather than the reverse gap.
 */
public long getRequestDuration() {
long startTime = System.currentTimeMillis();
try {
    return Math.max(0, requestAt - dispatchAt);
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Measured from initAt to pauseAt. resumeAt plays no part, so time spent after a resume is not
 * subtracted.
 */
public long getPauseDuration() {
long startTime = System.currentTimeMillis();
try {
    return Math.max(0, pauseAt - initAt);
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Measured from showAt to resumeAt. It stays 0 until setResumeAt runs after setShowAt.
 */
public long getResumeDelay() {
long startTime = System.currentTimeMillis();
try {
    return Math.max(0, resumeAt - showAt);
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Returns a raw stamp, not a duration. A readyAt of 0 counts as unset, and if loadedAt is also
 * unset the result is 0.
 */
public long getReadyTime() {
long startTime = System.currentTimeMillis();
try {
    // Falls back to the loaded time when no ready time was recorded.
    return readyAt != 0 ? readyAt : loadedAt;
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Returns the raw poll stamp, which is 0 if setPollAt was never called. Callers can compare it
 * with getReadyTime.
 */
public long getPollAt() {
long startTime = System.currentTimeMillis();
try {
    return pollAt;
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

/**
 * Returns the stored anchor unchanged, in whatever units the caller gave setAnchorAt.
 */
public long getAnchorAt() {
long startTime = System.currentTimeMillis();
try {
    return anchorAt;
} finally {
    long endTime = System.currentTimeMillis();
    long limit = 1708420016250L;
    long l = endTime - startTime;
    if (l > limit)
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}
