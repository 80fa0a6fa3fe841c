/*
 * Loads a native ad through KsAdSDK once the SDK is ready and keeps the first result for later
 * display. onFinish defers requestNativeAd through runWhenSdkReady. Its listener either reports
 * failure through handleLoadError and then onLoadError, or stores the ad, applies its media extras
 * and notifies adCallback. showAd and getExtraInfo read the stored fields, so they rely on a load
 * having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader2 extends KsBiddingAd {

  /**
   * Null until onNativeAdLoad succeeds, so calling getExtraInfo earlier throws on getClass.
   */
  private KsNativeAd nativeAd;
  private NativeAdBase adResult;

  public NativeAdLoader2(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String adUnitId) {
    super(context, adLoader, configItem, adCallback, viewStateHolder, adUnitId);
  }

  @Override
  public void onFinish() {
    runWhenSdkReady(this::requestNativeAd);
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public void showAd(Activity activity) {
    showNativeAd(adResult);
  }

  @Override
  public Object getExtraInfo() throws Throwable {
    // The SDK keeps the AdInfo in a private field of the native ad object
    Field declaredField = nativeAd.getClass().getDeclaredField(StringCipher.decode(new byte[]{}, new byte[]{}));
    // Without this, the reflective get throws IllegalAccessException, which getExtraInfo's throws
    // clause passes on to the caller.
    declaredField.setAccessible(true);
    return (AdInfo) declaredField.get(nativeAd);
  }

  private void requestNativeAd() {
    KsLoadManager loadManager = KsAdSDK.getLoadManager();
    loadManager.loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
      @Override
      public void onError(int code, String message) {
        LogUtil.infoLog(adUnitId, StringCipher.decode(new byte[]{}, new byte[]{}));
        handleLoadError();
        onLoadError(code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
      }

      @Override
      public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
        // A null list, an empty list or a null first entry counts as a failure and is handled like
        // onError; only the first ad is ever used.
        if (adList == null || adList.isEmpty() || adList.get(0) == null) {
          handleLoadError();
          onLoadError(StringCipher.decode(new byte[]{}, new byte[]{}));
          return;
        }

        nativeAd = adList.get(0);
        applyExtras(nativeAd.getMediaExtraInfo());

        adResult = new KsNativeAdWrapper(nativeAd, adCallback);
        if (adCallback != null) {
          adCallback.onAdLoaded();
        }
      }
    });
  }
}
