package unnamed;

/** Answer of an ad step (preload, init gate): its result. */
public abstract class AdCallback3<T> {
    public abstract void onResult(T result);
}
