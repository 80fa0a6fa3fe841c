package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Nhà cung cấp quảng cáo đơn giản,
 * kế thừa lớp này để trở thành trang cung cấp quảng cáo sẽ là thao tác đơn giản hơn
 *
 * @param <T> Đối tượng gốc của quảng cáo gốc
 */
public abstract class SimpleNativeAd<T> extends NativeAdBase<T> {

    public SimpleNativeAd(T object, @Nullable AdCallback adCallback) {
        super(object, adCallback);
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup adContainer, @NonNull View backgroundMask) {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708420016410L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
