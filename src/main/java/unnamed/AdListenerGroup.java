/*
 * Fans each ad callback out to an optional delegate first and then to every non-null listener, in
 * list order. Events that carry a record (onAdRecord, onRewardArrived) reach only targets that
 * implement AdEventListener3. Plain AdCallback targets are skipped for those. For a failure with a
 * record, each target gets the record version (if it implements AdEventListener3) followed by the
 * no-argument version. The no-argument failure builds a default record and routes through that
 * path. The delegate can be swapped with setDelegate, while the listener list is fixed at
 * construction.
 */
package unnamed;

import java.util.List;

public class AdListenerGroup implements AdEventListener3 {

    /**
     * Held by reference as passed in, so changes the caller makes to the list show up in later
     * dispatches. A null list means only the delegate is called, and null entries are skipped.
     */
    private final List<AdCallback> listeners;
    /**
     * Receives every event before the listeners; null means listeners only.
     */
    private AdCallback delegate;

    /**
     * Group without a delegate; one can be added later with setDelegate.
     */
    public AdListenerGroup(List<AdCallback> listeners) {
        this(null, listeners);
    }

    public AdListenerGroup(AdCallback delegate, List<AdCallback> listeners) {

        this.delegate = delegate;
        this.listeners = listeners;
    }


    /**
     * Delegate first, then each listener. A listener that throws stops delivery to the listeners
     * after it.
     */
    @Override
    public void onAdShowed() {

        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdShowed();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdShowed();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRecord(PlaceholderStub placeholderStub) {

        long start = System.currentTimeMillis();


        // Record events exist only on AdEventListener3, so a delegate that is just an AdCallback
        // receives nothing here.
        if (delegate != null && delegate instanceof AdEventListener3) {
            ((AdEventListener3) delegate).onAdRecord(placeholderStub);


        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                // Skips nulls and plain AdCallback listeners alike; only AdEventListener3
                // listeners see the record.
                if (item == null || !(item instanceof AdEventListener3)) {
                    continue;
                }

                ((AdEventListener3) item).onAdRecord(placeholderStub);
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each AdEventListener3 target is notified twice for one failure: first with the record, then
     * through the no-argument callback. Plain AdCallback targets get only the no-argument call.
     */
    @Override
    public void onAdShowFailed(AdRecord record) {

        long start = System.currentTimeMillis();
        if (delegate != null) {


            if (delegate instanceof AdEventListener3) {
                ((AdEventListener3) delegate).onAdShowFailed(record);
            }
            if (delegate != null) {


                delegate.onAdShowFailed();
            }
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                if (item instanceof AdEventListener3) {
                    ((AdEventListener3) item).onAdShowFailed(record);
                }
                // Runs for every non-null listener regardless of type, after the record version
                // where one applies.
                item.onAdShowFailed();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same delegate-then-listeners order as onAdShowed.
     */
    @Override
    public void onVideoComplete() {

        long start = System.currentTimeMillis();


        if (delegate != null) {
            delegate.onVideoComplete();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onVideoComplete();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only AdEventListener3 targets receive the record. onReward is the separate no-argument
     * reward callback that all targets receive.
     */
    @Override
    public void onRewardArrived(AdRecord record) {

        long start = System.currentTimeMillis();


        if (delegate != null && delegate instanceof AdEventListener3) {


            ((AdEventListener3) delegate).onRewardArrived(record);
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null || !(item instanceof AdEventListener3)) {
                    continue;
                }

                ((AdEventListener3) item).onRewardArrived(record);
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoStart() {

        long start = System.currentTimeMillis();


        if (delegate != null) {
            delegate.onVideoStart();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onVideoStart();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a record with value -500 and an empty name, then sends it through
     * onAdShowFailed(record). Targets therefore get both failure callbacks as described there.
     */
    @Override
    public void onAdShowFailed() {

        long start = System.currentTimeMillis();

        AdRecord record = new AdRecord();
        record.setValue(-500);
        record.setName("");
        onAdShowFailed(record);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the delegate for all later events; passing null leaves only the listeners.
     */
    public void setDelegate(AdCallback adCallback) {

        long start = System.currentTimeMillis();
        this.delegate = adCallback;



        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegate then listeners, nulls skipped.
     */
    @Override
    public void onAdExposure() {


        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdExposure();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdExposure();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {


        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdClicked();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdClicked();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {


        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdClosed();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdClosed();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The message is passed unchanged to the delegate and then each listener.
     */
    @Override
    public void onAdFailed(String s) {


        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdFailed(s);
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdFailed(s);
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegate then listeners, nulls skipped.
     */
    @Override
    public void onAdLoaded() {


        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdLoaded();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdLoaded();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {

        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onSkippedVideo();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onSkippedVideo();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same null rules as the other callbacks but without the timing check; it reaches plain
     * AdCallback targets too.
     */
    @Override
    public void onReward() {
        if (delegate != null) {
            delegate.onReward();
        }
        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item != null) {
                    item.onReward();
                }
            }
        }
    }
}
