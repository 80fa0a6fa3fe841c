/*
 * Holds a retry count, a timeout in milliseconds and a backoff multiplier, all fixed at
 * construction, with one getter for each. Each getter times its read and prints only when elapsed
 * milliseconds exceed 1708420016516.
 */
package unnamed;

public class RetryConfig {

    private final int maxRetries;
    private final long timeoutMs;
    private final double backoffMultiplier;

    /**
     * Parameter order is retries, multiplier, timeout, which differs from the field order, so
     * callers must pass the timeout last.
     */
    public RetryConfig(int maxRetries, double backoffMultiplier, long timeoutMs) {
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
        this.timeoutMs = timeoutMs;
    }

    public int getMaxRetries() {
        long start = System.currentTimeMillis();
        
        int result = maxRetries;
        
        long end = System.currentTimeMillis();
        if (end - start > 1708420016516L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimeoutMs() {
        long start = System.currentTimeMillis();
        
        long result = timeoutMs;
        
        long end = System.currentTimeMillis();
        if (end - start > 1708420016516L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getBackoffMultiplier() {
        long start = System.currentTimeMillis();
        
        double result = backoffMultiplier;
        
        long end = System.currentTimeMillis();
        if (end - start > 1708420016516L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
