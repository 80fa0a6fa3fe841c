/*
 * Gathers the parameters of one image-loading request from the constructor arguments and a
 * DisplayImageOptions into final fields that the getters return. The decoding options are copied
 * field by field into a new BitmapFactory.Options. Assigning a field on this request's object then
 * leaves the display options' object unchanged. Referenced objects such as inTempStorage and
 * inBitmap are shared, not cloned. Fields that exist only on newer API levels are copied only when
 * the running level supports them.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoadOptions {
    private final BitmapFactory.Options decodingOptions;
    private final Object extraData;
    private final String diskCacheKey;
    private final String memoryCacheKey;
    private final boolean considerExifParams;
    private final ImageScaleType imageScaleType;
    private final String imageUri;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader imageDownloader;
    private final LoadedFrom loadingSource;

    /**
     * displayOptions and its getDecodingOptions() result must be non-null, since both are read
     * without checks.
     */
    public ImageLoadOptions(String imageUri, String diskCacheKey, String memoryCacheKey, LoadedFrom loadingSource, ViewScaleType viewScaleType, ImageDownloader imageDownloader, DisplayImageOptions displayOptions) {
        this.imageUri = imageUri;
        this.diskCacheKey = diskCacheKey;
        this.memoryCacheKey = memoryCacheKey;
        this.loadingSource = loadingSource;
        imageScaleType = displayOptions.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.imageDownloader = imageDownloader;
        extraData = displayOptions.getExtraForDownloader();
        considerExifParams = displayOptions.isConsiderExifParams();
        // The target object must exist before the copy fills it.
        decodingOptions = new BitmapFactory.Options();
        copyDecodeOptions(displayOptions.getDecodingOptions(), decodingOptions);
    }

    /**
     * The copy only adds to whatever target already holds; here target is always freshly created
     * by the constructor.
     */
    private void copyDecodeOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
        target.inDensity = source.inDensity;
        target.inDither = source.inDither;
        target.inInputShareable = source.inInputShareable;
        target.inJustDecodeBounds = source.inJustDecodeBounds;
        target.inPreferredConfig = source.inPreferredConfig;
        target.inPurgeable = source.inPurgeable;
        target.inSampleSize = source.inSampleSize;
        target.inScaled = source.inScaled;
        target.inScreenDensity = source.inScreenDensity;
        target.inTargetDensity = source.inTargetDensity;
        target.inTempStorage = source.inTempStorage;

        final int apiLevel = Build.VERSION.SDK_INT;
        // The split into @TargetApi helpers keeps newer fields from being touched on levels that
        // lack them.
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD_MR1) copyPreferQualityOption(source, target);
        if (apiLevel >= Build.VERSION_CODES.HONEYCOMB) copyBitmapOptions(source, target);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyBitmapOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
        //noinspection deprecation
        target.inBitmap = source.inBitmap;
        target.inMutable = source.inMutable;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private void copyPreferQualityOption(BitmapFactory.Options source, BitmapFactory.Options target) {
        target.inPreferQualityOverSpeed = source.inPreferQualityOverSpeed;
    }

    public Object getExtraData() {
        return extraData;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public String getImageUri() {
        return imageUri;
    }

    public boolean isConsiderExifParams() {
        return considerExifParams;
    }

    public String getDiskCacheKey() {
        return diskCacheKey;
    }

    /**
     * Returns the internal object itself, so changes by the caller affect this request's decoding.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public LoadedFrom getLoadingSource() {
        return loadingSource;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public ImageDownloader getImageDownloader() {
        return imageDownloader;
    }


}
