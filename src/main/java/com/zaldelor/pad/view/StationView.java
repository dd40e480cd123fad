package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.StationBean;

import java.util.List;

/**
 * Callbacks for the station list, with its own no-network callback.
 */
public interface StationView extends BaseView {
    void loadStationSuccess(List<StationBean> list);

    void loadFail(String msg);

    /**
     * Carries the int value tied to the oper type change.
     */
    void changeOperTypeSucceed(int i);

    void showNoNetwork();

    /**
     * The station list request has ended, whatever its outcome.
     */
    void refreshFinish();
}
