/*
 * Hosts the parameter settings screen by placing a CareLabelFragment into the parameter_layout
 * container of its own layout. It binds no views of its own, so it has nothing to unbind.
 */
package com.zaldelor.pad.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;

/**
 * 参数设置：目前只有洗唛标签一项，由CareLabelFragment显示并保存
 */
public class ParameterFragment extends BaseFragment {

    public static ParameterFragment newInstance(String param1, String param2) {
        ParameterFragment fragment = new ParameterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parameter, container, false);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // After a state restore the child is already there.
        if (findChildFragment(CareLabelFragment.class) == null) {
            // The child reads its setting from SaveParamets in initView, not from these two
            // arguments.
            loadRootFragment(R.id.parameter_layout, CareLabelFragment.newInstance("", ""));
        }
    }
}
