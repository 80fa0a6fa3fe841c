package unnamed;

/**
 * Shows the countdown of an interstitial ad template in its header.
 */
public interface BannerRenderer {
    /** @param count seconds left; below 0 the countdown is over */
    void updateCountdown(int count);
}
