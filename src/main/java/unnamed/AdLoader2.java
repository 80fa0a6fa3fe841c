/*
 * One asynchronous yes-or-no check: the answer arrives through Callback.onResult rather than as a
 * return value.
 */
package unnamed;

/** Asked by the ad framework whether it may start (AdInitLoader): answers through the callback. */
public interface AdLoader2 {
    void requestAd(AdState adState, Callback adCallback);

    interface Callback {
        void onResult(boolean enabled);
    }
}
