/*
 * Shows the terms page at the end of first-run setup. Agreeing records a marker row through
 * SearchHistoryDao, opens LoginActivity and finishes the host activity, while back pops only this
 * page.
 */
package com.zaldelor.pad.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.db.SearchHistoryDao;
import com.zaldelor.pad.ui.LoginActivity;

/**
 * Last page of setup: the terms of use. Agreeing stores a second row, which SplashActivity takes as
 * setup done, and opens login.
 */
public class ClauseFragment extends BaseFragment {

    /**
     * Both strings go into the arguments bundle, but nothing in this class reads them back;
     * callers pass empty strings.
     */
    public static ClauseFragment newInstance(String param1, String param2) {
        ClauseFragment fragment = new ClauseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clause, container, false);
        view.findViewById(R.id.agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is stored before LoginActivity starts and the host finishes, so the
                // marker is in place whatever the user does next.
                new SearchHistoryDao(_mActivity).addOrUpdate("clause");
                startActivity(new Intent(_mActivity, LoginActivity.class));
                // Finishing the host activity drops the whole setup stack, so back from login does
                // not return to these pages.
                _mActivity.finish();
            }
        });
        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        return view;
    }

    @Override
    protected void initView() {
    }
}
