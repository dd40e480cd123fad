/*
 * Screen where the operator picks a store and then looks up a customer, either by a typed phone or
 * membership card number or by reading a card, opening the user info screen when a user is found.
 * The presenter requests the store list the first time the screen becomes visible, and the list is
 * shown in a popup. Picking an item sets storeId, which every lookup needs. Lookups go through the
 * presenter, and their results return through the response methods. For card reading, a Handler
 * calls readVipCard 1500 ms after the read-card tab is chosen, and event bus results either retry
 * that read or pass the read id to the presenter, gated by visibility flags.
 */
package com.zaldelor.pad.ui.orders;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.StoreNameTagAdapter;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.ReadBean;
import com.zaldelor.pad.bean.StoreInfoBean;
import com.zaldelor.pad.bean.UserInfoBean;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.listener.OnClickPopWindowListener;
import com.zaldelor.pad.presenter.SelectStoresPresenter;
import com.zaldelor.pad.rfid.MembershipCardHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DensityUtils;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.RegularUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.SelectStoresView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.SpinnerPopWindow;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新建订单
 * Use the {@link CreateOrdersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CreateOrdersFragment extends MvpFragment<SelectStoresPresenter> implements SelectStoresView, View.OnClickListener, View.OnTouchListener {

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CreateOrdersFragment.
     */
    public static CreateOrdersFragment newInstance(String param1, String param2) {
        // The two strings go into the arguments bundle under ARG_PARAM1 and ARG_PARAM2 before the
        // fragment is returned.
        CreateOrdersFragment fragment = new CreateOrdersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // 顶部控制条
    @BindView(R.id.top_toolbar)
    Toolbar toolbar;

    @BindView(R.id.fragment_create_orders_edit)
    ClearEditText mInputText;
    @BindView(R.id.fragment_create_orders_go)
    Button mBtnOrders;
    @BindView(R.id.fragment_create_orders_submit)
    Button mBtnSubmit;

    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    /**
     * Stays null until the first store list response arrives; onClick uses that null to decide
     * between showing the popup and asking for the list again.
     */
    private List<StoreInfoBean> StoreInfoList;
    private Unbinder unbinder;
    private View view;
    /**
     * String form of the chosen store's id; while it is empty, lookups and card reads are refused
     * with a "choose a store" toast.
     */
    private String storeId;
    private String phone;
    private StoreInfoBean mStoreInfoBean;

    /**
     * Set true each time the screen becomes visible and false when the create-member screen is
     * opened; only nfc_read events depend on it.
     */
    private boolean isNfcReadCard;

    /**
     * Tracks onSupportVisible and onSupportInvisible; the notFound, add and fali card events are
     * ignored while it is false.
     */
    private boolean isVisible;


    @OnClick({R.id.fragment_create_orders_go, R.id.fragment_create_orders_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_create_orders_go:
                // Needs a store, but unlike gotoRequest it neither checks that the input is
                // non-empty nor clears the field afterwards.
                if (!TextUtils.isEmpty(storeId)) {
                    mvpPresenter.requestUserOrdersInfo(storeId, getText(mInputText));
                } else {
                    T.show("请选择门店");
                }
                break;
            case R.id.fragment_create_orders_submit:
                // Cleared so an nfc_read arriving while the create-member screen is on top is not
                // handled; onSupportVisible sets it again on return.
                isNfcReadCard = false;
                // Request code 1010 is the one onFragmentResult handles, and it reads the new
                // member's phone from the returned bundle.
                startForResult(CreateVipFragment.newInstance(getText(mInputText), storeId), 1010);
                break;
        }
    }
    // 商店弹出窗口

    private SpinnerPopWindow StoreListPopWindow;
    private StoreNameTagAdapter storeNameTagAdapter;
    /**
     * Makes the store list request happen automatically only on the first visibility; after that
     * the user must tap the store title.
     */
    private boolean onlyFirstShow = true;


    @BindView(R.id.fragment_create_orders_tab1_layout)
    LinearLayout mTabOneLayout;

    @BindView(R.id.fragment_create_orders_tab2_layout)
    LinearLayout mTabTwoLayout;

    @BindView(R.id.create_orders_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.fragment_create_orders_tab1)
    RadioButton rbCardNo;
    @BindView(R.id.fragment_create_orders_tab2)
    RadioButton rbReadCard;

    @BindView(R.id.read_error_fail)
    TextView readErrorFail;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The popup is created here so it exists before any store response or title click can use
        // it.
        StoreListPopWindow = new SpinnerPopWindow(getActivity());
        // Hidden until a lookup of a mobile-looking number finds no account; see
        // responseUserInfoSuccess.
        mBtnSubmit.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.fragment_create_orders_tab1: {
						mTabOneLayout.setVisibility(View.VISIBLE);
						mTabTwoLayout.setVisibility(View.GONE);
					}
					break;
					case R.id.fragment_create_orders_tab2: {
					    // Without a store no read is scheduled, but the layouts below still switch
					    // to the read-card tab.
					    if (TextUtils.isEmpty(storeId)) {
                            T.show("请选择门店");
                        } else {
                            postDelayedReadCard();
                        }

						mTabOneLayout.setVisibility(View.GONE);
						mTabTwoLayout.setVisibility(View.VISIBLE);
					}
					// The tab2 case has no break of its own, so it falls through here; the default
					// case only breaks, so nothing more runs.
					default:
					    break;
				}
            }
        });

        mInputText.setOnEditorActionListener(mOnEditorAction);
        // 点击弹出
        tvStoreTitle.setOnClickListener(this);
    }

    @Override
    protected SelectStoresPresenter createPresenter() {
        return new SelectStoresPresenter(this);
    }

    public CreateOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_select_stores, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls use views bound in onCreateView, so they must run after it.
        initView();
        initListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (onlyFirstShow) {
            onlyFirstShow = false;
            // The response comes back in responseStoreInfoSuccess, which also opens the popup.
            mvpPresenter.receiveStoreInfo();
        }

        isNfcReadCard = true;
        isVisible = true;
    }

    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires on an Enter key event (only when event is non-null) or on the IME Done action.
            // It returns false so the editor still does its default handling.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                gotoRequest();
            }
            return false;
        }
    };

    public void gotoRequest() {
        phone = getText(mInputText);

        // Empty input is checked before the store, so with both missing only the input toast is
        // shown.
        if (phone.isEmpty()) {
            T.show("请填写手机号/会员卡号");
        } else if (TextUtils.isEmpty(storeId)) {
            T.show("请选择门店");
        } else {
            hideSoftInput();
            mvpPresenter.requestUserOrdersInfo(String.valueOf(storeId), phone);
            // Cleared after sending, so the next number typed or scanned starts from an empty
            // field.
            mInputText.setText("");
        }
    }

    private Handler mHandler = new Handler();

    private void postDelayedReadCard() {
        // Drops any pending read first, so repeated calls leave at most one read scheduled.
        mHandler.removeCallbacksAndMessages(null);
        // Schedules only while the read-card tab is checked; for example, switching back to tab1
        // ends the retry loop driven by notFound and fali.
        if (rbReadCard.isChecked()){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    L.i("读卡");
                    MembershipCardHelper.getInstance().readVipCard();
                }
            }, 1500);
        }
    }
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
        // Cancels a scheduled read so the card reader is not started while the screen is hidden.
        mHandler.removeCallbacksAndMessages(null);
        if (StoreListPopWindow != null && StoreListPopWindow.isShowing()) {
            StoreListPopWindow.dismiss();
        }
    }

    @Subscribe
    public void onEvent(MembershipCardEvent event) {
        switch (event.getMessage()) {
            case notFound:
                if (isVisible) {
                    // Retrying here makes the screen poll for a card every 1.5 s for as long as it
                    // stays visible with the read-card tab checked.
                    postDelayedReadCard();
                }
                break;
            case add:
                if (isVisible) {
                    //操作
                    String userId = (String) event.getData();
                    // The card's payload is treated as a user id string; the presenter's answer
                    // arrives in responseRfrdSuccess.
                    mvpPresenter.rfidSecret(userId);
                }
                break;
            case fali:
                if (isVisible) {
                    String error = (String) event.getData();
                    readErrorFail.setText(error);
                    // The error text stays on screen while the read is retried.
                    postDelayedReadCard();
                }
                break;
            case nfc_read:
                // Unlike the other cases, this one checks isNfcReadCard and the read-card tab, not
                // isVisible.
                if (isNfcReadCard && rbReadCard.isChecked()) {
                    String nfcUseid = (String) event.getData();
                    mvpPresenter.rfidSecret(nfcUseid);
                }
                break;
        }
    }

    // ----------------------弹出窗口------------------------------------

    /**
     * 商家item点击listener.
     */
    private OnClickPopWindowListener clickPopWindowListener = new OnClickPopWindowListener() {
        @Override
        public void onSureItemClick(Object message) {
            mStoreInfoBean = (StoreInfoBean) message;
            // Concatenating with an empty string turns the bean's id into the String that lookups
            // expect.
            storeId = "" + mStoreInfoBean.getId();
            tvStoreTitle.setText(mStoreInfoBean.getName());
            // 关闭弹出窗口
            StoreListPopWindow.dismiss();
        }
    };

    private PopupWindow.OnDismissListener OnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

            // Restores the background that is darkened whenever the popup is shown.
            view.setBackgroundColor(Color.parseColor("#F5F5F7"));

            showSoftInput(mInputText);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    // 创建会员返回
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // -1 is the value of Activity.RESULT_OK, so results from a cancelled member creation are
        // ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1010:
                    String model = data.getString("phone");
                    // When the returned phone is non-empty it is put in the input and looked up at
                    // once with the current storeId.
                    if (!CheckUtils.isEmpty(model)) {
                        mInputText.setText(model);
                        mvpPresenter.requestUserOrdersInfo(storeId, model);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound view field is null, so no later callback here may touch them.
        unbinder.unbind();

        // Shuts down the card helper singleton's reading as this view goes away.
        MembershipCardHelper.getInstance().onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 获得门店列表数据
     */
    @Override
    public void responseStoreInfoSuccess(List<StoreInfoBean> mList) {
        // Stores the list so a later title tap can reopen the popup without a new request.
        StoreInfoList = mList;
        // 设置门店数据列表
        storeNameTagAdapter = new StoreNameTagAdapter(getActivity(), mList);
        StoreListPopWindow.setAdatper(storeNameTagAdapter, 0);
        StoreListPopWindow.setItemListener(clickPopWindowListener);
        StoreListPopWindow.setOnDismissListener(OnDismissListener);
        // 弹出窗口
        StoreListPopWindow.showAtLocation(getView(), Gravity.TOP, DensityUtils.dip2px(38), tvStoreTitle.getHeight());
        // 弹出时背景变暗
        view.setBackgroundColor(Color.parseColor("#5f5f60"));
    }

    @Override
    public void responseFail(String model) {
        T.show(model);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is never consumed.
        return false;
    }


    @Override
    public void responseUserInfoSuccess(UserInfoBean model, String searchText) {
        UserInfoBean mData = model.getData();
        // No user found: a search text that looks like a mobile number offers the create-member
        // button; anything else is reported as an unknown card number.
        if (CheckUtils.isNull(mData)) {
            if (RegularUtils.isMobileSimple(searchText)) {
                T.show("该手机账户不存在,请创建账户");
                mBtnSubmit.setVisibility(View.VISIBLE);
            } else {
                mBtnSubmit.setVisibility(View.GONE);
                T.show("该会员卡号不存在");
            }


        } else {
            hideSoftInput();
            mBtnSubmit.setVisibility(View.GONE);
            // The search text is attached to the user data before it is passed to
            // UserInfoFragment.
            mData.setSearchValue(searchText);
            Log.d("触发了", "responseUserInfoSuccess: ");
            start(UserInfoFragment.newInstance(String.valueOf(storeId), mData), 2);
        }
    }

    @Override
    public void responseRfrdSuccess(ReadBean model) {
        // The phone from the card lookup becomes the search text, so a card read ends in the same
        // lookup path as typed input.
        mvpPresenter.requestUserOrdersInfo(String.valueOf(storeId), model.getData().getPhone());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_store_title:
                hideSoftInput();
                // When the list is still null, for example because the first request failed, a tap
                // asks for the list again instead of opening an empty popup.
                if (StoreInfoList != null) {
                    // 弹出窗口
                    StoreListPopWindow.showAtLocation(getView(), Gravity.TOP, DensityUtils.dip2px(38), tvStoreTitle.getHeight());
                    // 弹出时背景变暗
                    view.setBackgroundColor(Color.parseColor("#5f5f60"));
                } else {
                    // 重新获取门店
                    mvpPresenter.receiveStoreInfo();
                }
                break;
        }
    }

}
