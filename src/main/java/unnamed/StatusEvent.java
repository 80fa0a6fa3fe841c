/*
 * Immutable event with a single flag: true when the round ends, false when it starts.
 */
package unnamed;

/** Posted by RewardAdManager when a reward ad round starts or ends; MainActivity subscribes to it (SubscriberIndex2). */
public class StatusEvent {
    public final boolean isEnd;

    public StatusEvent(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
