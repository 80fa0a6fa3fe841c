/*
 * Subclass of TtFeedAdLoader that changes nothing about construction and only times the inherited
 * showAd call. All loading and display logic stays in the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class SplashAd2 extends TtFeedAdLoader {

    /**
     * Passes every argument straight to the parent constructor.
     */
    public SplashAd2(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdCallback callback, ViewStateHolder holder, String id) {
        super(context, adLoader, positionConfig, callback, holder, id);
    }

    @Override
    public void showAd(Activity context) {
                    long startTime = System.currentTimeMillis();
        super.showAd(context);
        long elapsed = System.currentTimeMillis()
                - startTime;
        if (elapsed > 1708420016136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
