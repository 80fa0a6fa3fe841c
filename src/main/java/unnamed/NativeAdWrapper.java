/*
 * Nests a native ad holder's container inside a NativeAdContainer and then stands in for that
 * holder. The constructor moves the holder's container out of its parent, puts the new wrapper
 * view in the parent, and makes the old container the wrapper's child. Every interface method then
 * forwards to the wrapped holder, except getContainer, which returns the wrapper view. The
 * reparenting happens once, at construction, so a wrapper has to be built before its container is
 * handed to code that attaches or binds it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements NativeAdHolder {
    /**
     * Holder that receives every call except getContainer; its own container ends up as the only
     * child the constructor places inside adContainer.
     */
    public final NativeAdHolder delegate;
    /**
     * Wrapper view created in the constructor around the delegate's container; getContainer hands
     * this out in place of the delegate's own container.
     */
    public final NativeAdContainer adContainer;

    /**
     * Requires a holder whose getContainer result is non-null, because its context and parent are
     * read at once; later calls through the wrapper never repeat this reparenting.
     */
    public NativeAdWrapper(NativeAdHolder rhinoHolder) {
        delegate = rhinoHolder;
        ViewGroup original = rhinoHolder.getContainer();
        // Put the holder's container inside a NativeAdContainer, taking its place in the parent
        adContainer = new NativeAdContainer(original.getContext());
        // A container with no parent is only wrapped; nothing here attaches adContainer to a
        // hierarchy, so the caller must add the result of getContainer itself.
        if (original.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) original.getParent();
            // Removal has to come first: an Android view can have only one parent, and adding
            // original to adContainer while it is still attached would throw an
            // IllegalStateException.
            viewGroup.removeView(original);
            // addView without an index or params appends the wrapper as the parent's last child
            // with the parent's default layout parameters, so the original's slot and parameters
            // are not carried over.
            viewGroup.addView(adContainer);
        }
        // In both branches the original keeps its own layout parameters and becomes the wrapper's
        // child.
        adContainer.addView(original);
    }

    @Override
    public void setBannerVisible(boolean visible) {
        // Like every method below, the call is timed and the elapsed milliseconds are printed only
        // past the fixed threshold; the check never changes what is forwarded or returned.
        long start = System.currentTimeMillis();
        delegate.setBannerVisible(visible);
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long start = System.currentTimeMillis();
        // Returns the wrapper rather than the delegate's container, so callers that attach,
        // measure or hide the container act on the outer view.
        NativeAdContainer adContainer1 = adContainer;
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: the caller chooses T, and a T that NativeAdContainer is not an instance
        // of fails with a ClassCastException at the call site, not here.
        return (T) adContainer1;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        View adView = delegate.getAdView();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView iconView = delegate.getIconView();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = delegate.getImageView();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        // Context comes from the delegate; adContainer itself was built from the original
        // container's context instead.
        Context context = delegate.getContext();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = delegate.getLayoutId();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // The root view is the delegate's and is not replaced by adContainer, unlike the result of
        // getContainer.
        View rootView = delegate.getRootView();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long start = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDislikeVisible(boolean visible) {
        long start = System.currentTimeMillis();
        delegate.setDislikeVisible(visible);
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView titleView = delegate.getTitleView();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getCloseView() {
        long start = System.currentTimeMillis();
        ImageView closeView = delegate.getCloseView();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView descView = delegate.getDescView();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        TextView actionView = delegate.getActionView();
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> dataSource) {
        long start = System.currentTimeMillis();
        // The data source is passed through unchanged; any binding of it to the views happens in
        // the delegate.
        delegate.setNativeDate(dataSource);
        long time = System.currentTimeMillis() - start;
        if (time > 1708420016063L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
