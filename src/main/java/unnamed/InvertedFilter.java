/*
 * Wraps another CachePolicy, always reports itself as not enabled, and forwards shouldSkip and
 * isOffline to the wrapped policy.
 */
package unnamed;

public class InvertedFilter extends CachePolicy {

    private CachePolicy delegate;

    public InvertedFilter(CachePolicy policy) {
        delegate = policy;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean shouldSkip(UpdateInfo types) {
        return delegate.shouldSkip(types);
    }

    @Override
    public boolean isOffline() {
        return delegate.isOffline();
    }
}
