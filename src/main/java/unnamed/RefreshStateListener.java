package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态改变的监听接口
 */
public interface RefreshStateListener {
    /**
     * 当状态改变时回调此方法
     *
     * @param refreshLayout 刷新布局
     * @param oldState      之前的状态
     * @param newState      新的状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState , @NonNull RefreshState newState);
}
