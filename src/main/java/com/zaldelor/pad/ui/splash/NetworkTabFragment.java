/*
 * Hosts the network step of setup: a wireless/wired toggle above a container holding the Wi-Fi
 * page. ButterKnife binds the views in onCreateView, then initView loads the Wi-Fi child once and
 * selects wireless. The checked-change handler swaps between the Wi-Fi container and the next
 * button. Next opens the terms page or the serial-number page, depending on whether the DAO
 * already returns rows, and onDestroyView releases the binding.
 */
package com.zaldelor.pad.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.db.SearchHistoryDao;
import com.zaldelor.pad.utils.CheckUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Network step of setup: wireless shows the Wi-Fi list in layout, wired offers next at once.
 */
public class NetworkTabFragment extends BaseFragment {
    RadioButton btnWireless;
    RadioButton btnWired;
    SegmentedGroup wifiSegmented;
    FrameLayout layout;
    TextView next;
    /**
     * Set in onCreateView and released in onDestroyView; each new view gets a fresh binding.
     */
    Unbinder unbinder;

    public static NetworkTabFragment newInstance(String param1, String param2) {
        NetworkTabFragment fragment = new NetworkTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // After a recreation the child fragment comes back with this one, so loading it again
        // would stack a second copy.
        if (findChildFragment(SplashWifiFragment.class) == null) {
            loadRootFragment(R.id.layout, SplashWifiFragment.newInstance(false, ""));
        }
        btnWireless.setChecked(true);
    }

    public void OnCheckedChanged(CompoundButton button, boolean isChecked) {
        // A switch fires for both buttons; only the one now checked acts, so each toggle is
        // handled once.
        if (!isChecked) {
            return;
        }
        boolean wireless = button.getId() == R.id.btn_wireless;
        layout.setVisibility(wireless ? View.VISIBLE : View.GONE);
        next.setVisibility(wireless ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        // When rows are already stored, the serial-number page is skipped and the user goes
        // straight to the terms.
        if (!CheckUtils.isEmpty(new SearchHistoryDao(_mActivity).findAll())) {
            start(ClauseFragment.newInstance("", ""));
        } else {
            start(SerialNumberFragment.newInstance("", ""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
