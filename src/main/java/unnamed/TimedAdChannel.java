/*
 * Gives an AbstractAdLoaderPool a name and wraps the pool's addLoader, getSize, setMaxSize and
 * release in the same timing check. Arguments and results pass straight through to the superclass.
 * The only added behavior is getChannelName, which returns the name fixed at construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdChannel extends AbstractAdLoaderPool {
    /**
     * Set once in the constructor and never changed; it holds null if the caller passed null.
     */
    private final String channelName;

    public TimedAdChannel(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public boolean addLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Whether the loader is accepted is decided entirely by the superclass; this override adds
        // only the timing check.
        boolean ret = super.addLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    @Override
    public int getSize() {
        long start = System.currentTimeMillis();
        int ret = super.getSize();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String ret = channelName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    @Override
    public void setMaxSize(int maxSize) {
        long start = System.currentTimeMillis();
        // maxSize goes to the pool unchecked, so zero or negative values pass through as given.
        super.setMaxSize(maxSize);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void release(AdLoader adLoader, boolean forceRelease) {
        long start = System.currentTimeMillis();
        // forceRelease is forwarded as is; what it means is up to the superclass.
        super.release(adLoader, forceRelease);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }
}
