/*
 * Wraps an AdViewHolder. Everything NativeAdWrapper handles comes from it, and the header view and
 * progress calls go straight to the same holder, which is also kept in its own field for these two
 * delegations.
 */
package unnamed;

import android.widget.TextView;

/**
 * The GDT form of an interstitial view holder (one with a countdown header): like {@link NativeAdWrapper}, its
 * container sits inside the NativeAdContainer that GDT binds its ads to.
 */
public class TimedViewWrapper extends NativeAdWrapper implements AdViewHolder {
    private final AdViewHolder holder;

    public TimedViewWrapper(AdViewHolder holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public TextView getHeaderView() {
        return holder.getHeaderView();
    }

    @Override
    public void setProgress(int percent) {
        // Passes the percentage through unchanged; any range checking is left to the wrapped
        // holder.
        holder.setProgress(percent);
    }
}
