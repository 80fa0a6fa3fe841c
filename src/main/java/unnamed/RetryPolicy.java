/*
 * Passes its three arguments on to DefaultRetryPolicy. With 1000 ms, 1 retry and multiplier 2, the
 * retry's timeout grows to 1000 + 1000 × 2 = 3000 ms.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Timeout and retries of a request: Volley's default policy (timeout in ms, number of retries, backoff factor).
 */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
