/*
 * Settles the result of a price auction between ad loaders. setBidInfo stores the bid's session
 * id, price and the win and loss URLs, marks an ad as present and signals load success.
 * onBiddingWin and onBiddingLose take the competing loader and act only while isBidding holds.
 * Each sets state codes on both loaders, works out a price in cents, calls the subclass report
 * hook, then sends a tracking event if the matching URL is set. The winner's price comes from the
 * competitor's eCPM through toCents, and the loser's from calculateLosePrice; reportFinish clears
 * the loaded flags before onFinish.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价广告加载器基类，处理竞价胜负结果
 */
public abstract class AbstractBiddingLoader extends AdLoader {

    /**
     * 竞价胜出时为 false，竞价失败时为 true
     */
    @Deprecated
    public boolean isWinner;

    /**
     * 胜者
     */
    public AdLoader winLoader;

    public AdLoader loserLoader;

    /**
     * 竞价胜出时写入（分）
     */
    public int winPrice;

    /**
     * 竞价失败时写入（分）
     */
    public int lossPrice;

    /**
     * Holds the lossUrl passed to setBidInfo; onBiddingLose sends its event only when this is
     * non-empty.
     */
    public String reportUrl;
    public String bidStId;
    public Double bidPrice;
    /**
     * Holds the winUrl passed to setBidInfo, not an ad identifier; onBiddingWin sends its event
     * only when this is non-empty.
     */
    public String adId;
    /**
     * Set by onBiddingWin to the loader this one beat; it may be null.
     */
    public AdLoader lostCompetitor;

    public AbstractBiddingLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdCallback adCallback, ViewStateHolder viewStateHolder, String stId) {
        super(context, adLoader, config, adCallback, viewStateHolder, stId);
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled; the timing lines only print when the elapsed time passes a fixed
        // bound and never change the result.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void setBidInfo(String stId, Double bidPrice, String winUrl, String lossUrl) {
        long startTime = System.currentTimeMillis();
        this.bidStId = stId;
        this.bidPrice = bidPrice;
        // the win report (onWinReport, exposure) reads adId and the loss report reads reportUrl
        this.reportUrl = lossUrl;
        this.adId = winUrl;
        // Price and hasAd are set before onLoadSucceeded, so they are already in place when the
        // success path runs.
        setPrice(bidPrice);
        hasAd = true;
        dataTracker.setBidTime(SystemClock.uptimeMillis());
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
        onLoadSucceeded();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingWin(AdLoader compAdLoader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingWin(compAdLoader);
        // Only an active bid is settled; otherwise the superclass handling is all that runs.
        if (!isBidding()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708420016419L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        isWinner = false;
        // This loader gets state 8 and the competitor 4; onBiddingLose uses the same two codes
        // swapped.
        this.state = 8;
        if (compAdLoader != null) compAdLoader.state = 4;

        lostCompetitor = compAdLoader;
        // The charged price is the competitor's eCPM, or this loader's own when there is no
        // competitor; e.g. a competitor at 12.34 with a multiplier of 0.005 gives 1234 cents.
        double secondPrice = compAdLoader != null ? compAdLoader.getEcpm() : getEcpm();
        winPrice = toCents(secondPrice);
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // winPrice and lostCompetitor are set first so that the subclass hook can read them.
        onWinReport();
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);

        // This check only logs; the win event below is still sent.
        if (!AdConfig2.getInstance().isBidEnabled()) {
            LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!TextUtils.isEmpty(adId)) {
            // The flag is false here and true in onBiddingLose, which tells the win event apart
            // from the loss event.
            EventReporter3.reportEvent(dataTracker, false, winPrice);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingLose(AdLoader compAdLoader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingLose(compAdLoader);
        if (!isBidding()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708420016419L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        isWinner = true;
        this.state = 4;
        if (compAdLoader != null) compAdLoader.state = 8;

        winLoader = compAdLoader;
        // winLoader must be set before this call, since calculateLosePrice reads it.
        lossPrice = calculateLosePrice();
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onLoseReport();
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice);

        if (!TextUtils.isEmpty(reportUrl)) {
            EventReporter3.reportEvent(dataTracker, true, lossPrice);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportFinish() {
        long startTime = System.currentTimeMillis();
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both flags are cleared before onFinish, so the subclass sees the loader as empty.
        finished = hasAd = false;
        onFinish();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成合理的失败方出价
     */
    public int calculateLosePrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal ratio = AdConfig2.getInstance().getRatio();
        double offsetRatio = 1;
        // Math.random is in [0, 1), so margin is an integer from 1 to 5, a random discount of 1 to
        // 5 cents.
        double random = Math.random();
        double margin = Math.floor(offsetRatio + random * 5);

        double c, d;
        // With no winner, the cap falls back to this loader's own eCPM.
        if (winLoader != null) {
            c = winLoader.getEcpm();
            d = getEcpm() - 0.01 * margin;
        } else {
            c = getEcpm();
            d = getEcpm() - 0.01 * margin;
        }
        // The price is the lower of own eCPM minus the margin and the winner's eCPM plus the
        // configured ratio; e.g. own 10, winner 5, ratio 0.25 gives min(about 9.97, 5.25) = 5.25,
        // so 525 cents.
        double j = Math.min(d, c + ratio.doubleValue());
        int result = BigDecimal.valueOf(j)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        // intValue drops the fraction, and a negative result is raised to 0.
        int band = Math.max(0, result);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return band;
    }

    /**
     * 进行价格单位转分
     */
    public int toCents(double priceUnit) {
        long startTime = System.currentTimeMillis();
        final BigDecimal priceMultiplier = AdConfig2.getInstance().getPriceMultiplier();
        // The multiplier is added before scaling by 100, and RoundingMode.DOWN drops the fraction;
        // e.g. 12.34 + 0.005 = 12.345, times 100 gives 1234.5, kept as 1234.
        int result = BigDecimal.valueOf(priceUnit).add(priceMultiplier)
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN)
                .intValue();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016419L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called from onBiddingWin once winPrice and the competitor's state have been set.
     */
    public abstract void onWinReport();

    /**
     * Called from onBiddingLose once winLoader and lossPrice have been set.
     */
    public abstract void onLoseReport();

    /**
     * Called from reportFinish after finished and hasAd are cleared.
     */
    public abstract void onFinish();
}
