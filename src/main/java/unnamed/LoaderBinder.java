/*
 * Stamps one shared key and index onto ad loaders whose data source name equals a fixed name from
 * StringDecoder. bindLoader takes the key lazily from the first matching loader it sees and copies
 * the pair onto that loader. assignToLoaders then walks a waterfall's loader chain from head
 * through getNext and copies the same pair onto every match. The index is fixed when the object is
 * built, so bindLoader must run before assignToLoaders, or the waterfall's loaders receive a null
 * key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderBinder
{
    /**
     * Null until the first matching loader reaches bindLoader; assignToLoaders copies whatever it
     * holds, null included.
     */
    private String loaderKey = null;
    /**
     * Computed once per binder from the hash code of a generated device id, so every loader this
     * binder stamps shares the same index.
     */
    private int    loadIndex = DeviceIdGenerator.generate().hashCode();

    public LoaderBinder(String source) {
        LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadIndex);
    }

    public void bindLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (loader == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1708420016453L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getDataSource().getSourceName())) {
            // Only the first match sets the key, so later matching loaders get the first loader's
            // bind key instead of their own.
            if (this.loaderKey == null) {
                this.loaderKey = loader.getBindKey();
                LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderKey);
            }
            loader.loaderKey = this.loaderKey;
            loader.loadIndex = this.loadIndex;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708420016453L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void assignToLoaders(AdWaterfall waterfall, String loaderId) {
        long time = System.currentTimeMillis();
        LogUtil.debugAll(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderKey);
        // A null waterfall gives a null start, so the loop does nothing; otherwise it follows
        // getNext until the chain ends.
        for (AdLoader loader = waterfall != null ? waterfall.head : null; loader != null; loader = loader.getNext()) {
            // A loader without a data source yields null, which never equals the target name, so
            // it is skipped.
            String sourceName = loader.getDataSource() != null ? loader.getDataSource().getSourceName() : null;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceName)) {
                loader.loaderKey = this.loaderKey;
                loader.loadIndex = this.loadIndex;
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708420016453L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
