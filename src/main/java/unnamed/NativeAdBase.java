package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trung gian cho quảng cáo gốc
 *
 * @param <T> Đối tượng gốc của quảng cáo gốc
 */
public abstract class NativeAdBase<T> implements NativeAdData<T> {
    public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Handler chạy trên luồng chính
     */
    public Handler mainHandler;
    /**
     * Đối tượng gốc của quảng cáo gốc
     */
    public T host;
    /**
     * Callback sự kiện quảng cáo
     */
    public AdCallback callback;
    /**
     * Thông tin listener quảng cáo gốc
     */
    public NativeAdHolder adListener;

    /**
     * Công khai nhãn cho quảng cáo gốc, dùng để đánh dấu quảng cáo gốc
     */
    public List<String> tags;
    /**
     * Trạng thái khởi động hiện tại
     */
    private boolean started;

    /**
     * Khởi tạo quảng cáo gốc
     *
     * @param host     Đối tượng quảng cáo gốc
     * @param callback Callback sự kiện quảng cáo
     */
    public NativeAdBase(T host, @Nullable AdCallback callback) {
        this.host = host;
        setCallback(callback);
        this.mainHandler = new Handler(Looper.getMainLooper());
        started = false;
    }

    private void checkExposure(View view, ViewGroup viewGroup) {

        long l = System.currentTimeMillis();
        List<View> clickables = new ArrayList<>();
        clickables.add(view);
        startExposure(viewGroup, clickables);
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gọi phát bắt đầu trực tiếp, nhưng nội dung hành vi không nên tùy chỉnh
     */
    private void invokeCallbackStart() {

        long l = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdStart();
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Kích hoạt sự kiện trực tiếp, nhưng nội dung hành vi không nên tùy chỉnh
     */
    private void dispatchEvent(AdRecord event) {

        long l = System.currentTimeMillis();
        if (callback != null) {
            if (this.callback instanceof AdEventListener3) {
                ((AdEventListener3) this.callback).onAdShowFailed(event);
            } else {
                this.callback.onAdShowFailed();
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gọi phát nhấp trực tiếp, nhưng nội dung hành vi không nên tùy chỉnh
     */
    private void notifyAdClicked() {

        long l = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdClicked();
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gọi phát đóng trực tiếp, nhưng nội dung hành vi không nên tùy chỉnh
     */
    private void notifyAdClosed() {

        long l = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdClosed();
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chuẩn bị view quảng cáo trước khi hiển thị, lớp con ghi đè
     *
     * @param viewGroup khu vực chứa quảng cáo gốc
     * @param view      khu vực hiển thị quảng cáo gốc
     */
    public void prepareAdView(@NonNull ViewGroup viewGroup, @NonNull View view) {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lấy nhãn quảng cáo
     *
     * @return nhãn quảng cáo
     */
    public String getLabel() {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Bắt đầu hiển thị; chỉ thực hiện một lần, các lần gọi sau chỉ ghi log
     *
     * @param viewGroup khu vực hiển thị quảng cáo
     * @param views     chế độ xem khác, ví dụ: bố cục, chế độ xem bắt buộc phải rơi vào khu vực này
     */
    public void startExposure(@NonNull ViewGroup viewGroup, @NonNull List<View> views) {

        long l = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (!started) {
            started = true;
            onExposure(viewGroup, views);
        } else {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Trích xuất thông tin cơ bản của quảng cáo đến đối tượng JSON
     *
     * @return Đối tượng JSON
     */
    public JSONObject toJson() {

        long l = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdvertiser());
        } catch (JSONException jSONException) {
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Cài đặt listener quảng cáo gốc
     *
     * @param adListener listener quảng cáo gốc
     */
    public void setAdListener(NativeAdHolder adListener) {

        long l = System.currentTimeMillis();
        this.adListener = adListener;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lấy vùng chứa quảng cáo của quảng cáo gốc
     *
     * @param parent ViewGroup cha
     * @return khu vực chứa quảng cáo gốc
     */
    public ViewGroup getAdContainer(ViewGroup parent) {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Lấy loại quảng cáo
     *
     * @return loại quảng cáo
     */
    public String getAdType() {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Gọi phát đóng trên luồng chính
     */
    public void notifyAdClosedAsync() {

        long l = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> notifyAdClosed(), false);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hiển thị quảng cáo, kiểm tra hiển thị sau 200ms
     *
     * @param adContainer khu vực chứa quảng cáo gốc
     * @param adView      quảng cáo gốc
     */
    public void showAd(@NonNull ViewGroup adContainer, @NonNull View adView) {

        long l = System.currentTimeMillis();
        prepareAdView(adContainer, adView);
        this.mainHandler.postDelayed(() -> {
            checkExposure(adView, adContainer);
        }, 200L);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lấy callback quảng cáo
     *
     * @return callback quảng cáo
     */
    @Nullable
    public AdCallback getCallback() {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;

    }

    /**
     * Được gọi khi bắt đầu hiển thị, lớp con ghi đè
     *
     * @param viewGroup khu vực hiển thị quảng cáo
     * @param views     chế độ xem khác, ví dụ: bố cục, chế độ xem bắt buộc phải rơi vào khu vực này
     */
    public void onExposure(@NonNull ViewGroup viewGroup, @NonNull List<View> views) {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gọi phát nhấp trên luồng chính
     */
    public void notifyAdClickedAsync() {

        long l = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> notifyAdClicked(), false);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Kích hoạt sự kiện trên luồng chính
     */
    public void dispatchEventAsync(AdRecord event) {

        long l = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> dispatchEvent(event), false);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lấy view gốc của quảng cáo gốc
     *
     * @return view gốc của quảng cáo gốc
     */
    public abstract View getAdView();

    /**
     * Lấy biểu tượng logo của quảng cáo gốc
     *
     * @return logo của quảng cáo gốc
     */
    @DrawableRes
    public abstract int getLogoResId();

    /**
     * Giải phóng tài nguyên gốc của quảng cáo gốc
     */
    public abstract void release();

    /**
     * Lấy logo của bên quảng cáo
     *
     * @return URL logo
     */
    public abstract String getIconUrl();

    /**
     * Lấy tiêu đề quảng cáo
     *
     * @return tiêu đề quảng cáo
     */
    public abstract String getTitle();

    /**
     * Lấy danh sách URL hình ảnh quảng cáo
     *
     * @return danh sách URL hình ảnh
     */
    public abstract List<String> getImageUrls();

    /**
     * Lấy tên nhà quảng cáo
     *
     * @return tên nhà quảng cáo
     */
    public abstract String getAdvertiser();

    /**
     * 描述
     *
     * @return 描述
     */
    public abstract String getDescription();

    /**
     * Lấy nền tảng quảng cáo
     *
     * @return nền tảng quảng cáo
     */
    public abstract String getPlatform();

    /**
     * Lấy thương hiệu quảng cáo
     *
     * @return thương hiệu quảng cáo
     */
    public abstract String getSource();

    /**
     * Kiểm tra quảng cáo có hợp lệ hay không
     *
     * @return quảng cáo có hợp lệ hay không
     */
    public abstract boolean isValid();

    public int getRenderTagId() {

        long l = System.currentTimeMillis();
        int result = R.id.tag_native_render;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdSubtitle() {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Gọi phát bắt đầu trên luồng chính
     */
    public void invokeCallbackStartAsync() {

        long l = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> invokeCallbackStart(), false);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cài đặt callback quảng cáo
     *
     * @param callback callback quảng cáo
     */
    public void setCallback(AdCallback callback) {

        long l = System.currentTimeMillis();
        this.callback = callback;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getButtonText() {

        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
