package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Nhà cung cấp quảng cáo có khả năng xử lý sự kiện đơn giản
 *
 */
public abstract class ClickableNativeAd extends BaseBannerAd {

    public ClickableNativeAd(Context activity, ViewGroup container) {
        super(activity, container);
    }

    /**
     * Gắn nội dung của quảng cáo gốc với vùng chứa materiel
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {

        long l = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        View closeView = getAdView();
        if (nativeAd != null && closeView != null) {
            // Đặt view được hiển thị
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(view -> {
                handleClick(nativeAd, view);
            });
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016596L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Xử lý nhấp: gỡ vùng chứa và báo đóng quảng cáo
     *
     * @param adView   view được nhấp
     * @param nativeAd quảng cáo gốc
     */
    @SensorsDataInstrumented
    private void handleClick(NativeAdBase nativeAd, View adView) {

        long l = System.currentTimeMillis();
        // Kiểm tra xem có cần xử lý đặc biệt hay không
        ViewGroup cell = (ViewGroup) bannerContainer.getParent();
        if (cell != null) {
            try {
                String className = cell.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewUtils2.detach(cell);
                }
            } catch (Exception exp) {
            }
        }
        try {
            ViewUtils2.detach(bannerContainer);
        } catch (Exception exp) {
        }
        AdCallback callback = nativeAd.getCallback();
        if (callback != null) {
            callback.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(adView);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016596L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
