/*
 * Turns a batch of Stat records into one JSON object and hands it to the JsonCallback given at
 * construction, passing the builder the elapsedRealtime value captured when this reporter was
 * created. A null or empty list, or a null result from the builder, ends the call without
 * notifying the sender; every exit runs the same clock-gap print check.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter2 {

    private final JsonCallback sender;


    private final long createdAt;


    public StatReporter2(JsonCallback sender) {
        this.sender = sender;
        // elapsedRealtime counts from device boot, including sleep, so it does not shift with
        // wall-clock changes; it is captured once and reused for every report.
        this.createdAt = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> stats) {
        long cach2 = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            cach2 = System.currentTimeMillis() - cach2;
            if(cach2 > 1708420016936L){
                System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jObject = StatPayloadBuilder.buildStatJson(stats, this.createdAt);
        if (jObject == null) {
            cach2 = System.currentTimeMillis() - cach2;
            if(cach2 > 1708420016936L){
                System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sender.onResult(jObject);
        cach2 = System.currentTimeMillis() - cach2;
        if(cach2 > 1708420016936L){
            System.out.println(cach2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
