/*
 * Loads one Pangle draw-feed ad through TTAdSdk, wraps it in a CsjNativeAd renderer and shows it
 * through the base loader. onFinish starts the request. Its listener either ends the load and
 * reports a failure, or stores the first ad in drawFeedAd and its renderer in adRenderer before
 * telling the callback. showAd, destroy and getExtraInfo all work on drawFeedAd, so a successful
 * load must come first. Each static helper reads or writes one loader field, or calls one base
 * method, and times that step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleDrawFeedAdLoader extends BaseBiddingAdLoader {

	/**
	 * Set from the first ad of a successful load and null before then; showAd needs it non-null
	 * whenever it is given an activity.
	 */
	public TTDrawFeedAd drawFeedAd;
	/**
	 * Renderer built around drawFeedAd in onDrawFeedAdLoad; showAd hands it to showNativeAd.
	 */
	public NativeAdBase adRenderer;

	public PangleDrawFeedAdLoader(Context context, AbstractAdLoader  abstractAdLoader , PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener, ViewStateHolder viewState, String SlotId) {
		super(context, abstractAdLoader, positionConfigItem, listener, viewState, SlotId);
	}

	@Override
	public String getBidRequestId() {
		// Builds a fresh ad slot for the token request, separate from the slot that onFinish loads
		// with.
		return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
	}

	@Override
	public void onFinish() {


		// The load is asynchronous, so results arrive only through this listener, and code after
		// the call cannot rely on drawFeedAd.
		createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
			@Override
			public void onError(int i, String s) {
				// Ends the load state with finishLoad before reporting, then joins the SDK error
				// code and message into one string for notifyLoadFailed.
				resetAd(PangleDrawFeedAdLoader.this);
				reportError(PangleDrawFeedAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) +  s);
				LogUtil.infoLog(getSlotId(PangleDrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
				// A null or empty result counts as a failure, so onAdLoaded never fires without
				// drawFeedAd set.
				if (list == null || list.isEmpty()) {
					clearAd(PangleDrawFeedAdLoader.this);
					reportLoadError(PangleDrawFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
					return;
				}
				// Only the first ad is kept; any other ads in the list are dropped.
				drawFeedAd = list.get(0);
				applyExtras(drawFeedAd.getMediaExtraInfo());

				// 设置可中断
				drawFeedAd.setCanInterruptVideoPlay(true);

				// The renderer gets the loader's callback and the loader itself, so its events
				// reach the same listener.
				setAdRenderer(PangleDrawFeedAdLoader.this, new CsjNativeAd(drawFeedAd, getListener(PangleDrawFeedAdLoader.this), PangleDrawFeedAdLoader.this));
				// getCallback and getAdListener read the same field; onAdLoaded fires only when
				// that callback is set.
				if (getCallback(PangleDrawFeedAdLoader.this) != null){
					getAdListener(PangleDrawFeedAdLoader.this).onAdLoaded();
				}
			}
		});
	}

	@Override
	public NativeAdHolder wrapAdView(NativeAdHolder nativeAdHolder) {
		// An existing VideoDrawAdRender is returned as it is, so wrapping twice does not nest
		// renderers.
		if (nativeAdHolder instanceof VideoDrawAdRender) {
			return nativeAdHolder;
		}
		// With no viewState or no container there is nowhere to draw, so the holder passes through
		// unchanged.
		ViewGroup container = viewState == null ? null : viewState.getContainer2();
		if (container == null) {
			return nativeAdHolder;
		}
		VideoDrawAdRender videoDrawAdRender = new VideoDrawAdRender(context, container);
		if (this.viewState.getSizes() != null) {
			videoDrawAdRender.setGradientColors(this.viewState.getSizes());
		}
		// A position of 0 keeps the renderer's default title color; any other value is used as the
		// color.
		if (viewState.getPosition() != 0) {
			videoDrawAdRender.setTitleColor(viewState.getPosition());
		}
		return videoDrawAdRender;
	}

	@Override
	public void showAd(Activity activity) {
		// A null activity skips only the download-activity setting; the ad is still shown.
		if (activity != null){
			drawFeedAd.setActivityForDownloadApp(activity);
		}
		showNativeAd(adRenderer);
	}

	@Override
	public void destroy() {
		// Destroys the SDK ad, if one was loaded, before the base class releases its own state.
		if (drawFeedAd != null) {
			drawFeedAd.destroy();
		}
		super.destroy();
	}

	@Override
	public Object getExtraInfo() throws Throwable {

		// Follows two fields of the SDK ad by reflection, then calls a method on the inner object
		// and casts the result to JSONObject. A missing member or a different result type reaches
		// the caller as a Throwable.
		com.blankj.utilcode.util.ReflectUtils bannerAd = com.blankj.utilcode.util.ReflectUtils.reflect(drawFeedAd);
		
		Object a = bannerAd.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		Object b = com.blankj.utilcode.util.ReflectUtils.reflect(a).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		com.blankj.utilcode.util.ReflectUtils c = com.blankj.utilcode.util.ReflectUtils.reflect(b).method(StringDecoder.decode(new byte[]{}, new byte[]{}));

		JSONObject object = (JSONObject) c.get();


		return object;
	}

	/**
	 * Returns callback and prints the elapsed time only when it is above the fixed threshold. The
	 * same timing check wraps every static helper below.
	 */
	public static AdCallback getAdListener(PangleDrawFeedAdLoader pangleDrawFeedAdLoader) {
		long long1 = System.currentTimeMillis();
		AdCallback callback = pangleDrawFeedAdLoader.callback;
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return callback;
	}

	/**
	 * reportError and reportLoadError both forward to notifyLoadFailed. onError uses reportError,
	 * and the empty-list branch uses reportLoadError.
	 */
	public static void reportError(PangleDrawFeedAdLoader pangleDrawFeedAdLoader, String s) {
		long long1 = System.currentTimeMillis();
		pangleDrawFeedAdLoader.notifyLoadFailed(s);
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void reportLoadError(PangleDrawFeedAdLoader pangleDrawFeedAdLoader, String s) {
		long long1 = System.currentTimeMillis();
		pangleDrawFeedAdLoader.notifyLoadFailed(s);
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static NativeAdBase setAdRenderer(PangleDrawFeedAdLoader pangleDrawFeedAdLoader, NativeAdBase nativeAdBase) {
		long long1 = System.currentTimeMillis();
		pangleDrawFeedAdLoader.adRenderer = nativeAdBase;
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return nativeAdBase;
	}

	/**
	 * resetAd and clearAd both call finishLoad. onError uses resetAd, and the empty-list branch
	 * uses clearAd.
	 */
	public static void resetAd(PangleDrawFeedAdLoader pangleDrawFeedAdLoader) {
		long long1 = System.currentTimeMillis();
		pangleDrawFeedAdLoader.finishLoad();
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdCallback getListener(PangleDrawFeedAdLoader pangleDrawFeedAdLoader) {
		long long1 = System.currentTimeMillis();
		AdCallback callback = pangleDrawFeedAdLoader.callback;
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return callback;
	}

	public static String getSlotId(PangleDrawFeedAdLoader pangleDrawFeedAdLoader) {
		long long1 = System.currentTimeMillis();
		String slotId = pangleDrawFeedAdLoader.slotId;
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotId;
	}

	public static AdCallback getCallback(PangleDrawFeedAdLoader pangleDrawFeedAdLoader) {
		long long1 = System.currentTimeMillis();
		AdCallback callback = pangleDrawFeedAdLoader.callback;
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return callback;
	}

	public static void clearAd(PangleDrawFeedAdLoader pangleDrawFeedAdLoader) {
		long long1 = System.currentTimeMillis();
		pangleDrawFeedAdLoader.finishLoad();
		long long2 = System.currentTimeMillis();
		long long3 = long2 - long1;
		if (long3 > 1708420016143L) {
			System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
