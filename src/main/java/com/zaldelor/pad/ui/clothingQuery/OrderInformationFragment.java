/*
 * Order lookup screen: text from the input box is sent to the presenter, and the presenter's
 * answer fills the order panel and a list of its garments. That text can be typed and confirmed
 * with Enter or Done, entered through the search button, or delivered by the USB RFID reader as a
 * MembershipCardEvent. requestSuccess stores the order, which the print button later uses to ask
 * the presenter for receipt data; loadReceiptData then chooses a printer. Tapping a garment asks
 * for its operation record, and receiveClothesOperateData shows that record in a dialog. Views are
 * bound in onCreateView, onViewCreated then runs initView, initListener and initAdapter in that
 * order, and onDestroyView unbinds and stops the card read.
 */
package com.zaldelor.pad.ui.clothingQuery;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.OrderClothingListAdapter;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.ClothesOperateStatusBean;
import com.zaldelor.pad.bean.OrderInformationBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.dialog.ClothesOperateStatusDialogFragment;
import com.zaldelor.pad.eventbus.MembershipCardEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnQueryMainListener;
import com.zaldelor.pad.presenter.OrderInformationPresenter;
import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.printer.PrinterHelper;
import com.zaldelor.pad.printer.PrinterReceipt;
import com.zaldelor.pad.usbrfidreader.UsbrfidReaderHelper;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.OrderInformationView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.RecycleViewDivider;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单信息查询的View层
 */
public class OrderInformationFragment extends MvpFragment<OrderInformationPresenter> implements OrderInformationView {
    @BindView(R.id.order_input_text)
    ClearEditText mOrderInput;
    @BindView(R.id.order_rifd_btn)
    StateImageView orderRifdBtn;
    @BindView(R.id.order_search_btn)
    StateImageView orderSearchBtn;
    @BindView(R.id.tv_odd)
    TextView tvOdd;
    @BindView(R.id.tv_clothing_status)
    TextView tvClothingStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_mobile_no)
    TextView tvMobileNo;
    @BindView(R.id.tv_balance)
    TextView tvUserBalance;
    @BindView(R.id.tv_user_group)
    TextView tvUserGroup;
    @BindView(R.id.tv_union_name)
    TextView tvUnionName;
    @BindView(R.id.tv_take_mode)
    TextView tvTakeMode;
    @BindView(R.id.tv_send_mode)
    TextView tvSendMode;
    @BindView(R.id.order_recycler_view)
    RecyclerView MyRecyclerView;//订单包含的衣物列表
    @BindView(R.id.radio_button_clothing)
    RadioButton radioButtonClothing;
    @BindView(R.id.radio_button_order)
    RadioButton radioButtonOrder;
    @BindView(R.id.print_receipt_btn)
    StateButton mPrintReceiptBtn;//打印小票/修改
    @BindView(R.id.shop_name)
    TextView tvShopName;
    @BindView(R.id.ordering_ll)
    LinearLayout ordering_ll;
    private Unbinder unbinder;
    /**
     * Order number passed in through newInstance. If it is not empty, initView searches for it at
     * once.
     */
    private String mOrderNoParam;
    private OnFragmentInteractionListener mListener;
    private OrderClothingListAdapter orderClothingListAdapter;
    /**
     * Host callback used to switch to the clothing query. It must be set with setQueryMainListener
     * before the clothing radio button can be checked, because OnCheckedChanged calls it without a
     * null check.
     */
    private OnQueryMainListener queryMainListener;
    /**
     * Result of the last successful lookup. It is read by the print branch of onViewClicked and by
     * nothing else here.
     */
    private OrderInformationBean orderInformationBean;

    public OrderInformationFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings are stored in the arguments, but onCreate reads back only the first, as the
     * order number.
     */
    public static OrderInformationFragment newInstance(String param1, String param2) {
        OrderInformationFragment fragment = new OrderInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs each time the fragment becomes visible. It reselects the order radio button and hides
     * the details panel until the next successful lookup. Checking radio_button_order calls
     * OnCheckedChanged, which has no case for that id, so it does nothing.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        radioButtonOrder.setChecked(true);
        ordering_ll.setVisibility(View.GONE);
    }

    public void setQueryMainListener(OnQueryMainListener queryMainListener) {
        this.queryMainListener = queryMainListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderNoParam = getArguments().getString(ARG_PARAM1);
        }
    }

    @OnCheckedChanged({R.id.radio_button_clothing, R.id.radio_button_order})
    public void OnCheckedChanged(CompoundButton view, boolean checked) {
        if (checked) {
            switch (view.getId()) {
                case R.id.radio_button_clothing:
                    SaveParamets.setQueryClothing(true);
                    queryMainListener.queryClothingType();
                    break;
            }
        }
    }

    @OnClick({R.id.print_receipt_btn, R.id.order_search_btn, R.id.order_rifd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.print_receipt_btn:
                // An order id of -1 sends no request. The id is converted to a string, for example
                // 57 becomes "57", and the receipt arrives later in loadReceiptData.
                if (orderInformationBean.getOrderId() != -1) {
                    mvpPresenter.printReceipt(orderInformationBean.getOrderId() + "");
                }
                break;
            case R.id.order_search_btn:
                // An empty box sends nothing. Any non-empty text is passed to the presenter as
                // entered.
                String searchText = getText(mOrderInput);
                if (!TextUtils.isEmpty(searchText)) {
                    mvpPresenter.onRequestOrderInformation(searchText);
                }
                break;
            case R.id.order_rifd_btn:
                // Starts a card read. Its result comes back through onMessageEvent rather than as
                // a return value.
                UsbrfidReaderHelper.getInstance().readCardNum();
                break;
        }
    }


    @Override
    protected void initView() {
        // Focus goes to the input so that scanner keystrokes land there.
        mOrderInput.requestFocus();
        // Opened from a garment's order number: that order is looked up at once.
        if (!TextUtils.isEmpty(mOrderNoParam)) {
            mOrderInput.setText(mOrderNoParam);
            searchScanCode();
        }
        // A read is started at every view creation, so a card can be presented without first
        // pressing the RFID button. onDestroyView cancels it.
        UsbrfidReaderHelper.getInstance().readCardNum();
    }

    @Override
    protected OrderInformationPresenter createPresenter() {
        return new OrderInformationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_information, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean useEventBus() {
        // Opts this fragment in to EventBus delivery, which the @Subscribe handler onMessageEvent
        // below relies on.
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initAdapter();
    }

    @Override
    protected void initAdapter() {
        // The adapter starts with an empty list. requestSuccess later replaces the list with the
        // products of the looked-up order.
        super.initLinearRecyclerView(MyRecyclerView);  /**初始化RecyclerView的适配器，默认是LinearLayout，*/
        MyRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        List<OrderInformationBean.ProductListBean> list = new ArrayList<>();
        orderClothingListAdapter = new OrderClothingListAdapter(getActivity(), list);
        MyRecyclerView.setAdapter(orderClothingListAdapter);
        orderClothingListAdapter.setOnItemClickListener(mOnItemClick);
    }

    @Override
    protected void initListener() {
        mOrderInput.setOnEditorActionListener(mOnEditorAction);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Shared by initView, the card event and the editor action. It reads the box and, when the
     * text is not empty, asks the presenter for that order.
     */
    private void searchScanCode() {

        String strScanCode = getText(mOrderInput);
        if (!strScanCode.isEmpty()) {
            mvpPresenter.onRequestOrderInformation(strScanCode);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views first, then stops the card read started in initView.
        unbinder.unbind();
        UsbrfidReaderHelper.getInstance().cancelReadCardNum();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void requestSuccess(OrderInformationBean orderInformationBean) {
        ordering_ll.setVisibility(View.VISIBLE);
        this.orderInformationBean = orderInformationBean;

        tvOdd.setText(orderInformationBean.getOrderNo());//订单号
        tvClothingStatus.setText(orderInformationBean.getStatusText());//订单状态
        tvMoney.setText(CheckUtils.isEmptyNumber(orderInformationBean.getPaymentPrice()));//应缴金额
        // Only the exact paid text "已支付" turns the status green. Any other value, including a
        // differently worded paid state, is shown in red.
        if (orderInformationBean.getPayStatusText().equals("已支付")) {
            tvPayStatus.setTextColor(Color.parseColor("#00c800"));
            tvPayStatus.setText(orderInformationBean.getPayStatusText());//支付状态
        } else {
            tvPayStatus.setTextColor(Color.parseColor("#fc5959"));
            tvPayStatus.setText(orderInformationBean.getPayStatusText());//支付状态
        }

        // Builds the item count. For example, 3 garments and 1 attachment give "3件衣服,1件附件", and
        // zero for both leaves the view empty.
        StringBuffer stringBuffer = new StringBuffer();
        if (orderInformationBean.getProCnt() != 0) {
            stringBuffer.append(orderInformationBean.getProCnt() + "件衣服");
        }
        if (orderInformationBean.getAnnexCnt() != 0) {
            stringBuffer.append("," + orderInformationBean.getAnnexCnt() + "件附件");
        }
        tvCount.setText(stringBuffer.toString());//衣服数
        tvUserName.setText(orderInformationBean.getUserName());//用户名
        if (!TextUtils.isEmpty(orderInformationBean.getUserPhone())) {
            tvMobileNo.setText(orderInformationBean.getUserPhone());
        } else {
            tvMobileNo.setText("");
        }
        tvUserBalance.setText(CheckUtils.isEmptyNumber(orderInformationBean.getUserBalance()));//会员卡金额
        tvUserGroup.setText(orderInformationBean.getUserGroup());//用户组
        if (!TextUtils.isEmpty(orderInformationBean.getUnionName())) {
            tvUnionName.setText(orderInformationBean.getUnionName());
        } else {
            tvUnionName.setText("");
        }
        String takeModeText = orderInformationBean.getTakeModeText();
        // Mode 2 gets a suffix. When the express type text is empty after
        // CheckUtils.isEmptyString, "(自营)" is added; otherwise the type is added in brackets, so
        // mode text "A" with type "B" shows "A(B)". Send mode below follows the same rule.
        if (2 == (orderInformationBean.getTakeMode())) {
            takeModeText = takeModeText + ("".equals(CheckUtils.isEmptyString(orderInformationBean.getTakeExpressTypeText())) ? "(自营)" : "(" + orderInformationBean.getTakeExpressTypeText() + ")");
        }
        tvTakeMode.setText(takeModeText);//收件方式,如果2，或者添加自营或者快递名字标识；

        String sendModeText = orderInformationBean.getSendModeText();
        if (2 == (orderInformationBean.getSendMode())) {
            sendModeText = sendModeText + ("".equals(CheckUtils.isEmptyString(orderInformationBean.getSendExpressTypeText())) ? "(自营)" : "(" + orderInformationBean.getSendExpressTypeText() + ")");
        }
        tvSendMode.setText(sendModeText);//发货方式,如果2，或者添加自营或者快递名字标识；

        // The box is emptied before the list is refreshed, so the next scan or card read starts
        // from a blank input.
        cleanCode();
        orderClothingListAdapter.setDatas(this.orderInformationBean.getProductList());
    }

    /**
     * Called after both success and failure. It empties the box, takes focus back and hides the
     * soft keyboard so the panel stays visible.
     */
    private void cleanCode() {//清理上次信息
        mOrderInput.setText("");
        mOrderInput.requestFocus();
        KeyBoardUtil.hideInputmethod(mOrderInput);
    }

    private OnItemClickListener mOnItemClick = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            super.onItemClick(parent, view, o, position);
            // The garment code is taken from the tapped row's own text view, while id and name
            // come from the adapter's data at the same position. The presenter's answer arrives in
            // receiveClothesOperateData.
            TextView textView = (TextView) view.findViewById(R.id.tv_clothing_code);
            OrderInformationBean.ProductListBean bean = orderClothingListAdapter.getDatas().get(position);
            mvpPresenter.requestSingleClothingOperateRecord(_mActivity, String.valueOf(bean.getId()), bean.getProductName(), textView.getText().toString());

        }
    };

    @Subscribe
    public void onMessageEvent(MembershipCardEvent event) {
        switch (event.getMessage()) {
            case cardNum:  //会员卡
                String rfidSecretCard = (String) event.getData();
                mOrderInput.setText(rfidSecretCard);
                searchScanCode();
                break;
        }
    }

    TextView.OnEditorActionListener mOnEditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // A key event with Enter, such as a scanner ending its input, or the soft keyboard's
            // Done action triggers the search. The event is null for most soft-keyboard actions,
            // hence the check. Returning false lets the editor continue its default handling.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                searchScanCode();
            }
            return false;
        }
    };


    @Override
    public void requestFailure(String e) {
        T.show(e);
        cleanCode();
    }

    @Override
    public void loadReceiptData(ReceiptBean receiptBean) {
        // outPrintType picks the printer path: true prints through the GP80 receipt printer, false
        // through the TSC247 label path. Each path prints only if its CheckPrinterHelper check
        // passes; otherwise nothing is printed and no message is shown.
        if (receiptBean.getOutPrintType() == true) {

            if (CheckPrinterHelper.isReceipt()) {
                PrinterReceipt mPrinterReceipt = PrinterReceipt.getInstance();
                GpDevice mDevice = new GpDevice();
                mPrinterReceipt.printGp80(receiptBean, mDevice);
            }
        } else {
            if (CheckPrinterHelper.isWashprinter()) {
                PrinterHelper.getInstance().printTsc247Receipt(receiptBean);
            }
        }
    }

    @Override
    public void receiveClothesOperateData(List<ClothesOperateStatusBean> clothesOperateStatusBeanList, String clothesName, String clothesCode) {
        // The cast requires the presenter to hand over an ArrayList, because another List type
        // would throw ClassCastException here. The dialog is created only when there is at least
        // one record; an empty list shows a toast instead.
        ArrayList<ClothesOperateStatusBean> operateList = (ArrayList<ClothesOperateStatusBean>) clothesOperateStatusBeanList;
        if (operateList.size() >= 1) {
            ClothesOperateStatusDialogFragment cos=ClothesOperateStatusDialogFragment.newInstance(operateList,
                    clothesName, clothesCode);
            // The dialog is added to the child fragment manager, tagged with its class name.
            cos.show(getChildFragmentManager(), cos.getClass().getName());

        } else {
            T.show("数据是null");
        }
    }

    /**
     * Callback type invoked by onButtonPressed when mListener is set; onDetach clears it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
