// Stand-in for SmartRefreshLayout (not served under this package): the refresh state type RefreshStateListener
// is told of; the app names no state.
package com.scwang.smartrefresh.layout.constant;

/**
 * No constants here; SmartRefreshLayout's RefreshState has None, Refreshing and others.
 */
public enum RefreshState {
}
