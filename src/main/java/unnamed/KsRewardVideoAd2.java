/*
 * Supplies only its source type. Loading and showing come from RewardVideoAdLoader, which receives
 * the constructor arguments unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Kuaishou kind 10 of AdLoaderByType, a reward video: the video that {@link RewardVideoAdLoader} loads and shows
 * full screen, its reward reported when the SDK verifies it.
 */
public class KsRewardVideoAd2 extends RewardVideoAdLoader {

    public KsRewardVideoAd2(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdCallback adListener, ViewStateHolder viewHolder, String adTag) {
        super(context, adSource, positionConfigItem, adListener, viewHolder, adTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // REWARD_VIDEO is the only thing this subclass adds to the loader it extends.
        return AdSourceType.REWARD_VIDEO;
    }
}
