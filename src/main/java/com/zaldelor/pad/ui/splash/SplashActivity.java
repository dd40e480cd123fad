/*
 * Entry screen that sends the user to LoginActivity when CheckUtils reports that the server URL is
 * not the official one, or when SearchHistoryDao holds more than one row. Unless the URL check
 * sent it away, it sets the splash layout and loads SplashFragment into its container. Back
 * presses only pop fragments.
 */
package com.zaldelor.pad.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseActivity;
import com.zaldelor.pad.bean.SearchHistorysBean;
import com.zaldelor.pad.db.SearchHistoryDao;
import com.zaldelor.pad.ui.LoginActivity;
import com.zaldelor.pad.utils.CheckUtils;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    private ArrayList<SearchHistorysBean> historywordsList;
    private SearchHistoryDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!CheckUtils.isOfficialServerUrl()){
            finish();
            Intent mIntent = new Intent(this, LoginActivity.class);
            startActivity(mIntent);
            finish();
            return;
        }

        dao = new SearchHistoryDao(this);
        historywordsList = dao.findAll();
        // A table with exactly one row does not take this branch.
        if (historywordsList.size()>1){
            finish();
            Intent mIntent = new Intent(this, LoginActivity.class);
            startActivity(mIntent);
        }
            setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.view_pager, SplashFragment.newInstance("", ""));
    }


    @Override
    public void onBackPressedSupport() {
        // With one back-stack entry or none, the press is swallowed, so back does not close the
        // activity from its first fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {

            super.pop();
        }
    }

}
