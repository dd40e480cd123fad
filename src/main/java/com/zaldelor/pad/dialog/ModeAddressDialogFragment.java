/*
 * Lets the user choose a delivery mode from three tabs and, for mode 2, one address from a list,
 * then reports the choice through ChooseCardEvent. onCreate loads the tab icons and reads the
 * "address" list from the arguments. onViewCreated fills the RecyclerView adapter with that list
 * and attaches the item listener. sendMode is the shared state: tab clicks set it to 1, 2 or 3 and
 * restyle the tabs, item clicks keep a single address checked, and submit reads both to decide
 * which event to post.
 */
package com.zaldelor.pad.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zaldelor.pad.rfid.UserInfoEvent;
import com.zaldelor.pad.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ModeAddressDialogFragment extends BaseDialogFragment {


    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.cancel)
    StateButton cancel;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_address_btn)
    StateButton addAddressBtn;

    private ArrayList<AddressList> addressData;
    private AddressDialogAdapter mAddressDialogAdapter;
    @BindView(R.id.send_ziqu)
    TextView sendZiqu;
    @BindView(R.id.send_shang)
    TextView sendShang;
    @BindView(R.id.send_guizi)
    TextView sendGuizi;
    /**
     * Starts at 2, the send_shang tab whose address list is visible, so submitting without
     * touching a tab expects a checked address; 1 is send_ziqu and 3 is send_guizi.
     */
    private int sendMode = 2;
    private Drawable drawableCheck;
    private Drawable drawableNormal;
    /**
     * Filled on submit from the last checked entry in addressData.
     */
    private AddressList currentSelect;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;

    public ModeAddressDialogFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once here so tab clicks can swap the icons without fetching them each time.
        drawableCheck = getResources().getDrawable(R.drawable.check_box_check);
        drawableNormal = getResources().getDrawable(R.drawable.check_box_normal);
        if (getArguments() != null) {
            addressData = getArguments().getParcelableArrayList("address");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mode_address_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps outside the dialog do not close it, so it ends only through close, cancel,
        // add-address or a submit that posts an event.
        getDialog().setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAddressDialogAdapter = new AddressDialogAdapter(activity, addressData);
        recyclerView.setAdapter(mAddressDialogAdapter);

        // Must come after the adapter is created, since initListener sets the item listener on
        // mAddressDialogAdapter.
        initListener();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAddressDialogAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Gives radio-style selection. Clicking an unchecked address checks it and unchecks every
     * other entry, also setting their def to 0; clicking the already checked one changes nothing.
     * Example: with entries 0 to 2 and entry 0 checked, clicking entry 2 checks it, unchecks 0 and
     * 1 and sets their def to 0.
     */
    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
            super.onItemClick(viewGroup, view, o, position);
            AddressList item = (AddressList) o;
            if (!item.isCheck()) {
                item.setCheck(!item.isCheck());
                List<AddressList> mData = mAddressDialogAdapter.getDatas();
                for (int j = 0; j < mData.size(); j++) {
                    if (position != j) {
                        mData.get(j).setCheck(false);
                        mData.get(j).setDef(0);
                    }
                }
                // Redraws every row because entries other than the clicked one changed.
                mAddressDialogAdapter.notifyDataSetChanged();
            }
        }
    };

    @Subscribe
    public void onEvent(UserInfoEvent event) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.cancel, R.id.add_address_btn, R.id.submit, R.id.send_shang, R.id.send_ziqu, R.id.send_guizi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.add_address_btn:
                // Posts address_go with no data and closes without reading sendMode or any checked
                // address.
                ChooseCardEvent.postNoData(ChooseCardEvent.Message.address_go);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // Only mode 2 needs an address; modes 1 and 3 post update_mode with the mode
                // number and close.
                if (2 == sendMode) {

                    // The loop has no break, so if several entries are checked the last one wins.
                    for (int i = 0; i < addressData.size(); i++) {
                        if (addressData.get(i).isCheck()) {
                            currentSelect = addressData.get(i);
                        }
                    }
                    // When no address has been picked, nothing is posted and the dialog stays
                    // open.
                    if (currentSelect != null) {
                        ChooseCardEvent.postHasData(ChooseCardEvent.Message.aad_address, currentSelect);
                        dismiss();
                    }
                } else {
                    // Example: after tapping send_guizi, sendMode is 3 and update_mode is posted
                    // with 3.
                    ChooseCardEvent.postHasData(ChooseCardEvent.Message.update_mode, sendMode);
                    dismiss();
                }
                break;
            case R.id.send_shang:
                // Each tab click sets the mode and shows or hides the address list. It also gives
                // its own tab the checked background and icon and resets the other two.
                sendMode = 2;
                address_ll.setVisibility(View.VISIBLE);
                sendShang.setBackgroundResource(R.drawable.adderss_check_bg);
                sendShang.setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                sendZiqu.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendZiqu.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);
                sendGuizi.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendGuizi.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);
                break;
            case R.id.send_ziqu:
                sendMode = 1;
                // INVISIBLE rather than GONE keeps the list's space, so the dialog does not change
                // size when switching tabs.
                address_ll.setVisibility(View.INVISIBLE);
                sendZiqu.setBackgroundResource(R.drawable.adderss_check_bg);
                sendZiqu.setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                sendShang.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendShang.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);
                sendGuizi.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendGuizi.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);
                break;
            case R.id.send_guizi:
                sendMode = 3;
                address_ll.setVisibility(View.INVISIBLE);
                sendGuizi.setBackgroundResource(R.drawable.adderss_check_bg);
                sendGuizi.setCompoundDrawablesWithIntrinsicBounds(drawableCheck, null, null, null);
                sendZiqu.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendZiqu.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);
                sendShang.setBackgroundResource(R.drawable.shape_glay_normal_bg);
                sendShang.setCompoundDrawablesWithIntrinsicBounds(drawableNormal, null, null, null);
                break;
        }
    }


}
