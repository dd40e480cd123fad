package com.zaldelor.pad.base;

/**
 * Page state for a paged list. loadPage(true) loads the start page, loadPage(false) the next one;
 * finishLoad(false) steps back to the page loaded before, so a failed or empty page is asked for
 * again next time.
 */
public abstract class BaseIPage {
    private int startPageIndex;
    private int currPageIndex;
    private int lastPageIndex;
    private int pageSize;

    public abstract void load(int index, int size);

    public abstract int handlePageIndex(int currPageIndex, int pageSize);

    protected abstract int handlePage(int currPageIndex, int pageSize);

    public BaseIPage setStartPageIndex(int startPageIndex) {
        this.startPageIndex = startPageIndex;
        this.currPageIndex = startPageIndex;
        return this;
    }

    public BaseIPage setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public boolean isFirstPage() {
        return currPageIndex == startPageIndex;
    }

    public void loadPage(boolean isFirstPage) {
        lastPageIndex = currPageIndex;
        if (isFirstPage) {
            currPageIndex = startPageIndex;
        } else {
            currPageIndex = handlePageIndex(currPageIndex, pageSize);
        }
        load(currPageIndex, handlePage(currPageIndex, pageSize));
    }

    public void finishLoad(boolean isSuccess) {
        if (!isSuccess && !isFirstPage()) {
            currPageIndex = lastPageIndex;
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrPageIndex() {
        return currPageIndex;
    }

    /**
     * Moves the current page back by one, so the next loadPage(false) asks for the same page again.
     */
    public void decreaseStartIndex() {
        decreaseStartIndex(1);
    }

    public void decreaseStartIndex(int value) {
        currPageIndex -= value;
    }
}
