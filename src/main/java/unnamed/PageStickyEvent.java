package unnamed;

/** Event of the in-house bus that MainActivity subscribes to (SubscriberIndex2). */
public class PageStickyEvent {
}
