/*
 * Extends BaseView; results arrive as a BatchlTabBean.ListBean list with a boxed Integer, a
 * PrintAloneBean or a name string, alongside failure, refresh-end, finish and no-network signals.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.BatchlTabBean;
import com.zaldelor.pad.bean.PrintAloneBean;

import java.util.List;

public interface FactoryTabView extends BaseView {
    void loadSuccess(List<BatchlTabBean.ListBean> orderList, Integer i);

    void loadPrintbatchOutSuccess(PrintAloneBean printBean);

    void loadFail(String msg);

    void deleteSuccess(String userName);

    void refreshFinish();

    void loadFinishSuccess();

    void showNoNetwork();
}
