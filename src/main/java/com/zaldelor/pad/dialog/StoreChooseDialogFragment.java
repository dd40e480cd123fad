/*
 * Shows a store list as tags in a dialog and hands the chosen store to a registered listener.
 * newInstance puts the list into the arguments, and onCreate reads it back. onCreateView inflates
 * and binds the views, then onViewCreated builds the tag adapter, preselects position 0 and
 * installs the selection listener. That listener keeps selectPos current, and the submit button
 * passes the adapter item at that position to the OnDialogSureClickListener, while the close and
 * cancel buttons only dismiss.
 */
package com.zaldelor.pad.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.StoreNameTagAdapter;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.StoreInfoBean;
import com.zaldelor.pad.listener.OnDialogSureClickListener;
import com.zaldelor.pad.widget.StateImageView;
import com.zaldelor.pad.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

public class StoreChooseDialogFragment extends BaseDialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Filled from the arguments in onCreate; it stays null when the fragment was created without
     * arguments.
     */
    private ArrayList<StoreInfoBean> storeListData;
    @BindView(R.id.sb_cancel)
    Button cancelBtn;
    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.img_close_btn)
    StateImageView closeWindow;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout mListView;

    private OnDialogSureClickListener mDialogConfirmClickListener;

    private Unbinder unbinder;

    private StoreNameTagAdapter mTagAdapter;
    /**
     * Index into mTagAdapter of the current choice; it starts at 0, matching the tag preselected
     * in initViews.
     */
    private int selectPos;

    public StoreChooseDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the list in the arguments Bundle rather than in a field, so it is still there when the
     * framework rebuilds the fragment through the empty constructor.
     */
    public static StoreChooseDialogFragment newInstance(ArrayList<StoreInfoBean> list) {
        StoreChooseDialogFragment fragment = new StoreChooseDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1,list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 确认按钮点击回调
     */
    public void setOnDialogSureClickListener(OnDialogSureClickListener mOnItemChildClickListener) {
        this.mDialogConfirmClickListener = mOnItemChildClickListener;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeListData =getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwindow_select_stores, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touches outside the dialog do not close it; only the close and cancel buttons do.
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        mTagAdapter = new StoreNameTagAdapter(getActivity(), storeListData);
        mListView.setAdapter(mTagAdapter);
        // Preselects the first tag so that submitting without touching any tag sends item 0, the
        // same index selectPos starts with.
        mTagAdapter.setSelectedList(0);
        mListView.setOnSelectListener(mOnSelectListener);
    }

    private TagFlowLayout.OnSelectListener mOnSelectListener = new TagFlowLayout.OnSelectListener() {

        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            // Keeps the last position iterated, which is the chosen tag when one tag is selected;
            // an empty set leaves the previous choice in place.
            for (Integer pos : selectPosSet) {
                selectPos = pos;
            }
        }
    };

    @OnClick({R.id.img_close_btn, R.id.btn_submit, R.id.sb_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close_btn:
                dismiss();
                break;
            case R.id.sb_cancel:
                dismiss();
                break;
            case R.id.btn_submit:
                // Submit passes the item to the listener but does not dismiss the dialog itself.
                mDialogConfirmClickListener.onSureItemClick(mTagAdapter.getItem(selectPos));
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter along with the views; initViews builds a new one if the view is
        // created again.
        this.mTagAdapter =null;
        this.unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
