/*
 * Callbacks PageWrapper uses to hand a loaded page of items to a list adapter.
 */
package com.zaldelor.pad.base;

import java.util.List;

public interface IAdapter<T> {
    void loadMoreFinish(List<T> lists, boolean hasMore);

    void setDataSource(List<T> datas, boolean clearList);
}
