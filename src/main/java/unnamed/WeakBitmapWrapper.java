/*
 * A Universal Image Loader memory cache that holds each Bitmap through a WeakReference, letting
 * the garbage collector reclaim bitmaps nothing else strongly references.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/*
  定义一个策略，继承Bitmap资源的抽象类
  使用WeakReference存储Bitmap
 */
public class WeakBitmapWrapper extends BaseMemoryCache {

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap){
        return new WeakReference<>(bitmap);
    }

}
