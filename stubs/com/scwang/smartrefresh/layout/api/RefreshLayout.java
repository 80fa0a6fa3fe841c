// Stand-in for SmartRefreshLayout (not served under this package): the refresh layout type that RefreshStateListener
// and BaseAdListener are told of; the app calls none of its members.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, while SmartRefreshLayout's RefreshLayout declares methods such as finishRefresh.
 */
public interface RefreshLayout {
}
