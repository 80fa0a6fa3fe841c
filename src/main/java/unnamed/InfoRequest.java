/*
 * A mutable holder of two channel ids. The constructor stores them as given, nulls included, and
 * callers may change the public fields afterwards.
 */
package unnamed;

/** An info-feed request of a page: the content channel and its Baidu sub-channel. */
public class InfoRequest {
    public String channelId;
    public String subChannelId;

    public InfoRequest(String channelId, String subChannelId) {
        this.channelId = channelId;
        this.subChannelId = subChannelId;
    }
}
