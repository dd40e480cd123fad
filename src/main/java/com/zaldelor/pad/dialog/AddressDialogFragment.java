/*
 * Shows the addresses passed as arguments in a recycler list, lets the user mark one, and reports
 * the result through ChooseCardEvent before closing. onCreate reads the list, onCreateView binds
 * the views, and onViewCreated builds the adapter and then calls initListener, which needs that
 * adapter. The item listener changes the check and default marks on the adapter's items, and the
 * submit click looks for a checked item in addressData.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.AddressDialogAdapter;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.AddressList;
import com.zaldelor.pad.eventbus.ChooseCardEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址：参数"address"为地址列表，确定发送aad_address，新增地址发送address_go
 */
public class AddressDialogFragment extends BaseDialogFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Stays null when the fragment was created without arguments.
     */
    private ArrayList<AddressList> addressData;
    private AddressDialogAdapter mAddressDialogAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getParcelableArrayList returns null when the "address" key is absent.
            addressData = getArguments().getParcelableArrayList("address");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_address_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping beside the dialog does not dismiss it, so a half-made choice is not lost by
        // accident.
        getDialog().setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAddressDialogAdapter = new AddressDialogAdapter(activity, addressData);
        recyclerView.setAdapter(mAddressDialogAdapter);
        initListener();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Called from onViewCreated after the adapter exists. Calling it earlier would reach a
        // null adapter.
        mAddressDialogAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * The tapped address becomes the only checked one; every other loses its default mark, which
     * the adapter would otherwise show as checked.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
            AddressList item = (AddressList) o;
            // Tapping an address that is already checked changes nothing and skips the redraw.
            if (!item.isCheck()) {
                item.setCheck(true);
                List<AddressList> mData = mAddressDialogAdapter.getDatas();
                for (int j = 0; j < mData.size(); j++) {
                    // Example: with three addresses and position 1 tapped, items 0 and 2 are
                    // unchecked and get def 0, while item 1 keeps its def value and is now
                    // checked.
                    if (position != j) {
                        mData.get(j).setCheck(false);
                        mData.get(j).setDef(0);
                    }
                }
                // The whole list is redrawn, because any other row may have lost its mark.
                mAddressDialogAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears recyclerView and detaches the click listeners for the
        // buttons.
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.cancel, R.id.add_address_btn, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
            case R.id.cancel:
                // Close and cancel both end the dialog without posting any event.
                dismiss();
                break;
            case R.id.add_address_btn:
                // The event is posted before dismiss, so its receiver can react while the dialog
                // is still closing.
                ChooseCardEvent.postNoData(ChooseCardEvent.Message.address_go);
                dismiss();
                break;
            case R.id.submit:
                AddressList currentSelect = null;
                // The scan does not stop at the first match, so if several items were checked, the
                // last one is sent.
                for (AddressList item : addressData) {
                    if (item.isCheck()) {
                        currentSelect = item;
                    }
                }
                // Without a chosen address the dialog stays open.
                if (currentSelect != null) {
                    ChooseCardEvent.postHasData(ChooseCardEvent.Message.aad_address, currentSelect);
                    dismiss();
                }
                break;
        }
    }
}
