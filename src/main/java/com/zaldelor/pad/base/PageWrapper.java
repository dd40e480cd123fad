/*
 * Couples an IPage counter with an IAdapter. The caller starts a load with loadPage and passes the
 * result to addDataSource. That method picks the adapter callback and closes the load through
 * finishLoad.
 */
package com.zaldelor.pad.base;

import java.util.List;

public class PageWrapper<T> {
    IAdapter<T> iAdapter;

    public PageWrapper(IAdapter<T> iAdapter, IPage page) {
        this.iAdapter = iAdapter;
        initPage(page);
    }

    IPage page;

    private void initPage(IPage page) {
        this.page = page;
        // Whatever page is passed in is reset to start at index 1 with 10 items per page.
        this.page.setStartPageIndex(1).setPageSize(10);
    }

    public boolean isFirstPage() {
        return page.isFirstPage();
    }

    public void loadPage(boolean isFirstPage) {
        page.loadPage(isFirstPage);
    }

    public void finishLoad(boolean isSuccess) {
        page.finishLoad(isSuccess);
    }

    /**
     * Example: on the first page, 10 items with totalPage 3 and current index 1 give
     * setDataSource(datas, true), while 4 items give false. Later pages get loadMoreFinish(true)
     * only when the page is full and totalPage exceeds the current index. A null list on a later
     * page reaches no adapter call. finishLoad gets true only for a non-empty list.
     */
    public final void addDataSource(List<T> datas, int totalPage) {
        int pagenum = page.getPageSize();
        if (isFirstPage() && datas != null) {
            if (pagenum <= datas.size() && totalPage != page.getCurrPageIndex()) {
                if (datas.size() >= pagenum) {
                    iAdapter.setDataSource(datas, true);
                }
            } else {
                iAdapter.setDataSource(datas, false);
            }
        } else {
            if (datas != null) {
                if (pagenum <= datas.size() && totalPage > page.getCurrPageIndex()) {
                    iAdapter.loadMoreFinish(datas, true);
                } else {
                    iAdapter.loadMoreFinish(datas, false);
                }
            }
        }
        finishLoad(datas != null && datas.size() > 0);
    }

    public void decreaseStartIndex(){
        page.decreaseStartIndex();
    }
    public void decreaseStartIndex(int value){
        page.decreaseStartIndex(value);
    }

}
