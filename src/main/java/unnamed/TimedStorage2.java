/*
 * Supplies only the endpoint address, which buildUrl produces. The context goes to
 * AbstractReporter, which does the batching and the sending.
 */
package unnamed;

import android.content.Context;

/**
 * The statistics writer behind EventTracker2: events are batched in Room by AbstractReporter's EventBatcher and
 * posted to the statistics endpoint of the ad framework's server.
 */
public final class TimedStorage2 extends AbstractReporter {
    public TimedStorage2(Context context) {
        super(context);
    }

    @Override
    public String getEndpointUrl() {
        return buildUrl("");
    }
}
