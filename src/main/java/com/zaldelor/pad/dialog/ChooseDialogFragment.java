/*
 * Single-choice picker dialog that shows items in a four-column grid, in one of three modes set by
 * the "Type" argument: member card levels, groups, or pickup time slots. onCreate reads the mode
 * and its list from the arguments. onViewCreated calls initView, which sets the title and the
 * adapter for that mode. Item taps keep one checked item per list and remember it. Submit posts a
 * ChooseCardEvent carrying the remembered item and closes the dialog. mTypeEnter is the shared
 * state that every step switches on.
 */
package com.zaldelor.pad.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.ServiceTimeAdapter;
import com.zaldelor.pad.adapter.VipGroupListAdapter;
import com.zaldelor.pad.adapter.VipLeverAdapter;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.VipGroupBean;
import com.zaldelor.pad.bean.VipLeverBean;
import com.zaldelor.pad.bean.serviceTimeBean;
import com.zaldelor.pad.eventbus.ChooseCardEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择卡的dialog
 */

public class ChooseDialogFragment extends BaseDialogFragment {

    @BindView(R.id.edit_name_cancel)
    Button cancelBtn;
    @BindView(R.id.edit_name_submit)
    Button submitBtn;
    @BindView(R.id.choose_card_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Unbinder unbinder;

    /**
     * Only the list that matches the mode is filled, and the other two stay null.
     */
    private ArrayList<VipLeverBean.ListBean> vipLeverData;
    private ArrayList<VipGroupBean> vipGroupingData;
    private ArrayList<serviceTimeBean.ListBean> mServiceData;

    private VipLeverAdapter mVipLeverAdapter;
    private VipGroupListAdapter mVipGroupListAdapter;
    private ServiceTimeAdapter mServiceTimeAdapter;
    //标识
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    //携带参数
    private String mTypeEnter = "";
    /**
     * The item picked in each mode, which stays null until an item is tapped.
     */
    private VipGroupBean currentGroupSelect;
    public VipLeverBean.ListBean currentLeverSelect;
    private serviceTimeBean.ListBean currentServiceSelect;

    /**
     * Target of onButtonPressed, and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private String time;

    public ChooseDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Level and group modes read their list from "dataList". The time-slot mode reads
            // "chooseTime" plus a "time" string that is passed on to its adapter.
            mTypeEnter = getArguments().getString("Type");

            switch (mTypeEnter) {
                case "vipLeverEnter":
                    vipLeverData = getArguments().getParcelableArrayList("dataList");
                    break;
                case "vipGroudEnter":
                    vipGroupingData = getArguments().getParcelableArrayList("dataList");
                    break;
                case "createOrdersEnter":
                    mServiceData = getArguments().getParcelableArrayList("chooseTime");
                    time = getArguments().getString("time");
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Four columns per row, so a list of 10 items fills two full rows and leaves 2 items in a
        // third.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // A Type outside the three known values sets neither a title nor an adapter, so the grid
        // stays empty.
        switch (mTypeEnter) {
            case "vipLeverEnter":
                tvTitle.setText("会员卡");
                mVipLeverAdapter = new VipLeverAdapter(activity, vipLeverData);
                mRecycler.setAdapter(mVipLeverAdapter);
                mVipLeverAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "vipGroudEnter":
                tvTitle.setText("分组");
                mVipGroupListAdapter = new VipGroupListAdapter(activity, vipGroupingData);
                mRecycler.setAdapter(mVipGroupListAdapter);
                mVipGroupListAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
            case "createOrdersEnter":
                tvTitle.setText("取件时间段");
                mServiceTimeAdapter = new ServiceTimeAdapter(activity, mServiceData, time);
                mRecycler.setAdapter(mServiceTimeAdapter);
                mServiceTimeAdapter.setOnItemClickListener(mOnItemClickListener);
                break;
        }
    }

    @OnClick({R.id.choose_card_recycler, R.id.edit_name_cancel, R.id.edit_name_submit, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                // Posts the remembered selection, which is null if no item was tapped before
                // submit.
                if (mTypeEnter.equals("vipLeverEnter")) {
                    ChooseCardEvent.postHasData(ChooseCardEvent.Message.lever, currentLeverSelect);
                } else if (mTypeEnter.equals("vipGroudEnter")) {
                    ChooseCardEvent.postHasData(ChooseCardEvent.Message.groud, currentGroupSelect);
                } else {
                    ChooseCardEvent.postHasData(ChooseCardEvent.Message.update, currentServiceSelect);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //不能点击dialog空白处退出dialog
        getDialog().setCanceledOnTouchOutside(false);
        // Runs after onCreateView has bound the views and onCreate has read the data, both of
        // which initView needs.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("DestroyView", "onDestroyView: ");
        // Bound views are null after this, so nothing may touch them once the view is gone.
        unbinder.unbind();
    }

    /**
     * The same listener serves all three adapters, and mTypeEnter decides how o is cast. Position
     * i is taken to be the tapped item's index in the adapter's data.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            switch (mTypeEnter) {
                case "vipLeverEnter":
                    VipLeverBean.ListBean itemLever = (VipLeverBean.ListBean) o;
                    // Tapping an item that is already checked does nothing, so a selection can be
                    // changed but never cleared.
                    if (!itemLever.isCheck()) {
                        currentLeverSelect = itemLever;
                        itemLever.setCheck(true);
                        List<VipLeverBean.ListBean> mData = mVipLeverAdapter.getDatas();
                        // Unchecks every other item by position. For example, with 4 items and a
                        // tap at i = 2, items 0, 1 and 3 are set false and only item 2 stays
                        // checked.
                        for (int j = 0; j < mData.size(); j++) {
                            if (i != j) {
                                mData.get(j).setCheck(false);
                            }
                        }
                        // Redraws every cell so the old and new check states both show.
                        mVipLeverAdapter.notifyDataSetChanged();
                    }
                    break;
                case "vipGroudEnter":
                    VipGroupBean mItemGroup = (VipGroupBean) o;
                    if (!mItemGroup.isCheck()) {
                        currentGroupSelect = mItemGroup;
                        mItemGroup.setCheck(true);
                        List<VipGroupBean> mData = mVipGroupListAdapter.getDatas();
                        for (int j = 0; j < mData.size(); j++) {
                            if (i != j) {
                                mData.get(j).setCheck(false);
                            }
                        }
                        mVipGroupListAdapter.notifyDataSetChanged();
                    }
                    break;
                case "createOrdersEnter":
                    serviceTimeBean.ListBean mItemService = (serviceTimeBean.ListBean) o;
                    if (!mItemService.ischeck()) {
                        currentServiceSelect = mItemService;
                        // This line is only reached when ischeck is false, so the toggle always
                        // sets it to true.
                        mItemService.setIscheck(!mItemService.ischeck());
                        List<serviceTimeBean.ListBean> mData = mServiceTimeAdapter.getDatas();
                        for (int j = 0; j < mData.size(); j++) {
                            if (i != j) {
                                mData.get(j).setIscheck(false);
                            }
                        }
                        mServiceTimeAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Forwards the uri only when a listener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the fragment holds no reference to it after detaching.
        mListener = null;
    }

    /**
     * Callback that a host can implement to receive the uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
