/*
 * Extends BaseView; its callbacks deliver a token string, an AccountLoginBean, a failure message,
 * or a no-argument no-network signal.
 */
package com.zaldelor.pad.view;

import com.zaldelor.pad.base.BaseView;
import com.zaldelor.pad.bean.AccountLoginBean;

public interface loginView extends BaseView {
    void appSecretSucceed(String token);

    void loadFailure(String msg);

    void loadloginSucceed(AccountLoginBean data);

    void onNoNewWork();
}
