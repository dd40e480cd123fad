/*
 * Collects the options for a new order (item count, pickup and delivery modes, priority, dates,
 * time slot, remarks and one address) and submits them through PlaceOrderPresenter. Customer name,
 * phone, id, sex and store id arrive as fragment arguments read in onCreate. After the view is
 * bound, the fragment requests the customer's addresses and the service time slots; the presenter
 * answers through addressDataSucceed and serviceTimeSucceed, which fill mAddressData and
 * mServiceData. The radio tabs show or hide the pickup and delivery panels. Choices made in the
 * address and time-slot dialogs come back as ChooseCardEvent in onEvent. Submit turns the screen
 * state into a string map for orderInfoAddRequest, and orderInfoAddSucceed may then open the
 * stock-in screen.
 */
package com.zaldelor.pad.ui.orders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.AddressList;
import com.zaldelor.pad.bean.serviceTimeBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.AddressDialogFragment;
import com.zaldelor.pad.dialog.ChooseDialogFragment;
import com.zaldelor.pad.dialog.DialogTool;
import com.zaldelor.pad.eventbus.ChooseCardEvent;
import com.zaldelor.pad.presenter.PlaceOrderPresenter;
import com.zaldelor.pad.ui.stokin.StockinFragment;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.MyDateUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.PlaceoOrderView;
import com.zaldelor.pad.widget.StateImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CreateOrdersUserInfoRightFragment extends MvpFragment<PlaceOrderPresenter> implements PlaceoOrderView {
    @BindView(R.id.user_info_right_tab1)
    RadioButton userInfoRightTab1;
    @BindView(R.id.user_info_right_tab2)
    RadioButton userInfoRightTab2;
    @BindView(R.id.take_mag)
    TextView takeMag;
    @BindView(R.id.user_info_right_tab3)
    RadioButton userInfoRightTab3;
    @BindView(R.id.user_info_right_tab4)
    RadioButton userInfoRightTab4;
    @BindView(R.id.send_msg)
    TextView sendMsg;
    @BindView(R.id.user_info_right_tab5)
    RadioButton userInfoRightTab5;
    @BindView(R.id.user_info_right_tab6)
    RadioButton userInfoRightTab6;
    @BindView(R.id.user_info_admin_remark_et)
    EditText mAdminRemarkEt;
    @BindView(R.id.user_info_user_remark_et)
    EditText mUserRemarkEt;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.user_info_right_bt1)
    Button mRightBt1;
    @BindView(R.id.user_info_right_bt2)
    Button mRightBt2;
    @BindView(R.id.user_info_right_bt3)
    Button mRightBt3;
    @BindView(R.id.user_info_pick_up_time)
    LinearLayout mPickUpTime;
    @BindView(R.id.user_info_delivery_time)
    LinearLayout mDeliveryTime;
    @BindView(R.id.user_info_right_add_address_layout)
    LinearLayout userInfoRightAddAddressLayout;
    @BindView(R.id.pickup_regionalDesc)
    TextView pickupRegionalDesc;
    @BindView(R.id.pickup_detail)
    TextView pickupDetail;
    @BindView(R.id.pickup_address_layout)
    LinearLayout pickupAddressLayout;
    @BindView(R.id.send_regionalDesc)
    TextView sendRegionalDesc;
    @BindView(R.id.send_detail)
    TextView sendDetail;
    @BindView(R.id.send_address_layout)
    LinearLayout sendAddressLayout;
    @BindView(R.id.send_add_address_layout)
    LinearLayout sendAddAddressLayout;
    @BindView(R.id.pickup_add_address_layout)
    LinearLayout pickupAddAddressLayout;
    /**
     * Name and phone default to empty strings, so the add-address screen receives "" rather than
     * null when no arguments were set.
     */
    private String name = "";
    private String phone = "";
    private String userId;
    private ArrayList<AddressList> mAddressData = new ArrayList<>();
    /**
     * Id of the address shown in both the pickup and delivery panels. It stays empty until an
     * address is applied, and submit refuses tab2 or tab4 while it is empty. The same id is sent
     * as takeAddrId and as sendAddrId.
     */
    private String addrId = "";
    private String userSex;
    /**
     * Pickup date as formatted by MyDateUtils. initView sets it to today, and mOnGetTimeListener
     * replaces it. It is sent unless tab1 is checked, and it is passed to the time-slot dialog.
     */
    public String takeDate = "";
    /**
     * Delivery date. It defaults to today and is replaced by mOnSendTimeListener. It is sent only
     * when tab4 is checked.
     */
    private String sendDate = "";
    /**
     * Time slots from serviceTimeSucceed. This fragment holds that exact list, and onEvent updates
     * the ischeck flags on its items. It is null until the response arrives.
     */
    private ArrayList<serviceTimeBean.ListBean> mServiceData;
    Unbinder unbinder;
    @BindView(R.id.fragment_create_orders_user_info_right_toolbar)
    Toolbar fragmentCreateOrdersUserInfoRightToolbar;
    @BindView(R.id.subtract_btn)
    StateImageView subtractBtn;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.add_btn)
    StateImageView addBtn;
    @BindView(R.id.textView2)
    TextView textView2;
    private static final String CUSTOMER_SEND_STORE = "1";
    /**
     * Set only during submit and read in orderInfoAddSucceed, so the success handler acts on the
     * mode of the most recent submit.
     */
    private String takeMode;
    private String storeId;

    /**
     * Stores the picked delivery date in sendDate and shows it on bt3 as month, day and weekday.
     */
    private TimePickerView.OnTimeSelectListener mOnSendTimeListener = new TimePickerView.OnTimeSelectListener(){

        @Override
        public void onTimeSelect(Date date, View v) {
            sendDate = MyDateUtils.formatDate(date);
            mRightBt3.setText(MyDateUtils.getTime(date, "MM—dd EEE"));
        }
    };
    /**
     * Same pattern as the delivery listener, but it writes takeDate and labels bt1.
     */
    private TimePickerView.OnTimeSelectListener mOnGetTimeListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            takeDate = MyDateUtils.formatDate(date);
            mRightBt1.setText(MyDateUtils.getTime(date, "MM—dd EEE"));
        }
    };
    private TimePickerView pvCustomTime;


    public CreateOrdersUserInfoRightFragment() {
        // Required empty public constructor
    }
    /**
     * Parameter order matters: name, phone, userId, sex and storeId go into ARG_PARAM1 to
     * ARG_PARAM5, and onCreate reads them back by the same keys.
     */
    public static CreateOrdersUserInfoRightFragment newInstance(String param1, String param2, String userId, String sex, String storeId) {
        CreateOrdersUserInfoRightFragment fragment = new CreateOrdersUserInfoRightFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, userId);
        args.putString(ARG_PARAM4, sex);
        args.putString(ARG_PARAM5, storeId);
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: name and phone stay "", while userId,
        // userSex and storeId stay null.
        if (getArguments() != null) {
            name = (String) getArguments().get(ARG_PARAM1);
            phone = (String) getArguments().get(ARG_PARAM2);
            userId = (String) getArguments().get(ARG_PARAM3);
            userSex = getArguments().getString(ARG_PARAM4);
            storeId = getArguments().getString(ARG_PARAM5);
        }
    }
    @Override
    protected PlaceOrderPresenter createPresenter() {
        return new PlaceOrderPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_create_orders_user_info_right, container, false);
        // Binding has to finish here, because onViewCreated's initView writes to the bound views
        // at once.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults are applied before the requests go out. Either response can then arrive in any
        // order and overwrite the visibility set here.
        initView();
        initListener();
        mvpPresenter.getAddressRequest(_mActivity,userId);
        mvpPresenter.serviceTimeData(_mActivity);
    }

    @Override
    protected void initView() {
        // Every pickup and delivery panel starts hidden. Checking a tab in onChekChanged reveals
        // them. INVISIBLE keeps the view's space in the layout, while GONE removes it.
        pickupAddAddressLayout.setVisibility(View.GONE);
        userInfoRightAddAddressLayout.setVisibility(View.INVISIBLE);
        mPickUpTime.setVisibility(View.INVISIBLE);
        takeMag.setVisibility(View.INVISIBLE);
        sendMsg.setVisibility(View.INVISIBLE);
        mDeliveryTime.setVisibility(View.INVISIBLE);
        sendAddAddressLayout.setVisibility(View.INVISIBLE);
        sendAddressLayout.setVisibility(View.GONE);

        // Both dates default to today, so a submit without using a picker still sends a date, and
        // bt1 and bt3 show that day.
        takeDate=MyDateUtils.getDate();
        sendDate=MyDateUtils.getDate();

        mRightBt1.setText(MyDateUtils.getTime(Calendar.getInstance().getTime(), "MM—dd EEE"));
        mRightBt3.setText(MyDateUtils.getTime(Calendar.getInstance().getTime(), "MM—dd EEE"));

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * A non-empty list replaces the cached addresses. An empty list leaves the cache, the panels
     * and addrId unchanged. Every entry with def == 1 is applied, so when several are marked the
     * last one wins. When none is marked, addrId keeps its previous value.
     */
    private void fillData(List<AddressList> mAddressList) {
        if (!CheckUtils.isEmpty(mAddressList)) {
            mAddressData.clear();
            mAddressData.addAll(mAddressList);
            for (AddressList addressList : mAddressList) {
                if (addressList.getDef() == 1) {
                    setFillAddressData(addressList);
                }
            }
        }
    }

    /**
     * 设置地址
     *
     * @param mdefAddress
     */
    private void setFillAddressData(AddressList mdefAddress) {
        Log.d("数据", "setFillAddressData: ");
        // Visibility follows the pickup and delivery tabs at the moment the address response
        // arrives, not when it was requested.
        if (userInfoRightTab2.isChecked()) {
            pickupAddAddressLayout.setVisibility(View.VISIBLE);
        } else {
            Log.d("隐藏了", "setFillAddressData: ");
            pickupAddAddressLayout.setVisibility(View.INVISIBLE);
        }
        // An address now exists, so both add-address prompts are removed. The delivery panel
        // appears only if tab4 is checked.
        sendAddressLayout.setVisibility(userInfoRightTab4.isChecked() ? View.VISIBLE : View.INVISIBLE);
        userInfoRightAddAddressLayout.setVisibility(View.GONE);
        sendAddAddressLayout.setVisibility(View.GONE);
        // Pickup and delivery panels show the same text: phone plus name on one line, region plus
        // detail on the other.
        pickupRegionalDesc.setText(mdefAddress.getPhone() + " " + mdefAddress.getName());
        pickupDetail.setText(mdefAddress.getRegionalDesc() + " " + mdefAddress.getDetail());
        // Concatenating with "" turns the numeric id into the string that submit sends.
        addrId = mdefAddress.getId() + "";
        sendRegionalDesc.setText(mdefAddress.getPhone() + " " + mdefAddress.getName());
        sendDetail.setText(mdefAddress.getRegionalDesc() + " " + mdefAddress.getDetail());

    }

    @OnClick({R.id.add_btn,R.id.submit_btn, R.id.subtract_btn,R.id.user_info_right_bt1, R.id.user_info_right_bt2,R.id.user_info_right_add_address_layout,R.id.pickup_add_address_layout,R.id.user_info_right_bt3
            , R.id.send_add_address_layout,R.id.send_address_layout})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.add_btn:
                // An empty count becomes "1". Otherwise the text is parsed and incremented, for
                // example "4" becomes "5". The cursor is then moved to the end of the new text.
                String strcount = getText(count);
                if (!CheckUtils.isEmpty(strcount)) {
                    int clothingCount1 = Integer.valueOf(strcount);
                    String strclothingCount1 = String.valueOf(clothingCount1 + 1);
                    count.setText(strclothingCount1);
                    count.setSelection(strclothingCount1.length());
                }else {
                    count.setText("1");
                    count.setSelection(1);

                }
                break;
            case R.id.submit_btn:
                String userRemark = getText(mUserRemarkEt);
                // Only tab2 and tab4 need an address. Both checks show the same message and stop
                // before any request is built.
                if (CheckUtils.isEmpty(addrId) && userInfoRightTab2.isChecked()) {
                    T.show("请添加地址");
                    return;
                }
                if (CheckUtils.isEmpty(addrId) && userInfoRightTab4.isChecked()) {
                    T.show("请添加地址");
                    return;
                }
                // Every value is a string. Keys for the pickup time window and the addresses are
                // added only when their tab is checked.
                HashMap<String,String> mHashMap=new HashMap<>();

                mHashMap.put("userId",userId);
                mHashMap.put("createCnt",getText(count));
                String priority,sendMode;
                // Priority is "0" when tab5 is checked and "1" otherwise, which includes the case
                // where neither tab5 nor tab6 is checked.
                if(userInfoRightTab5.isChecked()){
                    //加急
                    priority="0";
                }else{
                    //普通
                    priority="1";
                }
                // takeMode is "1" for tab1 and "2" otherwise; sendMode is "1" for tab3 and "2"
                // otherwise. takeMode is kept in the field for orderInfoAddSucceed.
                if (userInfoRightTab1.isChecked()){
                    takeMode="1";
                }else{
                    //上门取件
                    takeMode="2";
                }
                if (userInfoRightTab3.isChecked()){
                    sendMode="1";
                }else {
                    sendMode="2";
                }
                mHashMap.put("priority",priority);
                mHashMap.put("takeMode",takeMode);
                mHashMap.put("sendMode",sendMode);
                mHashMap.put("userRemark",userRemark);
                if(userInfoRightTab1.isChecked()){
                    //到店自取
                    mHashMap.put("takeDate","");
                }else {
                    // The slot label on bt2 is split on '-'. A label such as "09:00-12:00" gives
                    // takeTimeStart "09:00" and takeTimeEnd "12:00". Any other number of parts
                    // leaves out both keys but still sends takeDate.
                    String[] takeTime=getText(mRightBt2).split("-");
                    mHashMap.put("takeDate",takeDate);
                    if(takeTime.length==2){
                        mHashMap.put("takeTimeStart",takeTime[0]);
                        mHashMap.put("takeTimeEnd",takeTime[1]);
                    }
                }
                // Only tab2 sends takeAddrId. Only tab4 sends sendDate and sendAddrId, using the
                // same addrId.
                if(userInfoRightTab2.isChecked()){
                    //上门取件
                    mHashMap.put("takeAddrId",addrId);
                }
                if(userInfoRightTab4.isChecked()){
                    mHashMap.put("sendDate",sendDate);
                    mHashMap.put("sendAddrId",addrId);
                }
                mHashMap.put("remark",getText(mAdminRemarkEt));
                // The access token from SaveParamets and the storeId from the arguments go into
                // every submit.
                mHashMap.put("accessToken", SaveParamets.getToken(_mActivity));
                mHashMap.put("storeId", storeId);
                L.i("mHashMap="+mHashMap.toString());
                // The outcome returns through orderInfoAddSucceed or loadFail.
                mvpPresenter.orderInfoAddRequest(mHashMap);
                break;
            case R.id.subtract_btn:
                // The count is decremented only while it is above zero, so "1" becomes "0" and "0"
                // stays. Empty text is left as it is.
                if (!CheckUtils.isEmpty(getText(count))) {
                    int clothingCount = Integer.valueOf(getText(count));
                    if (clothingCount > 0) {
                        int i = clothingCount - 1;
                        String strclothingCount = String.valueOf(i);
                        count.setText(strclothingCount);
                        count.setSelection(strclothingCount.length());
                    }
                }
                break;
            case R.id.user_info_right_bt1:
                // The pickup and delivery pickers both receive bt3 and bt1. Only the first
                // argument (6 here, 30 for delivery) and the listener differ. The chosen date
                // comes back through mOnGetTimeListener.
                DialogTool.getSingleton().showDateQuantumPicker(6,mRightBt3,mRightBt1, _mActivity, mOnGetTimeListener);
                break;
            case R.id.user_info_right_bt2:
                // The dialog opens only after slots have loaded. It gets the slot list, the
                // "createOrdersEnter" type and the current takeDate. A pick comes back as an
                // update event.
                if (!CheckUtils.isEmpty(mServiceData)) {
                    ChooseDialogFragment chooseTime = new ChooseDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", "createOrdersEnter");
                    bundle.putParcelableArrayList("chooseTime", mServiceData);
                    bundle.putString("time",  takeDate);
                    chooseTime.setArguments(bundle);

                    chooseTime.show(getChildFragmentManager(), "chooseTime");

                }
                break;
            case R.id.user_info_right_add_address_layout:
                // Opens the add-address screen with the customer's details and false. The same
                // call is used for the delivery prompt.
                start(UserInfoRightAddAddressFragment.newInstance(name,phone,userId,userSex,false));
                break;
            case R.id.pickup_add_address_layout:
                // Lists the cached addresses. A choice returns as an aad_address event.
                showAddressDialog();
                break;
            case R.id.user_info_right_bt3:
                DialogTool.getSingleton().showDateQuantumPicker(30,mRightBt3,mRightBt1, activity, mOnSendTimeListener);

                break;
            case R.id.send_add_address_layout:
                start(UserInfoRightAddAddressFragment.newInstance(name,phone,userId,userSex,false));
                break;
            case R.id.send_address_layout:
                showAddressDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Passes the cached mAddressData under "address", so the dialog shows whatever the last
     * address response held.
     */
    public void showAddressDialog() {
        AddressDialogFragment mAddressDialog = new AddressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("address", mAddressData);
        mAddressDialog.setArguments(bundle);

        mAddressDialog.show(getChildFragmentManager(), "address");
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Dispatches dialog results: update applies a time slot, sendaddress reloads the address list,
     * aad_address applies a chosen address, and address_go opens the add-address screen.
     */
    @Subscribe
    public void onEvent(ChooseCardEvent event) {

        switch (event.getMessage()) {
            case update:
                if (event.getData() != null) {
                    serviceTimeBean.ListBean mItem = (serviceTimeBean.ListBean) event.getData();
                    mRightBt2.setText(mItem.getTime());
                    // Marks only the slot whose id matches the picked one as checked, so the list
                    // holds at most one checked id. The reopened dialog receives these flags.
                    for (serviceTimeBean.ListBean item : mServiceData) {
                        if (mItem.getId() == item.getId()) {
                            item.setIscheck(true);
                        } else {
                            item.setIscheck(false);
                        }
                    }
                }
                break;
            case sendaddress:
                mvpPresenter.getAddressRequest(_mActivity, userId);
                break;
            case aad_address:
                // Unlike the default-address path, this only changes the texts and addrId and
                // leaves panel visibility as it is.
                AddressList address = (AddressList) event.getData();
                setDeliveryAddressData(address);
                break;
            case address_go:
                UserInfoRightAddAddressFragment addAddress = UserInfoRightAddAddressFragment.newInstance(name, phone, userId, userSex, false);
                start(addAddress);
                break;
            default:
                break;
        }
    }


    /**
     * Writes the chosen address into both panels and makes it the id sent for pickup and delivery.
     */
    private void setDeliveryAddressData(AddressList address) {
        pickupRegionalDesc.setText(address.getPhone() + " " + address.getName());
        pickupDetail.setText(address.getRegionalDesc() + " " + address.getDetail());
        addrId = address.getId() + "";
        sendRegionalDesc.setText(address.getPhone() + " " + address.getName());
        sendDetail.setText(address.getRegionalDesc() + " " + address.getDetail());
    }

    /**
     * Only newly checked buttons are handled. Tab5 and tab6 fall to default, because priority is
     * read only at submit.
     */
    @OnCheckedChanged({R.id.user_info_right_tab1, R.id.user_info_right_tab2,  R.id.user_info_right_tab3,R.id.user_info_right_tab4,R.id.user_info_right_tab5, R.id.user_info_right_tab6})
    public void onChekChanged(CompoundButton view, boolean check) {

        if (check) {
            switch (view.getId()) {
                case R.id.user_info_right_tab1:
                    //到店自取
                    showTakeRadio();
                    //默认员工配送
                    userInfoRightTab3.setChecked(true);

                    break;
                case R.id.user_info_right_tab2:
                    //上门取件
                    showSendRadio();
                    // Likewise, this re-enters for tab4 and runs showsendRadio1, which reveals the
                    // delivery time and address.
                    userInfoRightTab4.setChecked(true);
                    break;
                case R.id.user_info_right_tab3:
                    //员工送
                    showTakeRadio1();
                    break;
                case R.id.user_info_right_tab4:
                    //上门送件
                    showsendRadio1();
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Shows the delivery time and message. With no cached addresses it offers the add-address
     * prompt; otherwise it shows the address panel.
     */
    private void showsendRadio1() {
        mDeliveryTime.setVisibility(View.VISIBLE);
        sendMsg.setVisibility(View.VISIBLE);
        if (CheckUtils.isEmpty(mAddressData)){

            sendAddressLayout.setVisibility(View.GONE);

            sendAddAddressLayout.setVisibility(View.VISIBLE);

        }else {

            sendAddAddressLayout.setVisibility(View.GONE);
            sendAddressLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Hides the delivery time, its message and both delivery address views.
     */
    private void showTakeRadio1() {
        mDeliveryTime.setVisibility(View.INVISIBLE);
        sendAddAddressLayout.setVisibility(View.INVISIBLE);
        sendAddressLayout.setVisibility(View.INVISIBLE);
        sendMsg.setVisibility(View.INVISIBLE);

    }


        /**
         * Pickup counterpart of showsendRadio1: it shows the time and message, then either the add
         * prompt or the address panel, depending on mAddressData.
         */
        public void showSendRadio() {
            takeMag.setVisibility(View.VISIBLE);
            mPickUpTime.setVisibility(View.VISIBLE);
            if(CheckUtils.isEmpty(mAddressData)){
                userInfoRightAddAddressLayout.setVisibility(View.VISIBLE);
                pickupAddAddressLayout.setVisibility(View.GONE);

            }else {
                userInfoRightAddAddressLayout.setVisibility(View.GONE);
                pickupAddAddressLayout.setVisibility(View.VISIBLE);

            }

    }

    /**
     * Hides the pickup time, its message and both pickup address views.
     */
    public void showTakeRadio() {
        mPickUpTime.setVisibility(View.INVISIBLE);
        takeMag.setVisibility(View.INVISIBLE);
        mPickUpTime.setVisibility(View.INVISIBLE);
        pickupAddAddressLayout.setVisibility(View.GONE);
        userInfoRightAddAddressLayout.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void addressDataSucceed(ArrayList<AddressList> mData) {
        // A new response refreshes the cached addresses and the panels.
        fillData(mData);
    }

    @Override
    public void serviceTimeSucceed(ArrayList<serviceTimeBean.ListBean> mServiceTime) {
        // The first slot is preselected: its label goes onto bt2 and it is flagged checked. An
        // empty list leaves bt2 unchanged.
        mServiceData = mServiceTime;
        if (!CheckUtils.isEmpty(mServiceData)) {
            serviceTimeBean.ListBean mData = mServiceTime.get(0);
            mRightBt2.setText(mData.getTime());
            mData.setIscheck(true);
        }
    }

    @Override
    public void loadFail(String message) {
        // One handler covers every failed presenter request and shows its message.
        T.show(message);
    }

    @Override
    public void orderInfoAddSucceed(String strOrderNo) {
        // Only takeMode "1" with a UserInfoFragment parent moves on: the parent starts
        // StockinFragment for the new order number. Mode "2" stays on this screen.
        switch (takeMode){
            case "1":
                //店内自取
                if(getParentFragment() instanceof UserInfoFragment){
                    ((UserInfoFragment)getParentFragment()).start(StockinFragment.newInstance(strOrderNo));
                }
                break;
            case "2":
                //上门取件
                break;
        }
    }
}
