/*
 * Extends BaseView; delivers a ProductBatchInBean list with a saveTime string, a
 * FactoryBatchInBean or a PrintAloneBean, plus no-argument success and refresh-end signals and
 * callbacks carrying a message or order number.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.FactoryBatchInBean;
import com.zaldelor.pad.bean.PrintAloneBean;
import com.zaldelor.pad.bean.ProductBatchInBean;

import java.util.List;

public interface LeverFactoryView extends BaseView {
    void loadbatchListSuccess(List<ProductBatchInBean> mList, String saveTime);
    void sureFactorySuccess();
    void refreshFinish();

    void loseFactorySuccess(String msg);
    void loadFail(String msg);
    void checkAllFactory(String orderNo);
    void deleteSucceed();

    void loadDetailleftData(FactoryBatchInBean batchInfo);

    void loadPrintbatchOutSuccess(PrintAloneBean printBean);
}
