/*
 * Load-more footer contract that adds only a switch for the no-more-data state.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreFooter extends LoadMoreBase {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
