package unnamed;

import java.util.List;

public class AdListenerGroup implements AdEventListener3 {

    private final List<AdCallback> listeners;
    private AdCallback delegate;

    public AdListenerGroup(List<AdCallback> listeners) {
        this(null, listeners);
    }

    public AdListenerGroup(AdCallback delegate, List<AdCallback> listeners) {

        this.delegate = delegate;
        this.listeners = listeners;
    }


    @Override
    public void onAdPrepared() {

        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdPrepared();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdPrepared();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequestSent(PlaceholderStub placeholderStub) {

        long start = System.currentTimeMillis();


        if (delegate != null && delegate instanceof AdEventListener3) {
            ((AdEventListener3) delegate).onAdRequestSent(placeholderStub);


        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null || !(item instanceof AdEventListener3)) {
                    continue;
                }

                ((AdEventListener3) item).onAdRequestSent(placeholderStub);
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEvent(AdRecord record) {

        long start = System.currentTimeMillis();
        if (delegate != null) {


            if (delegate instanceof AdEventListener3) {
                ((AdEventListener3) delegate).onAdEvent(record);
            }
            if (delegate != null) {


                delegate.notifyDefaultEvent();
            }
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                if (item instanceof AdEventListener3) {
                    ((AdEventListener3) item).onAdEvent(record);
                }
                item.notifyDefaultEvent();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPaused() {

        long start = System.currentTimeMillis();


        if (delegate != null) {
            delegate.onAdPaused();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdPaused();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEventReported(AdRecord record) {

        long start = System.currentTimeMillis();


        if (delegate != null && delegate instanceof AdEventListener3) {


            ((AdEventListener3) delegate).onAdEventReported(record);
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null || !(item instanceof AdEventListener3)) {
                    continue;
                }

                ((AdEventListener3) item).onAdEventReported(record);
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdResumed() {

        long start = System.currentTimeMillis();


        if (delegate != null) {
            delegate.onAdResumed();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdResumed();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyDefaultEvent() {

        long start = System.currentTimeMillis();

        AdRecord record = new AdRecord();
        record.setValue(-500);
        record.setName("");
        onAdEvent(record);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelegate(AdCallback adCallback) {

        long start = System.currentTimeMillis();
        this.delegate = adCallback;



        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016417L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDestroyed() {


        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdDestroyed();
        }

        if (listeners != null) {
            for (AdCallback item : listeners) {
                if (item == null) {
                    continue;
                }

                item.onAdDestroyed();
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
}
