/* Stand-in for LRecyclerView's OnRefreshListener (com.github.jdsjlzx, not served): a pull-to-refresh
 * or forceToRefresh() started a refresh. */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
