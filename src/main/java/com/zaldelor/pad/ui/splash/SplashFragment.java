/*
 * Welcome page of setup, whose start button pushes NetworkTabFragment onto the fragment stack. The
 * two arguments are read back in onCreate but not used elsewhere in this class.
 */
package com.zaldelor.pad.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;

/**
 * First page of setup: a welcome whose button leads on to the network step.
 */
public class SplashFragment extends BaseFragment {
    private String mParam1;
    private String mParam2;

    public static SplashFragment newInstance(String param1, String param2) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the framework adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        view.findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start pushes the network page on top of this one, so going back from it returns
                // here.
                start(NetworkTabFragment.newInstance("", ""));
            }
        });
        initView();
        return view;
    }

    @Override
    protected void initView() {
    }
}
