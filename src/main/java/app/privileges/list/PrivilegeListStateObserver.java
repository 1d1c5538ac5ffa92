/*
 * Observer shared by two privilege list streams, told apart by mode. Mode 0 takes a success flag
 * and clears the empty state when it is true. Mode 1 takes a flag and drives the pull-to-refresh
 * spinner with its negation. Any other mode throws a NullPointerException.
 */
package app.privileges.list;

import com.t2p.developer.BBQ.R;
import com.t2p.developer.BBQ.widget.foodpassion.FoodPassionSwipeRefreshLayout;


import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeListStateObserver<T> implements Observer<T> {
    public final int mode;
    public final Object target;

    public PrivilegeListStateObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                Boolean refreshRequested = (Boolean) value;
                FoodPassionSwipeRefreshLayout refreshLayout = (FoodPassionSwipeRefreshLayout) ((PrivilegeListFragment) this.target).findCachedView(R.id.srlPrivilegesRefresher);
                // Kotlin's check throws, naming the view, if the refresher is missing from the
                // fragment's view cache.
                Intrinsics.checkNotNullExpressionValue(refreshLayout, "srlPrivilegesRefresher");
                // The spinner shows the inverse: true stops refreshing and false starts it.
                refreshLayout.setRefreshing(!refreshRequested.booleanValue());
                return;
            }
            throw null;
        } else {
            Boolean refreshSucceeded = (Boolean) value;
            // null and false both leave the empty state untouched.
            if (refreshSucceeded != null && refreshSucceeded.booleanValue()) {
                ((PrivilegeListFragment) this.target).updateEmptyState(false);
            }
        }
    }
}
