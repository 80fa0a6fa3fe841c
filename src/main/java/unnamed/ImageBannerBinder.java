/*
 * Fills a container with banner ad content once an ad has loaded. onComplete either downloads the
 * ad's first image into an ImageView it builds, or adds the ad's own view directly. For images,
 * the loader's callback posts the bitmap back to the container, and adjustBitmapSize sets the
 * container height from the bitmap's aspect ratio and the chosen image style. For ad views, the
 * video mode picks a global layout listener that resizes the container or the inner media view
 * once real sizes exist. Shared counters limit a failed download to one retry and a deferred
 * resize to one rerun.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 该类添加的视图：
 * 1. 当广告没有AdView时，添加一个ImageView, 并加载第一张广告图
 * 2. 当广告有AdView时，将其添加到container
 */
public class ImageBannerBinder extends AbstractFloatHolder {

    /**
     * Tag for the logs in loadGuarded, adjustBitmapSize and onComplete's URL log; the listener
     * callbacks pass their own tags instead.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Default of imageStyle. Under this style adjustBitmapSize forces tall images to 16:9, and
     * fitViewHeight swaps which orientation keeps its raw ratio.
     */
    public static final int SINGLE_IMAGE_STYLE = 1;

    /**
     * Receives the image or ad view, and its layout height is rewritten by the sizing methods;
     * onComplete does nothing while it is null.
     */
    public ViewGroup container;
    /**
     * Set by onComplete to the ad's first image URL before the first request, and reused by a
     * retry; requestImage skips the load while it is null or empty.
     */
    private String imageUrl;
    /**
     * When true, createImageView builds a circular RoundImageView and ignores every radius
     * setting.
     */
    private boolean autoCircle;
    /**
     * Set only by the four-corner constructor. That constructor also stores -1 as the radius, so
     * createImageView reaches the per-corner branch for it.
     */
    private boolean customCorner;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    /**
     * Zero or below, such as the -1 from the shorter constructors, means no uniform radius is
     * applied.
     */
    private int cornerRadius; //圆角半径，四个角相同时使用此
    @ImageStyle
    private int imageStyle = SINGLE_IMAGE_STYLE; // 默认值
    @VideoMode
    private int videoMode = 0;
    /**
     * Ensures adjustBitmapSize attaches at most one layout-change listener per binder, even if
     * several bitmaps arrive while the container still has zero width.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Counts runs of the deferred layout callback. Only the run that finds 0 recomputes the size.
     * It is never reset, and pendingCountOf exposes it.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Number of loadGuarded calls. Every constructor starts it at 0 and nothing resets it, so only
     * the first call ever reaches requestImage.
     */
    private int loadCount;

    /**
     * Plain rectangular images: autoCircle is false and the radius is -1.
     */
    public ImageBannerBinder(ViewGroup container) {
        this(container, false);
    }

    public ImageBannerBinder(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * Uniform rounded corners without the circle mode; a radius of zero or less falls back to a
     * plain ImageView.
     */
    public ImageBannerBinder(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * Base constructor for the uniform shapes. customCorner stays false, so the four corner fields
     * are never read.
     */
    public ImageBannerBinder(ViewGroup container, boolean autoCircle, int cornerSize) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerSize;
        loadCount = 0;
    }

    /**
     * Parameters arrive in the order top-left, bottom-right, bottom-left, top-right and are stored
     * by name. createImageView later passes them on as top-left, top-right, bottom-right,
     * bottom-left.
     */
    public ImageBannerBinder(ViewGroup container, int cornerTopLeft, int cornerBottomRight,
            int cornerBottomLeft, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        loadCount = 0;
    }

    /**
     * Retry gate for downloads. onComplete's first request calls requestImage directly and is not
     * counted. The first failure therefore arrives with loadCount 0, raises it to 1 and requests
     * again. A second failure raises it to 2 and returns without loading, so a binder retries at
     * most once.
     */
    private void loadGuarded(SimpleImageLoadingListener listener) {
        long start = System.currentTimeMillis();
        loadCount++;
        LogUtil.infoLog(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            LogUtil.errorLog(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestImage(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the download listener's failure callback to reach the outer binder's
     * private retry gate.
     */
    public static void runLoad(ImageBannerBinder binder, SimpleImageLoadingListener listener) {
        long start = System.currentTimeMillis();
        binder.loadGuarded(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of imageStyle for code that holds only the binder instance.
     */
    public static int imageStyleOf(ImageBannerBinder binder) {
        long start = System.currentTimeMillis();
        int style = binder.imageStyle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    /**
     * Returns the live counter object, not a snapshot, so changes through it affect whether the
     * deferred resize still runs.
     */
    public static AtomicInteger pendingCountOf(ImageBannerBinder binder) {
        long start = System.currentTimeMillis();
        AtomicInteger count = binder.pendingCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Starts a load of imageUrl on the shared ImageLoader with the config from ImageLoaderHelper.
     * When there is no URL it returns quietly and the listener is never called.
     */
    private void requestImage(ImageLoadingListener listener) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance()
                    .loadImage(imageUrl, ImageLoaderHelper.getConfig(), listener);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the view class in a fixed priority: circle first, then a positive uniform radius,
     * then per-corner radii, and otherwise a plain ImageView. For example, autoCircle true with
     * radius 12 still gives a circle, because the first branch wins.
     */
    public ImageView createImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(this.container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            //圆角半径大于0的处理，有专门的接口设置就先用上
            imageView = new RoundImageView(this.container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorner) {
            //对圆角半径单独设置
            imageView = new RoundImageView(this.container.getContext());
            ((RoundImageView) imageView)
                    .setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight,
                            cornerBottomLeft);
        } else {
            imageView = new ImageView(this.container.getContext());
        }
        // CENTER_CROP is the starting fill. adjustBitmapSize switches it to FIT_XY whenever it
        // gives the container the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Sizes the container for a downloaded bitmap, then shows the bitmap. In the single style,
     * tall images (width/height at most 0.8) keep the 16:9 height with cropping. Every other image
     * gets the height that preserves its own ratio and is stretched to fill it. While the
     * container has zero width, the bitmap is shown at once and sizing waits for the image view's
     * next layout change.
     */
    public void adjustBitmapSize(Bitmap bitmap, ImageView imageView) {
        long start = System.currentTimeMillis();
        LogUtil.infoLog(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            int targetHeight;
            // 16:9 height for the container width, for example (int)(1080 / 1.7777778) = 607. It
            // also decides whether a relayout is requested below.
            int normalTargetHeight = (int) (containerWidth / 1.7777778F);
            double rawAspectRatio = (double) width / height;
            // With a 1080-wide container, a 600x1000 bitmap (ratio 0.6) in the single style keeps
            // 607. A 1200x600 bitmap (ratio 2.0) gets 1080 / 2.0 = 540 and FIT_XY.
            if (imageStyle == SINGLE_IMAGE_STYLE && rawAspectRatio <= 0.8) {
                // 宽高比不大于0.8时，默认是16:9；
                targetHeight = normalTargetHeight;
                LogUtil.infoLog(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + normalTargetHeight);
            } else {
                targetHeight = (int) (containerWidth / rawAspectRatio); //一定按原图片的宽高比做拉伸
                imageView.setScaleType(ImageView.ScaleType.FIT_XY); //imageView强制拉伸
                LogUtil.infoLog(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            }
            LogUtil.infoLog(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + height
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            // The height is always written into the layout params, but requestLayout runs only
            // when it differs from the 16:9 value; a target of 607 in a 1080-wide container
            // requests no relayout here.
            container.getLayoutParams().height = targetHeight;
            if (normalTargetHeight != targetHeight) {
                LogUtil.infoLog(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + normalTargetHeight
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            LogUtil.infoLog(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAdded = true;
            // container宽度为0时设置layout监听，imageView布局完成后重新去获取container的尺寸
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long innerStart = System.currentTimeMillis();
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + left
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + top
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + right
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // Removing itself first stops the listener from firing again. The nested
                    // adjustBitmapSize call cannot add another listener, because
                    // layoutListenerAdded is already true; if the container is still zero wide,
                    // the height is left alone.
                    imageView.removeOnLayoutChangeListener(this);
                    // 只重新计算一次
                    if (pendingCount.getAndIncrement() == 0) {
                        // getAndIncrement returns the old value, so only the first callback in the
                        // binder's life gets here. It reuses the bitmap and view captured when the
                        // listener was added.
                        adjustBitmapSize(bitmap, imageView);
                    }
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1708420016594L) {
                        System.out.println(innerElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs in every branch, after any height change, so the bitmap draws with the scale type
        // chosen above.
        imageView.setImageBitmap(bitmap);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the container height to suit an ad view once that view has a non-zero size. The
     * listener removes itself on the first such layout, so each call adjusts the container once,
     * reading imageStyle at that moment.
     */
    public void fitViewHeight(View viewToFit) {
        long start = System.currentTimeMillis();
        viewToFit.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        long innerStart = System.currentTimeMillis();
                        if (viewToFit.getWidth() == 0 || viewToFit.getHeight() == 0) {
                            // View dimensions not yet available: wait for a later layout
                            return;
                        }
                        // Remove the listener to avoid multiple calls
                        viewToFit.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Obtain current view dimensions
                        int width = viewToFit.getWidth();
                        int height = viewToFit.getHeight();

                        // Both sizes were checked to be non-zero above, so this ratio is finite.
                        double rawAspectRatio = (double) width / height;
                        // Determine if the view is horizontal or vertical

                        boolean mediaStyle = imageStyle == SINGLE_IMAGE_STYLE;
                        double targetAspectRatio;
                        // Landscape views keep their own ratio in the single style and use 9:16
                        // otherwise. Portrait or square views use 16:9 in the single style and
                        // keep their own ratio otherwise. For a 1920x1080 view in a 1080-wide
                        // container, the single style gives 1080 / 1.777... = 607, and other
                        // styles give 1080 / 0.5625 = 1920.
                        if (height < width) {
                            // Set aspect ratio based on image style
                            targetAspectRatio =
                                    mediaStyle ? rawAspectRatio : (double) 9 / 16;
                        } else {
                            // Set aspect ratio based on image style
                            targetAspectRatio =
                                    mediaStyle ? 1.7777777910232544 : rawAspectRatio;
                        }

                        // Calculate desired height based on container width and target aspect ratio
                        int containerWidth = container.getWidth();
                        int containerHeight = container.getHeight();
                        // The width stays the container's own; only the height is derived,
                        // truncated toward zero.
                        int targetHeight = (int) (containerWidth / targetAspectRatio);

                        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + height); // 打印width和height
                        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + containerHeight); // 打印containerWidth和containerHeight

                        // Update the container height if it differs from the desired height
                        if (targetHeight != containerHeight) {
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + containerHeight
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + targetHeight); // 打印调整前后的高度
                            // Only the container's height changes; its width and the ad view's
                            // params stay as they are.
                            container.getLayoutParams().height = targetHeight;
                            container.requestLayout();
                        }
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1708420016593L) {
                            System.out.println(innerElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fits the media inside an ad view rather than the container. For a MediaViewLayout its media
     * view is measured and resized, otherwise the view itself. Landscape media keeps its ratio
     * across the container width. Portrait or square media gets a 16:9-high box and a width that
     * keeps its own ratio, and the outer view is given a background color.
     */
    public void fitViewToAspect(View viewToFit) {
        long start = System.currentTimeMillis();
        viewToFit.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        long innerStart = System.currentTimeMillis();
                        View matchView = viewToFit;
                        if (viewToFit instanceof MediaViewLayout) {
                            matchView = ((MediaViewLayout) viewToFit).getMediaView();
                        }

                        // Obtain current view dimensions
                        int width = matchView.getWidth();
                        int height = matchView.getHeight();

                        // Unlike in fitViewHeight, the listener is removed only after an
                        // adjustment. Zero sizes and sizes that already match both leave it
                        // registered for later layouts.
                        if (width == 0 || height == 0) {
                            // View dimensions not yet available
                            long innerElapsed = System.currentTimeMillis() - innerStart;
                            if (innerElapsed > 1708420016594L) {
                                System.out.println(innerElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }

                        double rawAspectRatio = (double) width / height;
                        double targetAspectRatio;
                        boolean isVerticalAljustment = false;

                        // Determine if the view is horizontal or vertical
                        if (height < width) {
                            // 横向 --> 保持原宽高比
                            targetAspectRatio = rawAspectRatio;
                        } else {
                            // 纵向 --> 16:9
                            isVerticalAljustment = true;
                            targetAspectRatio = 1.7777777910232544;
                        }

                        // Calculate desired height based on container width and target aspect ratio
                        int containerWidth = container.getWidth();
                        int containerHeight = container.getHeight();
                        // For a 1080-wide container, 1600x900 media gives height 607 and width
                        // (int)(607 * 1.777...) = 1079. 900x1600 media gives height 607 and width
                        // (int)(607 * 0.5625) = 341.
                        int targetHeight = (int) (containerWidth / targetAspectRatio);
                        int targetWidth = (int) (targetHeight * rawAspectRatio);

                        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + height);
                        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + containerHeight);

                        // The check is against the container's size, although the new values go
                        // into matchView's params. In the 1600x900 example the width is 1079
                        // against 1080, so the adjustment runs even when the heights agree.
                        if (targetHeight != containerHeight
                                || targetWidth != containerWidth) {
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + containerHeight
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + targetHeight);
                            matchView.getLayoutParams().height = targetHeight;
                            // A width of zero, for example when the height truncates to 0, keeps
                            // the existing width instead of collapsing the view.
                            if (targetWidth != 0) {
                                matchView.getLayoutParams().width = targetWidth;
                            }
                            // 添加颜色填充背景
                            if (isVerticalAljustment) {
                                // Only the portrait or square case colors the outer view;
                                // landscape media leaves its background untouched.
                                viewToFit.setBackgroundColor(Color.parseColor(
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            // The listener is removed only here, after the params changed, so the
                            // next layout pass does not repeat the adjustment.
                            container.requestLayout();
                            // Remove the listener to avoid multiple calls
                            viewToFit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1708420016594L) {
                            System.out.println(innerElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The sizing code reads this when a bitmap arrives or a layout runs, not when it is set, so a
     * value set before then still takes effect.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long start = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onComplete reads this once to choose ad-view sizing: 0 uses fitViewHeight, 1 uses
     * fitViewToAspect, and any other value adds the view without resizing. It must be set before
     * onComplete.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long start = System.currentTimeMillis();
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point once the ad has loaded. It returns early for a null container or ad, or when
     * there is no ad view and no image URLs. Otherwise each call adds exactly one child that fills
     * the container in both directions (-1 is MATCH_PARENT).
     */
    @Override
    public void onComplete(final NativeAdBase<?> nativeAd) {
        long start = System.currentTimeMillis();
        if (container == null || nativeAd == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final View adView = nativeAd.getAdView();
        if (adView == null) {
            List<String> imageUrls = nativeAd.getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            final ImageView imageView = createImageView();
            // Kept in the field so a retry through runLoad requests the same URL.
            this.imageUrl = imageUrls.get(0); // 单图时，默认取第一个
            LogUtil.infoLog(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            requestImage(new SimpleImageLoadingListener() {
                private void applyBitmap(Bitmap bitmap, ImageView view) {
                    long innerStart = System.currentTimeMillis();
                    adjustBitmapSize(bitmap, view);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1708420016593L) {
                        System.out.println(innerElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason reason) {
                    long innerStart = System.currentTimeMillis();
                    // The failure goes through the retry gate with this same listener, so a
                    // successful retry still ends in onLoadingComplete below.
                    runLoad(ImageBannerBinder.this, this);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1708420016593L) {
                        System.out.println(innerElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    long innerStart = System.currentTimeMillis();
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The resize is posted to the container instead of running inside the loader
                    // callback. It uses the imageView created above, not the loader's view
                    // argument.
                    container.post(() -> applyBitmap(bitmap, imageView));
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1708420016593L) {
                        System.out.println(innerElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Added after the request starts. The view stays empty until the posted bitmap is
            // applied.
            container.addView(imageView, -1, -1);
        } else {
            // addView throws if the view still has a parent, so the ad view goes through
            // ViewUtils2.detach first.
            ViewUtils2.detach(adView);
            container.addView(adView, -1, -1);
            //布局完成后调整container的高度
            if (videoMode == 0) {
                fitViewHeight(adView);
            } else if (videoMode == 1) {
                fitViewToAspect(adView);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
