/*
 * Limits how many ad requests may be started within a sliding time window. reportError, for a
 * matching decoded event name, records a loader and unit pair as pending; reportCustom, for its
 * matching event, moves a pending entry into a queue of completion times; reportEvent, for a
 * matching non-cached event, drops completions older than the window and returns 6 when pending
 * plus recent completions reach the limit, else 0. Nothing is enforced until configure is called
 * with a positive window and limit.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 请求速率限制
 */
public class RequestRateLimiter implements ReportCallback2 {

    /** 触发的时间窗口，单位秒 */
    private int windowSeconds = 0;
    /** 窗口内限制的广告发起数 */
    private int maxPendingCount = 0;

    /** 等待的广告请求 */
    private Set pendingKeys = new HashSet<>();
    /** 已完成请求的时间点 */
    private LinkedList<Long>timestamps = new LinkedList<>();

    /**
     * Set only by configure; while false, all three report methods return at once, reportEvent
     * with 0, so the set and queue stay untouched.
     */
    private boolean enabled = false;


    /**
     * Removes completion times from the head of the queue while they are at least windowSeconds
     * old by elapsedRealtime; it relies on times being appended in order, so the first fresh entry
     * ends the scan. Example: window 10 s, now 25000 ms, queue 14000, 16000, 20000: 14000 is 11000
     * ms old and is dropped, 16000 is 9000 ms old and stops the loop.
     */
    private void evictExpired() {
        long t = System.currentTimeMillis();
        Long ts = timestamps.peekFirst();
        while (null != ts) {
            long curTimestamp = SystemClock.elapsedRealtime();
            if (curTimestamp - ts >= windowSeconds * 1000) {
                timestamps.poll();
                ts = timestamps.peekFirst();
            }
            else{
                break;
            }
        }
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016414L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Pending entries are keyed by loader name and unit id joined with a decoded separator, so
     * reportError and reportCustom must pass the same pair for an entry to match.
     */
    private String buildKey(String loaderName, String adUnitId) {
        long t = System.currentTimeMillis();
        String k = loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016414L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return k;
    }

    /**
     * 返回报告事件的结果码
     */
    @Override
    public int reportEvent(String loaderName, String event, String adUnitId, boolean isFromCache, boolean isDelay) {
        long t = System.currentTimeMillis();
        if(!enabled){
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016414L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)){
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016414L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // Cached loads do not count against the limit and are never refused.
        if(isFromCache){
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016414L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        evictExpired();

        // The count covers both requests still waiting in pendingKeys and completions inside the
        // window. Example: limit 5, three recent completions and two pending give 5, so the
        // request is refused with 6.
        int pending = timestamps.size() + pendingKeys.size();
        StringBuffer detail = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detail.append(loaderName);
        detail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detail.append(timestamps.size());
        detail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detail.append(pendingKeys.size());
        detail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Both outcomes log the counts through EventDispatcher2; only this branch adds an extra
        // decoded part to the detail and returns 6.
        if(pending >= maxPendingCount){
            detail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail.toString());
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016414L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 6;
        }

        EventDispatcher2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), detail.toString());
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016414L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * 配置控制开关
     * @param windowSeconds 配置的时窗
     * @param maxPendingCount 配置的时窗内数量限制
     */
    public void configure(int windowSeconds, int maxPendingCount) {
        long t = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxPendingCount = maxPendingCount;
        // Zero or negative values for either setting turn limiting off; the set and queue are not
        // cleared, so entries recorded earlier remain when limiting is turned back on.
        this.enabled = windowSeconds > 0 && maxPendingCount > 0;
        EventDispatcher2.getInstance().logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPendingCount +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (enabled ? StringDecoder.decode(new byte[]{-56, -115, -72, -41, -90, -99}, new byte[]{})
                                : StringDecoder.decode(new byte[]{-56, -76, -117, -37, -95, -97}, new byte[]{})) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016414L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportError(String loaderName, String adUnitId, String event) {
        long t = System.currentTimeMillis();
        if(!enabled){
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016414L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)){
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016414L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Being a Set, repeated reports for the same loader and unit count only once.
        pendingKeys.add(buildKey(loaderName, adUnitId));
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016414L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportCustom(String loaderName, String AdUnitId, String event, int latency, String msg) {
        long t = System.currentTimeMillis();
        if(!enabled){
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016414L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)){
            long dur = System.currentTimeMillis() - t;
            if(dur > 1708420016414L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A completion time is queued only if a matching pending key existed, so unmatched events
        // never raise the count and each pending entry converts at most once.
        if(pendingKeys.remove(buildKey(loaderName, AdUnitId))){
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long dur = System.currentTimeMillis() - t;
        if(dur > 1708420016414L)
        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
