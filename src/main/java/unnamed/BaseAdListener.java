/*
 * Callbacks a page implements to react when its pull-to-refresh layout begins a refresh or a
 * load-more.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when a pull-to-refresh layout starts refreshing or loading more. */
public interface BaseAdListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
