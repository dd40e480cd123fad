/*
 * Shows one clothing item's name, its code and a list of status records, built from the arguments
 * that newInstance packs. onCreate unpacks the three values, onCreateView binds the views, and
 * onViewCreated puts the text into the views and attaches ClothesOperateStatusAdapter to the list.
 * The close icon is the only button, and it dismisses the dialog.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.ClothesOperateStatusAdapter;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;

import java.util.ArrayList;

/**
 * 衣物操作记录：衣物名称、条码和按时间排列的操作状态
 */
public class ClothesOperateStatusDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_clothes_name)
    TextView tvClothesName;
    /**
     * The code text is bound from the tv_code_no id under the field name tvBarCode.
     */
    @BindView(R.id.tv_code_no)
    TextView tvBarCode;
    @BindView(R.id.rv_pass_status)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private ArrayList<ClothesOperateStatusBean> mStatusList;
    private String clothesName;
    private String clothesCode;

    /**
     * newInstance stores the list under param1, the name under param2 and the code under param3,
     * which are the keys onCreate reads back, so the two must change together.
     */
    public static ClothesOperateStatusDialogFragment newInstance(ArrayList<ClothesOperateStatusBean> list, String name, String code) {
        ClothesOperateStatusDialogFragment fragment = new ClothesOperateStatusDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param1", list);
        args.putString("param2", name);
        args.putString("param3", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three values stay null. The text views then show empty, because
        // TextView displays null as empty text.
        if (getArguments() != null) {
            mStatusList = getArguments().getParcelableArrayList("param1");
            clothesName = getArguments().getString("param2");
            clothesCode = getArguments().getString("param3");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_clothes_operate_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvClothesName.setText(clothesName);
        tvBarCode.setText(clothesCode);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A new adapter is created each time the view is built, so the list is shown again after
        // the view is recreated.
        recyclerView.setAdapter(new ClothesOperateStatusAdapter(activity, mStatusList));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only the close icon is bound, so the view argument is never inspected.
     */
    @OnClick(R.id.red_img_close_btn)
    public void onViewClicked(View view) {
        dismiss();
    }
}
