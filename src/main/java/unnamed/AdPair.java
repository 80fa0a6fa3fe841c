/*
 * Immutable pairing of an EventBus with an arbitrary value, both set once in the constructor.
 */
package unnamed;

public final class AdPair
{
    public final EventBus first;
    public final Object second;

    public AdPair(EventBus bus, Object value)
    {
        this.first = bus;
        this.second = value;
    }
}
