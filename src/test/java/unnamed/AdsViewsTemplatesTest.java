/*
 * Renders AdViewFactory's native and interstitial templates in a Robolectric activity from
 * hand-built CSJ and GDT ad objects and checks what the views show. FeedAd implements the CSJ feed
 * ad with fixed texts and records the click views and listener that a template registers. Pictures
 * replaces the image loader's network fetch with one small PNG and records the requested URLs;
 * setUp re-initialises the ImageLoader singleton with it before each test. assertRendered binds an
 * ad, waits for its pictures on the loader's threads, checks texts, images and registered click
 * views, then drives the recorded listener. Other tests check which template class each style and
 * picture count picks, GDT container binding, the countdown, picture ratios and the load-more
 * footers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The native and interstitial ad templates of AdViewFactory, rendering a CSJ feed ad (CsjNativeAd) or a GDT ad
 * (GdtNativeAd), and the load-more footers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsViewsTemplatesTest {

    /** The CSJ SDK's feed ad as the SDK hands it over; records how the template registers its views. */
    static final class FeedAd implements TTFeedAd {
        /**
         * Null means the ad has no pictures, which makes the factory pick its no-image templates.
         */
        final List<TTImage> images;
        /**
         * Both stay null until a template calls registerViewForInteraction; the tests read them to
         * check registration and to fire show and click.
         */
        List<View> clickViews;
        AdInteractionListener listener;

        FeedAd(List<TTImage> images) {
            this.images = images;
        }

        public String getTitle() { return "Ad title"; }
        public String getDescription() { return "Ad description"; }
        public String getSource() { return "Brand"; }
        public String getButtonText() { return "Install"; }
        /**
         * Served by Pictures rather than the network, which also records the URL so the tests can
         * wait for it.
         */
        public TTImage getIcon() { return new TTImage("http://127.0.0.1:9/icon.png"); }
        public List<TTImage> getImageList() { return images; }
        public int getInteractionType() { return 4; }
        public Map<String, Object> getMediaExtraInfo() { return null; }
        public View getAdView() { return null; }
        public void setDownloadListener(TTAppDownloadListener l) { }
        /**
         * Only records what the template registers; the creative list is ignored and no SDK work
         * is done.
         */
        public void registerViewForInteraction(ViewGroup container, List<View> clicks, List<View> creatives,
                                               AdInteractionListener l) {
            clickViews = clicks;
            listener = l;
        }
        public void destroy() { }
    }

    /**
     * Unlike the jobs test's log, each callback here has its own tag; onAdStart logs "start",
     * which assertRendered expects after the show callback.
     */
    static final class Events implements AdCallback {
        final List<String> seen = new ArrayList<>();
        public void onAdLoaded() { seen.add("loaded"); }
        public void onAdFailed(String msg) { seen.add("failed"); }
        public void onAdShowed() { seen.add("showed"); }
        public void onAdExposure() { seen.add("exposure"); }
        public void onAdClicked() { seen.add("clicked"); }
        public void onAdClosed() { seen.add("closed"); }
        public void onVideoStart() { }
        public void onVideoComplete() { }
        public void onReward() { }
        public void onSkippedVideo() { }
        public void onAdStart() { seen.add("start"); }
    }

    /** Serves every picture URL with a small PNG and records which URLs the templates asked for. */
    static final class Pictures extends BaseImageDownloader {
        /**
         * Static and concurrent because the image loader fetches on its own threads while the test
         * thread polls; setUp clears it between tests.
         */
        static final Set<String> requested = ConcurrentHashMap.newKeySet();
        final byte[] png;

        Pictures(Context context) {
            super(context);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // One 16 by 9 bitmap compressed to PNG once per downloader; the quality value has no
            // effect on lossless PNG.
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            png = out.toByteArray();
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) {
            // Every URL fetched through the network path gets the same picture, whatever its host
            // or port.
            requested.add(imageUri);
            return new ByteArrayInputStream(png);
        }
    }

    private Activity activity;
    private FrameLayout parent;
    private final Events events = new Events();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // The ImageLoader singleton outlives a test, and a second init would not replace its
        // configuration, so it is destroyed first and the new downloader really takes over.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(activity)
                .imageDownloader(new Pictures(activity)).build());
        Pictures.requested.clear();
    }

    private CsjNativeAd ad(FeedAd feedAd) {
        return new CsjNativeAd(feedAd, events, null);
    }

    private static FeedAd withPicture() {
        return new FeedAd(Collections.singletonList(new TTImage("http://127.0.0.1:9/picture.png")));
    }

    private static void idle() {
        // Runs every main-looper task already due without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the image loader fetched the URL and handed its picture to the main thread. */
    private static void awaitPicture(String url) throws InterruptedException {
        // Polls up to 200 times 10 ms for the fetch, then sleeps and idles 20 times so the decode
        // thread finishes and its main-thread display task runs.
        for (int i = 0; i < 200 && !Pictures.requested.contains(url); i++) {
            Thread.sleep(10);
        }
        assertTrue(url + " requested", Pictures.requested.contains(url));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Binds the ad into the holder as the ad loaders do, and checks what each view shows. */
    private void assertRendered(NativeAdHolder holder, FeedAd feedAd, CsjNativeAd ad) throws InterruptedException {
        // The template's container is attached to the activity before the ad is bound, as it is
        // when loaders show it.
        parent.addView(holder.getContainer());
        holder.setNativeDate(ad);
        idle();
        assertEquals("Ad title", holder.getTitleView().getText().toString());
        assertEquals("Ad description", holder.getActionView().getText().toString());
        assertEquals("Install", holder.getDescView().getText().toString());
        // The icon URL loads into the view this getter returns, so the check waits for that URL
        // before reading its drawable.
        ImageView icon = holder.getCloseView();
        assertEquals(View.VISIBLE, icon.getVisibility());
        awaitPicture("http://127.0.0.1:9/icon.png");
        assertNotNull(icon.getDrawable());
        ImageView logo = holder.getImageView();
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNotNull(logo.getDrawable());
        // the picture container got the image view the ad's picture is loaded into
        awaitPicture("http://127.0.0.1:9/picture.png");
        // The template adds the picture's ImageView as the first child of its picture container.
        ImageView picture = (ImageView) holder.getBannerContainer().getChildAt(0);
        assertNotNull(picture.getDrawable());
        // clicks and exposure are registered with the SDK on the template's views
        assertTrue(feedAd.clickViews.contains(holder.getTitleView()));
        assertTrue(feedAd.clickViews.contains(holder.getDescView()));
        // The recorded listener is called as the SDK would call it, and the template must turn
        // these calls into start and click callbacks.
        feedAd.listener.onAdShow(feedAd);
        feedAd.listener.onAdClicked(holder.getDescView(), feedAd);
        idle();
        assertTrue(events.seen.toString(), events.seen.contains("start"));
        assertTrue(events.seen.toString(), events.seen.contains("clicked"));
    }

    @Test
    public void styledTemplatesOfFamiliesAandBRenderTheAd() throws InterruptedException {
        FeedAd feedA = withPicture();
        CsjNativeAd adA = ad(feedA);
        NativeAdHolder a = AdViewFactory.createStyledAdView(1, activity, parent, adA);
        assertEquals(NativeAdTemplate.class, a.getClass());
        assertRendered(a, feedA, adA);

        FeedAd feedB = withPicture();
        CsjNativeAd adB = ad(feedB);
        // Style 55 gives a template of the second family, checked with the same bind-and-render
        // steps as style 1.
        NativeAdHolder b = AdViewFactory.createStyledAdView(55, activity, parent, adB);
        assertEquals(LockerNativeAdView.class, b.getClass());
        assertRendered(b, feedB, adB);

        // the close button takes the card out of its parent and reports the ad closed
        b.getAdView().performClick();
        // An index of -1 means the card's container is no longer a child of the parent.
        assertEquals(-1, parent.indexOfChild(b.getContainer()));
        assertTrue(events.seen.contains("closed"));
    }

    @Test
    public void gdtAdIsBoundToOneContainerInThePictureAreaOfItsTemplate() {
        List<Object[]> binds = new ArrayList<>();
        // Records every bindAdToView call and returns a fixed picture URL. Every other method
        // answers 0, false or null by return type, because a proxy returning null for a primitive
        // return type would throw.
        NativeUnifiedADData data = (NativeUnifiedADData) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeUnifiedADData.class}, (proxy, method, args) -> {
                    if (method.getName().equals("bindAdToView")) binds.add(args);
                    if (method.getName().equals("getImgUrl")) return "http://127.0.0.1:9/picture.png";
                    return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
                });
        GdtNativeAd ad = new GdtNativeAd(data, "pos", "app", "request", events);
        NativeAdHolder holder = AdViewFactory.createStyledAdView(1, activity, parent, ad);
        parent.addView(holder.getContainer());
        holder.setNativeDate(ad);
        idle();
        // the template binds the ad twice (showAd, then startExposure): both go to one container and its click view
        List<NativeAdContainer> containers = new ArrayList<>();
        ViewGroup pictureArea = holder.getBannerContainer();
        for (int i = 0; i < pictureArea.getChildCount(); i++) {
            if (pictureArea.getChildAt(i) instanceof NativeAdContainer) containers.add((NativeAdContainer) pictureArea.getChildAt(i));
        }
        assertEquals(1, containers.size());
        // The last bind must name the single container as its second argument and that container's
        // first child alone as its fourth, the click view list.
        Object[] last = binds.get(binds.size() - 1);
        assertSame(containers.get(0), last[1]);
        assertEquals(Collections.singletonList(containers.get(0).getChildAt(0)), last[3]);
    }

    @Test
    public void interstitialTemplateRendersTheAdAndCountsDown() throws InterruptedException {
        FeedAd feed = withPicture();
        CsjNativeAd ad = ad(feed);
        AdViewHolder holder = AdViewFactory.createAdView(7, activity, parent, ad);
        assertEquals(InteractionViewHolder.class, holder.getClass());
        assertRendered(holder, feed, ad);

        TextView header = holder.getHeaderView();
        assertSame(holder.getContainer().findViewById(com.talratra.guang.R.id.native_interction_countdown_text), header);
        // A positive count shows the header, while -1 hides it.
        holder.setProgress(3);
        assertEquals(View.VISIBLE, header.getVisibility());
        holder.setProgress(-1);
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void adWithoutPictureFallsBackToTheNoImageTemplates() {
        // Null pictures make style 1 take the banner template and the interstitial take the
        // style-6 view.
        FeedAd feed = new FeedAd(null);
        CsjNativeAd ad = ad(feed);
        NativeAdHolder styled = AdViewFactory.createStyledAdView(1, activity, parent, ad);
        assertEquals(BannerNativeAdView.class, styled.getClass());
        parent.addView(styled.getContainer());
        styled.setNativeDate(ad);
        assertEquals("Ad title", styled.getTitleView().getText().toString());
        assertEquals("Install", styled.getDescView().getText().toString());

        AdViewHolder interstitial = AdViewFactory.createAdView(7, activity, parent, ad);
        assertEquals(NativeInteractionStyle6View.class, interstitial.getClass());
    }

    @Test
    public void articleStyleTakesTheMultiPictureTemplateOnlyForSeveralPictures() throws InterruptedException {
        // Two pictures make style 4 take the multi-picture template, while one picture makes it
        // take SingleAdView.
        FeedAd several = new FeedAd(java.util.Arrays.asList(new TTImage("http://127.0.0.1:9/one.png"),
                new TTImage("http://127.0.0.1:9/two.png")));
        NativeAdHolder holder = AdViewFactory.createStyledAdView(4, activity, parent, ad(several));
        assertEquals(NativeAdViewHolder5.class, holder.getClass());
        parent.addView(holder.getContainer());
        holder.setNativeDate(ad(several));
        // Waits on the second URL; the idling inside also runs the display of the first, and both
        // slots are checked.
        awaitPicture("http://127.0.0.1:9/two.png");
        ViewGroup slots = holder.getContainer().findViewById(com.talratra.guang.R.id.multiple_img_container);
        assertNotNull(((ImageView) slots.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) slots.getChildAt(1)).getDrawable());
        assertTrue(several.clickViews.contains(holder.getActionView()));

        assertEquals(SingleAdView.class, AdViewFactory.createStyledAdView(4, activity, parent, ad(withPicture())).getClass());
    }

    @Test
    public void pictureContainerTakesThePictureRatioOr16to9ForUprightPictures() {
        FrameLayout container = new FrameLayout(activity);
        parent.addView(container, new FrameLayout.LayoutParams(320, 100));
        // Lays the container out directly, so it is 320 wide without a layout pass.
        container.layout(0, 0, 320, 100);
        ImageBannerBinder binder = new ImageBannerBinder(container);
        ImageView view = binder.createImageView();
        // A 200 by 50 picture is 4:1, so the height becomes 320 * 50 / 200 = 80.
        binder.adjustBitmapSize(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888), view);
        assertEquals(80, container.getLayoutParams().height);
        // An upright 90 by 160 picture falls back to 16:9, so the height becomes 320 * 9 / 16 =
        // 180.
        binder.adjustBitmapSize(Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888), view);
        assertEquals(180, container.getLayoutParams().height);
    }

    @Test
    public void loadMoreFootersShowTheirThreeStates() {
        LoadMoreView[] footers = {new SimpleLoadMoreView(), new SimpleLoadMoreView2(), new SimpleLoadMoreView3()};
        for (LoadMoreView footer : footers) {
            View view = activity.getLayoutInflater().inflate(footer.getLayoutId(), parent, false);
            BaseViewHolder holder = new BaseViewHolder(view);
            View loading = view.findViewById(com.syvetor.basis.R.id.load_more_loading_view);
            View fail = view.findViewById(com.syvetor.basis.R.id.load_more_load_fail_view);
            View end = view.findViewById(com.syvetor.basis.R.id.load_more_load_end_view);
            // Pairs each status with the index of the only part that must be visible: loading 0,
            // fail 1, end 2; every other part must be GONE.
            int[][] expected = {{LoadMoreView.STATUS_LOADING, 0}, {LoadMoreView.STATUS_FAIL, 1}, {LoadMoreView.STATUS_END, 2}};
            for (int[] state : expected) {
                footer.setLoadMoreStatus(state[0]);
                footer.convert(holder);
                View[] parts = {loading, fail, end};
                for (int i = 0; i < parts.length; i++) {
                    assertEquals(footer.getClass().getSimpleName() + " status " + state[0],
                            i == state[1] ? View.VISIBLE : View.GONE, parts[i].getVisibility());
                }
            }
        }
        // A fresh footer given a custom end text must show it after convert, even without a status
        // being set first.
        SimpleLoadMoreView2 footer = new SimpleLoadMoreView2();
        footer.setNoMoreDataText("That is all");
        BaseViewHolder holder = new BaseViewHolder(activity.getLayoutInflater().inflate(footer.getLayoutId(), parent, false));
        footer.convert(holder);
        assertEquals("That is all", ((TextView) holder.getView(com.syvetor.basis.R.id.tv_no_more_data)).getText().toString());
    }

    @Test
    public void theSecondLoadMoreFooterShowsTheTextsItIsGiven() {
        SimpleLoadMoreView footer = new SimpleLoadMoreView();
        footer.setNoMoreDataText("That is all");
        footer.setFailPromptText("Could not load");
        // The texts are set before convert, so convert must write both into their views.
        BaseViewHolder holder = new BaseViewHolder(activity.getLayoutInflater().inflate(footer.getLayoutId(), parent, false));
        footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
        footer.convert(holder);
        assertEquals("That is all", ((TextView) holder.getView(com.syvetor.basis.R.id.tv_no_more_data)).getText().toString());
        assertEquals("Could not load", ((TextView) holder.getView(com.syvetor.basis.R.id.tv_fail_prompt)).getText().toString());
    }
}
