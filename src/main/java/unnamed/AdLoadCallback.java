/*
 * Receives either the fetched position config or an error code with its message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的获取结果。
 */
public interface AdLoadCallback {
    void onSuccess(PositionConfigBean positionConfig);

    void onError(int code, String msg);
}
