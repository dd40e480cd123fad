/*
 * handlePageIndex advances the page by one, so page 3 gives 4, and handlePage returns pageSize
 * unchanged.
 */
package com.zaldelor.pad.base;

public abstract class IPage extends BaseIPage {
    @Override
    public int handlePageIndex(int currPageIndex, int pageSize) {
        return currPageIndex + 1;
    }

    @Override
    protected int handlePage(int currPageIndex, int pageSize) {
        return pageSize;
    }
}
