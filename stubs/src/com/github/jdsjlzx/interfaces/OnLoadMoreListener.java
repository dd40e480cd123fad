/* Stand-in for LRecyclerView's OnLoadMoreListener (com.github.jdsjlzx, not served): the list was
 * scrolled to its end and the next page is wanted. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
