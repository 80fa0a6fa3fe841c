/*
 * Each group of defaults is a straight chain ending in an empty method: reportEcpm reaches
 * requestPrice, requestEcpm reaches cancelRequest, and getId reaches getAdType. A reporter that
 * overrides one link cuts off everything after it, and one that overrides none does nothing and
 * reports the id "0".
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * One of the reporters AdLoaderManager2 runs when an ad is shown (reportEcpm) and at start (requestEcpm): revenue,
 * price, show counts. The reporters were written with their own names for the same three methods; each name below
 * hands over to the next one, so a reporter overrides whichever name it uses and the caller's names reach it.
 */
public interface AdEcpmReporter {
    /** Told the result of one report. */
    interface Callback2 {
        void onResult(String result);
    }

    /** The same callback under the name the price reporter uses. */
    interface PriceCallback {
        void onResult(String result);
    }

    // ---- the reporter's id ----

    default String getId() {
        // Chain trace: overriding getPlatformId to return 7 makes getAdTypeId, getPriority and
        // getReportType return 7, and getId the string "7".
        return String.valueOf(getReportType());
    }

    default int getReportType() {
        return getPriority();
    }

    default int getPriority() {
        return getAdTypeId();
    }

    default int getAdTypeId() {
        return getPlatformId();
    }

    default int getPlatformId() {
        return getAdType();
    }

    default int getAdType() {
        return 0;
    }

    // ---- report for a shown ad ----

    default void reportEcpm(AdLoader adLoader, Callback2 callback) {
        report(adLoader, callback);
    }

    /**
     * Overload of report(Callback2) with an extra loader argument; the two belong to different
     * chains.
     */
    default void report(AdLoader adLoader, Callback2 callback) {
        onAdLoad(adLoader, callback);
    }

    default void onAdLoad(AdLoader adLoader, Callback2 callback) {
        reportRevenue(adLoader, callback);
    }

    default void reportRevenue(AdLoader adLoader, Callback2 callback) {
        recordLoad(adLoader, callback);
    }

    default void recordLoad(AdLoader adLoader, Callback2 callback) {
        loadAd(adLoader, callback);
    }

    default void loadAd(AdLoader adLoader, Callback2 callback) {
        // Adapts Callback2 to PriceCallback with a method reference; a null callback stays null
        // instead of becoming a wrapper, so requestPrice implementations must allow null.
        requestPrice(adLoader, callback != null ? callback::onResult : null);
    }

    default void requestPrice(AdLoader adLoader, PriceCallback callback) {
    }

    // ---- report at start ----

    default void requestEcpm(Callback2 callback) {
        report(callback);
    }

    default void report(Callback2 callback) {
        onEcpmRequest(callback);
    }

    default void onEcpmRequest(Callback2 callback) {
        onRevenueRequested(callback);
    }

    default void onRevenueRequested(Callback2 callback) {
        recordShow(callback);
    }

    default void recordShow(Callback2 callback) {
        release(callback);
    }

    default void release(Callback2 callback) {
        // Same adaptation as loadAd, ending in cancelRequest, whose default does nothing.
        cancelRequest(callback != null ? callback::onResult : null);
    }

    default void cancelRequest(PriceCallback callback) {
    }
}
