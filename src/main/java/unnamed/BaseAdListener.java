package unnamed;

import androidx.annotation.NonNull;

/** Told when a pull-to-refresh layout starts refreshing or loading more. */
public interface BaseAdListener {
    void onRefresh(@NonNull iilI1iiIi refreshLayout);

    void onLoadMore(@NonNull iilI1iiIi refreshLayout);
}
