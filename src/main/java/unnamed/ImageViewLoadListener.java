/*
 * When an ad's data finishes loading, shows the first of its image URLs in the held ImageView
 * through the shared ImageLoader with ImageLoaderHelper's config. A null view or a null or empty
 * URL list leaves the view untouched.
 */
package unnamed;

import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageViewLoadListener extends AbstractFloatHolder {

    // 存储用于加载图片的 ImageView 引用
    private ImageView imageView;

    public ImageViewLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onComplete(NativeAdBase<?> nadData) {
        long startTime = System.currentTimeMillis();
        if (imageView != null) {
            List<String> imgUrls = nadData.getImageUrls();
            if (imgUrls != null && !imgUrls.isEmpty()) {
                // 加载第一张图片
                ImageLoader.getInstance().displayImage(imgUrls.get(0),
                        imageView,
                        ImageLoaderHelper.getConfig());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
