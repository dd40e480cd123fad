/*
 * Shows the factory details kept in SaveParamets: name, creation time, region, address and
 * merchant. All values are read once in initView when the view is created. Changes made while the
 * screen is open are not shown until the view is rebuilt.
 */
package com.zaldelor.pad.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.consts.SaveParamets;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工厂信息：登录时保存的工厂名称、创建时间、所属地区、地址和商户
 */
public class FactoryInformationFragment extends BaseFragment {
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.regional_desc)
    TextView regionalDesc;
    @BindView(R.id.addr_desc)
    TextView addrDesc;
    @BindView(R.id.merc_info)
    TextView mercInfo;
    Unbinder unbinder;

    public static FactoryInformationFragment newInstance(String param1, String param2) {
        FactoryInformationFragment fragment = new FactoryInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_factory_information, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        storeName.setText(SaveParamets.getStoreName());
        // The login stores the creation time as epoch milliseconds in text.
        String time = SaveParamets.getCreateTimep();
        // Only all-digit text is parsed. Any other text, including an empty string, is shown
        // unchanged.
        if (time.matches("\\d+")) {
            // The date is formatted with the device's default time zone and locale.
            time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time)));
        }
        createTime.setText("创建时间：" + time);
        regionalDesc.setText("所属地区：" + SaveParamets.getRegionalDesc());
        addrDesc.setText("详细地址：" + SaveParamets.getAddrDesc());
        mercInfo.setText("所属商户：" + SaveParamets.getMercInfo());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
