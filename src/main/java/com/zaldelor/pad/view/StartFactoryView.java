/*
 * Extends BaseView; delivers a ProductBatchInBean list or a single FactoryBatchInBean, several
 * message-only outcomes, and no-argument success and refresh-end signals.
 */
package com.zaldelor.pad.view;

import android.widget.RadioButton;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.FactoryBatchInBean;
import com.zaldelor.pad.bean.ProductBatchInBean;

import java.util.List;

public interface StartFactoryView extends BaseView {
    void loadbatchListSuccess(List<ProductBatchInBean> mList);
    void loadbatchSuccess(FactoryBatchInBean factoryBatchInBean);
    void sureFactorySuccess();
    void refreshFinish();

    void loseFactorySuccess(String msg);
    void loadFail(String msg);
    void checkAllFactory(String orderNo);
    void loadbatchFile(String msg);

    /**
     * Receives the Android RadioButton itself rather than a message.
     */
    void updateInTypeFail(RadioButton mInApp);
}
