/*
 * Static helpers that put animations and images into views: Lottie plays remote animation URLs,
 * while Glide handles images, GIFs and the local fallback path. Most public loaders first check
 * the path with TextUtils.isEmpty and the view for null, and quietly do nothing when either check
 * fails. The format is chosen by matching the lowercased path against the GIF_EXTENSION,
 * JSON_EXTENSION and ZIP_EXTENSION suffixes. downloadToCache and preloadAnimation only warm
 * caches, and fetchAnimationFromUrl picks a loader from the HTTP content type on a background
 * thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * Load files to ImageView or LottieImageView (retrieve images from local or remote)
 */
public class AnimationLoader {

    /**
     * Paths are lowercased before endsWith is called, so a suffix is only matched if it is
     * lowercase itself; the same holds for the two constants below.
     */
    private static final String GIF_EXTENSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String JSON_EXTENSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String ZIP_EXTENSION = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Loads a file to the LottieImageView. The remote file is preferred. If it is empty, the local file is loaded
     *
     * @param remoteUrl     Remote file address
     */
    public static void loadAnimation(LottieAnimationView animationView, String remoteUrl, String localPath) {
        // Passes no callback, so success or failure of either branch is not reported to the
        // caller.
        loadAnimationWithFallback(animationView, remoteUrl, localPath, null);
    }

    /**
     * Load a file from the remote address into the LottieImageView
     *
     * @param remoteUrl     Remote file address
     */
    public static void loadAnimationFromUrl(LottieAnimationView animationView, String remoteUrl) {
        // With both listeners null, this only sets the URL and starts infinite playback.
        loadAnimationWithListeners(animationView, remoteUrl, null, null);
    }

    /**
     * Load file into ImageView, use original size
     *
     * @param url       address
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // Zero width and height fail the "both > 0" test in loadImageSized, so Glide keeps the
        // image's own size.
        loadImageSized(context, imageView, url, 0, 0);
    }

    /**
     * Load a file from the remote address to the LottieImageView, with listeners
     *
     * @param remoteUrl     Remote file address
     */
    public static void loadAnimationWithListeners(LottieAnimationView animationView, String remoteUrl, LottieOnCompositionLoadedListener lodaderListener, LottieListener<Throwable> errorListener) {
        // An empty URL or a null view makes the call a silent no-op, and no listener is notified.
        if (!TextUtils.isEmpty(remoteUrl) && animationView != null) {
            //当作正常 URL
            animationView.setAnimationFromUrl(remoteUrl);

            // setFailureListener replaces any failure listener set earlier on this view, while the
            // composition listener below is added, so repeated calls collect composition
            // listeners.
            if (errorListener != null) {
                animationView.setFailureListener(errorListener);
            }
            if (lodaderListener != null) {
                animationView.addLottieOnCompositionLoadedListener(lodaderListener);
            }
            // -1 is Lottie's infinite repeat count, so the animation loops until something stops
            // it.
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
        }
    }

    /**
     * Download the resource file specified by the url into the local cache
     */
    public static void downloadToCache(String url) {
        // The returned task is discarded and no listener is attached, so the only effect is the
        // fetch itself and whatever Lottie caches for this URL.
        LottieCompositionFactory.fromUrl(AppBootstrap.getApplication(), url);
    }

    /**
     * @param reSizeW Format image width
     * @param reSizeH Format image height
     */
    public static void loadImageSized(Context context, ImageView imageView, String url, int reSizeW, int reSizeH) {
        if (!TextUtils.isEmpty(url) && imageView != null) {

            // Lowercasing makes the match ignore case, so a path ending in an uppercase suffix
            // takes the same branch.
            if (url.toLowerCase().endsWith(GIF_EXTENSION)) {
                // DATA caches the fetched source bytes rather than decoded or resized results, so
                // each later load of the same GIF decodes again from the cached original.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                // Resizing applies only when both sizes are positive; for example, (200, 0) leaves
                // the image at its natural size.
                if (reSizeW > 0 && reSizeH > 0) {
                    options = options.override(reSizeW, reSizeH);
                }
                Glide.with(context).load(url).apply(options).into(imageView);
            } else {
                RequestOptions options = new RequestOptions();
                if (reSizeW > 0 && reSizeH > 0) {
                    options = options.override(reSizeW, reSizeH);
                }
                Glide.with(context).load(url).apply(options).into(imageView);
            }
        }
    }

    /**
     * Load a file from the remote address to the LottieImageView, or the local file if the remote address is empty
     *
     * @param remoteUrl     Remote file address
     */
    public static void loadAnimationWithFallback(LottieAnimationView animationView, String remoteUrl, String localPath, SimpleCallback callback) {
        // The remote URL wins whenever it is non-empty; localPath is ignored in that case even if
        // it is set.
        if (!TextUtils.isEmpty(remoteUrl)) {
            // Lottie's composition-loaded and failure events are mapped onto the single callback's
            // success and error.
            loadAnimationWithListeners(animationView, remoteUrl, composition -> {
                if (callback != null) {
                    callback.success();
                }
            }, error -> {
                if (callback != null) {
                    callback.error();
                }
            });
        } else {
            // The fallback uses animationView only as a Glide ImageView target, and unlike the
            // remote branch it does not check the view for null first. IMMEDIATE asks Glide to put
            // this request ahead of lower-priority ones.
            Glide.with(animationView.getContext())
                    .load(localPath)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }
                            // Returning false lets Glide still set the drawable on the view; the
                            // listener only observes the result.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }
                            // Returning false keeps Glide's normal failure handling; no error
                            // drawable is configured here, so the view gets none.
                            return false;
                        }
                    })
                    .into(animationView);
        }
    }

    /**
     * Load the image to the view
     */
    public static void loadImageWithPlaceholder(Context context, ImageView view, String path, int defaultRes) {
        if (!TextUtils.isEmpty(path) && view != null) {
            // GIF paths get source-data caching but no error or fallback drawable, so defaultRes
            // is shown only for other formats.
            if (path.toLowerCase().endsWith(GIF_EXTENSION)) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(path).apply(options).into(view);
            } else {
                // error() is shown when the load fails; fallback() is shown when the model is
                // null, which the isEmpty check above already rules out.
                RequestOptions options = new RequestOptions().error(defaultRes).fallback(defaultRes);
                Glide.with(context).load(path).apply(options).into(view);
            }
        }
    }

    /**
     * Preload animation, support Lottie and Glide
     */
    public static void preloadAnimation(Context context, LottieAnimationView view, String path) {
        // The view is checked for null but never used, so the only effect is warming a cache.
        if (!TextUtils.isEmpty(path) && view != null) {
            // JSON paths start an asynchronous Lottie fetch for the URL; any other path is fetched
            // by Glide into its cache without being shown.
            if (path.toLowerCase().endsWith(JSON_EXTENSION)) {
                LottieCompositionFactory.fromUrl(AppBootstrap.getApplication(), path);
            } else {
                Glide.with(context).load(path).preload();
            }
        }
    }

    /**
     * Automatically determine the type of animated image and load it
     */
    public static void loadAnimationAuto(Context context, LottieAnimationView view, String path) {
        if (!TextUtils.isEmpty(path) && view != null) {
            // The JSON and ZIP branches do the same thing: hand the URL to Lottie, which fetches
            // and parses it. Neither branch sets a repeat count, so the view's current repeat
            // setting is kept.
            if (path.toLowerCase().endsWith(JSON_EXTENSION)) {
                view.setAnimationFromUrl(path);
                view.playAnimation();
            } else if (path.toLowerCase().endsWith(ZIP_EXTENSION)) {
                view.setAnimationFromUrl(path);
                view.playAnimation();
            } else {
                // Any other suffix goes to Glide through loadImage, with the Lottie view acting as
                // a plain ImageView.
                loadImage(context, view, path);

            }
        }
    }

    /**
     * Load the composition for the url and play it
     */
    public static void loadCachedComposition(final LottieAnimationView view, String url) {
        try {
            // fromUrlSync blocks the calling thread until the fetch and parse finish. Any
            // exception thrown here, including one from setComposition, is printed and swallowed,
            // so the view keeps its previous state.
            view.setComposition(LottieCompositionFactory.fromUrlSync(AppBootstrap.getApplication(), url).getValue());
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load animated files from the url, chosen by the response content type
     */
    private static void fetchAnimationFromUrl(final LottieAnimationView view, final String url) {
        // The network work runs on BackgroundExecutor; the view calls made later come from that
        // thread or from a Lottie listener.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // The request method comes from a decoded constant, and connect() opens the
                    // connection before any response header is read.
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    connection.connect();
                    // A non-null error stream means the server sent an error body, so the method
                    // stops without touching the view.
                    if (connection.getErrorStream() != null) {
                        return;
                    }

                    // Only status 200 continues; any other code leaves the view unchanged.
                    if (connection.getResponseCode() == 200) {
                        String contentType = connection.getContentType();
                        // The content type decides the loader: the first match streams the body as
                        // a zip, and the second makes Lottie fetch the URL again by itself.
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            InputStream in = connection.getInputStream();
                            final ZipInputStream zipin = new ZipInputStream(in);
                            // Parsing is asynchronous, so the streams and the connection stay open
                            // until onResult runs; closing them right after this call would cut
                            // off the zip read.
                            LottieCompositionFactory.fromZipStream(zipin, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    view.setComposition(result);
                                    view.setRepeatCount(-1);
                                    view.playAnimation();

                                    // Closing happens only after the composition is set and
                                    // playback has started, and a close failure is only printed.
                                    try {
                                        zipin.close();
                                        in.close();
                                        connection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{},
                                new byte[]{}))) {
                            // This branch does not reuse the body already opened; Lottie downloads
                            // the URL again, and the connection here is just disconnected.
                            view.setAnimationFromUrl(url);
                            view.setRepeatCount(-1);
                            view.playAnimation();
                            connection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
