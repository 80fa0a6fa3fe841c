/*
 * A placeholder ad loader: it reports every ad type as supported and none as blocked, does nothing
 * when asked to load, and returns its unit id from StringDecoder.decode. The constructor calls
 * activate() once the base class is built.
 */
package unnamed;

import android.content.Context;

public class SplashAdListener extends AbstractAdLoader {
    @Override
    public boolean isSupported(int supportAdsType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708420016484L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whatever supportAdsType is passed.
        return true;
    }

    @Override
    public void load(Context context, AdConfig7 config) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708420016484L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBlocked(int supportAdsType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708420016484L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every type, so the loader is never reported as blocked.
        return false;
    }

    @Override
    public String resolveUnitId() {
        long start = System.currentTimeMillis();
        String unitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1708420016484L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Hands back the decoder's result unchanged, with no caching or validation.
        return unitId;
    }

    public SplashAdListener(){
        super();

        // activate() runs only after super() has finished, so the base class state it relies on
        // already exists.
        activate();
    }
}
