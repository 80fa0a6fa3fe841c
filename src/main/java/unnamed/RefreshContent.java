/*
 * The contract a refresh layout uses to drive its content. It exposes the content and scrollable
 * views and reports whether refresh and load more are enabled. It also passes in spinner offsets,
 * touch events and a scroll boundary decider, and builds an animator update listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshContent {

    @NonNull
    View getView();

    @NonNull
    View getScrollableView();

    boolean isEnableLoadMore();

    boolean isEnableRefresh();

    void setupRefresh(RefreshState2 state, View header, View footer);

    void moveSpinner(int spinner, int headerTranslationViewId, int footerTranslationViewId);

    void setScrollBoundaryDecider(ScrollBoundaryDecider boundary);

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    void handleTouchEvent(MotionEvent e);

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdater(int headerTranslationViewId);

}
