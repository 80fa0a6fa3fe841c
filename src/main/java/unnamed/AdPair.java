package unnamed;

public final class AdPair
{
    public final AdBus first;
    public final Object second;

    public AdPair(AdBus bus, Object value)
    {
        this.first = bus;
        this.second = value;
    }
}
