/*
 * Holds an ad slot's status by passing it to the ValueHolder2 constructor, with integer codes for
 * three slot types.
 */
package unnamed;

/**
 * 广告位配置
 */
public class AdSlotConfig extends ValueHolder2 {

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_REWARD = 3;

    public AdSlotConfig(int adStatus) {
        super(adStatus);
    }
}
