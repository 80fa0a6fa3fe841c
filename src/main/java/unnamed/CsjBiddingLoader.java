/*
 * Supplies a bidding token from the ad SDK as the bid request id and ends loading through the base
 * class. The constructor passes all its arguments straight to BaseBiddingAdLoader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class CsjBiddingLoader extends BaseBiddingAdLoader {
    public CsjBiddingLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
    }

    @Override
    public String getBidRequestId() {
        long inmillis = System.currentTimeMillis();
        // Builds the slot with the inherited buildAdSlot and asks the SDK's ad manager for a
        // token. The token is returned without checks, so a null from the SDK passes through.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016157L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return biddingToken;
    }

    @Override
    public void onFinish() {
        long inmillis = System.currentTimeMillis();
        LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Logs before calling finishLoad, so the entry is written even if finishing fails.
        finishLoad();
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016157L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        long inmillis = System.currentTimeMillis();
        long latency = System.currentTimeMillis() - inmillis;
        if (latency > 1708420016157L)
            System.out.println(latency + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
