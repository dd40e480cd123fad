package com.zaldelor.pad.bean;

/**
 * One stored row of SearchHistoryDao.
 */
public class SearchHistorysBean {
    public String historyword;
}
