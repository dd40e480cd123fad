/*
 * Lets the user choose between two kinds of care label and stores the choice right away through
 * SaveParamets. initView checks the button matching the stored setting. The checked-change handler
 * writes the setting whenever a button becomes checked. The back and quit controls both leave the
 * screen.
 */
package com.zaldelor.pad.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.consts.SaveParamets;

/**
 * 洗唛标签设置：RFID标签或普通(布标)标签，选择即保存
 */
public class CareLabelFragment extends BaseFragment {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.rfid_btn)
    RadioButton rfidBtn;
    @BindView(R.id.canvas_btn)
    RadioButton canvasBtn;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static CareLabelFragment newInstance(String param1, String param2) {
        CareLabelFragment fragment = new CareLabelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_care_label, container, false);
        // Binding has to come first, because initView writes to the bound buttons.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // Shows the stored choice; checking it fires onChekChanged, which stores the same value.
        if (SaveParamets.isRfidLabel()) {
            rfidBtn.setChecked(true);
        } else {
            canvasBtn.setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_tv, R.id.quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
            case R.id.quit:
                // Both controls behave the same way: they pass a back press to the hosting
                // activity.
                _mActivity.onBackPressed();
                break;
        }
    }

    @OnCheckedChanged({R.id.rfid_btn, R.id.canvas_btn})
    public void onChekChanged(CompoundButton view, boolean isChecked) {
        // Unchecking the other button also reports here, with false. Skipping that event keeps it
        // from overwriting the new choice.
        if (isChecked) {
            // Any other id leaves the stored setting unchanged.
            switch (view.getId()) {
                case R.id.rfid_btn:
                    SaveParamets.setRfidLabel(true);
                    break;
                case R.id.canvas_btn:
                    SaveParamets.setRfidLabel(false);
                    break;
            }
        }
    }
}
