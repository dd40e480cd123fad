/*
 * Extends BaseView with a StationBean list callback and a no-argument quitoutSuccess callback.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.StationBean;

import java.util.List;

public interface HomeView extends BaseView {
    void loadStationSuccess(List<StationBean> list);

    void quitoutSuccess();
}
