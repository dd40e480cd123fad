/*
 * Collects a new delivery address and sends it to the server through the presenter. The arguments
 * fill in the name, phone and default flag, and initView asks the presenter for the province data.
 * cityDataSucceed stores the city and district lists and fills the province picker. Picking a
 * province fills the city picker, and picking a city fills the district picker from the stored
 * lists. submit checks the form, builds a parameter map and hands it to the presenter; on success
 * the fragment posts a sendaddress event and pops itself.
 */
package com.zaldelor.pad.ui.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.addressBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.ChooseCardEvent;
import com.zaldelor.pad.presenter.AddAddressPesenter;
import com.zaldelor.pad.utils.RegularUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.AddressView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新增收件地址：联系人、电话、省市区(assets/province.json)、详细地址、是否默认。
 * 保存成功后发送ChooseCardEvent.sendaddress让下单页重新加载地址并返回
 */
public class UserInfoRightAddAddressFragment extends MvpFragment<AddAddressPesenter> implements AddressView {
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.province_spinner)
    Spinner provinceSpinner;
    @BindView(R.id.city_spinner)
    Spinner citySpinner;
    @BindView(R.id.area_spinner)
    Spinner areaSpinner;
    @BindView(R.id.detail_edit)
    EditText detailEdit;
    @BindView(R.id.default_check)
    CheckBox defaultCheck;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    private String name;
    private String phone;
    private String userId;
    private boolean isDefault;
    /**
     * For each province, the list of its city names, indexed by the province picker's position.
     */
    private ArrayList<ArrayList<String>> mCityItems;
    /**
     * For each province, then for each of its cities, the list of district names.
     */
    private ArrayList<ArrayList<ArrayList<String>>> mAreaItems;

    /**
     * sex is kept in the arguments only; the address form has no field for it.
     */
    public static UserInfoRightAddAddressFragment newInstance(String name, String phone, String userId, String sex, boolean isDefault) {
        UserInfoRightAddAddressFragment fragment = new UserInfoRightAddAddressFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, name);
        args.putString(ARG_PARAM2, phone);
        args.putString(ARG_PARAM3, userId);
        args.putString(ARG_PARAM4, sex);
        args.putBoolean(ARG_PARAM5, isDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without an arguments bundle these stay null and false, and setText(null) then shows
            // an empty field.
            name = getArguments().getString(ARG_PARAM1);
            phone = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString(ARG_PARAM3);
            isDefault = getArguments().getBoolean(ARG_PARAM5);
        }
    }

    @Override
    protected AddAddressPesenter createPresenter() {
        return new AddAddressPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info_right_add_address, container, false);
        // Binding has to come first, because initView writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        nameEdit.setText(name);
        phoneEdit.setText(phone);
        defaultCheck.setChecked(isDefault);
        // Reads the bundled province list; cityDataSucceed fills the pickers before this returns.
        mvpPresenter.getAddressProvinceData(_mActivity);
    }

    /**
     * Only the province picker gets an adapter here. The city and district pickers are filled by
     * the selection listener as selections are reported.
     */
    @Override
    public void cityDataSucceed(ArrayList<addressBean> SHENGList, ArrayList<addressBean> SHIList,
                                ArrayList<ArrayList<String>> QUList, ArrayList<ArrayList<ArrayList<String>>> citys) {
        mCityItems = QUList;
        mAreaItems = citys;
        ArrayList<String> provinces = new ArrayList<>();
        // Only the labels are shown. A province's position in this list is the index used into
        // mCityItems and mAreaItems.
        for (addressBean bean : SHENGList) {
            provinces.add(bean.getLabel());
        }
        provinceSpinner.setAdapter(newAdapter(provinces));
        provinceSpinner.setOnItemSelectedListener(mOnSelectedListener);
        citySpinner.setOnItemSelectedListener(mOnSelectedListener);
    }

    private ArrayAdapter<String> newAdapter(ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(_mActivity, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * A new province lists its cities; a new city lists its districts.
     */
    private AdapterView.OnItemSelectedListener mOnSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The same listener serves both pickers, so the source spinner decides which list to
            // load. For example, province 2 then city 0 loads mCityItems.get(2) into the city
            // picker and mAreaItems.get(2).get(0) into the district picker. Any spinner other than
            // the province one is treated as the city picker.
            if (parent == provinceSpinner) {
                citySpinner.setAdapter(newAdapter(mCityItems.get(position)));
            } else {
                int province = provinceSpinner.getSelectedItemPosition();
                areaSpinner.setAdapter(newAdapter(mAreaItems.get(province).get(position)));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @OnClick({R.id.back_btn, R.id.submit})
    public void onViewClicked(View view) {
        // Both ids come from the @OnClick binding; any other id is ignored.
        switch (view.getId()) {
            case R.id.back_btn:
                pop();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        String strName = getText(nameEdit);
        String strPhone = getText(phoneEdit);
        String detail = getText(detailEdit);
        // The checks run in order and stop at the first failure with a toast: contact name, phone
        // format per RegularUtils.isMobileSimple, province and city chosen, then detail. The
        // district is optional.
        if (strName.isEmpty()) {
            T.show("请输入联系人");
            return;
        }
        if (!RegularUtils.isMobileSimple(strPhone)) {
            T.show("请输入正确的手机号");
            return;
        }
        // A picker has no selected item while its adapter is unset or empty.
        if (provinceSpinner.getSelectedItem() == null || citySpinner.getSelectedItem() == null) {
            T.show("请选择所在地区");
            return;
        }
        if (detail.isEmpty()) {
            T.show("请输入详细地址");
            return;
        }
        // The leading empty string makes + join the selected items as text. With province "A",
        // city "B" and no district, the result is "AB".
        String regionalDesc = "" + provinceSpinner.getSelectedItem() + citySpinner.getSelectedItem()
                + (areaSpinner.getSelectedItem() == null ? "" : areaSpinner.getSelectedItem());
        hideSoftInput();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("name", strName);
        map.put("phone", strPhone);
        map.put("regionalDesc", regionalDesc);
        map.put("detail", detail);
        // The flag is "1" for a default address and "0" otherwise. It is read from the checkbox at
        // submit time, so a user change overrides the argument.
        map.put("def", defaultCheck.isChecked() ? "1" : "0");
        map.put("accessToken", SaveParamets.getToken(_mActivity));
        mvpPresenter.placeOrderData(Constant.createParameter(map));
    }

    @Override
    public void addressDataSucceed() {
        T.show("添加成功");
        ChooseCardEvent.postNoData(ChooseCardEvent.Message.sendaddress);
        pop();
    }

    @Override
    public void addressDataFailure(String msg) {
        T.show(msg);
    }

    /**
     * Shows the message returned, then follows the same post-and-pop path as addressDataSucceed.
     */
    @Override
    public void editAddressSucceed(String s) {
        T.show(s);
        ChooseCardEvent.postNoData(ChooseCardEvent.Message.sendaddress);
        pop();
    }

    @Override
    public void onDestroyView() {
        // unbind clears the bound view fields, and a second call would throw, so this must run
        // once per onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }
}
