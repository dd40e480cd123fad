/*
 * Loads a stock-in order by order number and lets staff review and edit it. The presenter fetches
 * the order, and getDataSuccess fills in the header, customer, price and item list, then shows or
 * hides the footer buttons from the response flags. Item clicks and row-button clicks either call
 * a presenter action (photos, wash labels, bind code, copy, delete) or open AddClothingActivity.
 * Most success callbacks then reload the order through searchStorage with strorderNo. orderInfo,
 * mStockinBean and proList stay null until the first load succeeds. item, ProListBean and hiteType
 * hold the pending target while a confirmation dialog is open, and isPayFinish blocks edits after
 * a payment result.
 */
package com.zaldelor.pad.ui.stokin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gprinterio.GpDevice;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.StockinAdapter;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.AllMarkprintBean;
import com.zaldelor.pad.bean.MarkprintBean;
import com.zaldelor.pad.bean.MercCityBean;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.bean.ProductRelImgBean;
import com.zaldelor.pad.bean.ReceiptBean;
import com.zaldelor.pad.bean.StockinBean;
import com.zaldelor.pad.bean.StoreInfoBean;
import com.zaldelor.pad.dialog.BingSignDialogFragment;
import com.zaldelor.pad.dialog.DialogTool;
import com.zaldelor.pad.dialog.InquiryDialogFragment;
import com.zaldelor.pad.dialog.SelectNumDialogFragment;
import com.zaldelor.pad.dialog.StoreChooseDialogFragment;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.listener.OnDialogSureClickListener;
import com.zaldelor.pad.listener.OnItemChildClickListener;
import com.zaldelor.pad.presenter.StockinPesenter;
import com.zaldelor.pad.printer.CheckPrinterHelper;
import com.zaldelor.pad.printer.PrinterHelper;
import com.zaldelor.pad.printer.PrinterReceipt;
import com.zaldelor.pad.ui.collectMoney.GatheringFragment;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DateUtils;
import com.zaldelor.pad.utils.DecimalUtil;
import com.zaldelor.pad.utils.L;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.StockinView;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class StockinFragment extends MvpFragment<StockinPesenter> implements StockinView {
    /**
     * Set only in getDataSuccess and null before the first successful load, which is why most
     * click handlers check it before using it.
     */
    private StockinBean.OrderInfoBean orderInfo;
    /**
     * Request code passed to startForResult when opening GatheringFragment; onFragmentResult
     * matches on it to apply the paid state.
     */
    private static final int PAGE_REQUEST_CODE = 1010;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_bloc_name)
    TextView tvBlocName;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.transNo)
    TextView transNo;
    @BindView(R.id.transNo_btn)
    Button transNoBtn;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.priority)
    TextView priority;
    @BindView(R.id.factory_transNo)
    TextView factoryTransNo;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.clothing_count)
    TextView clothingCount;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.stockin_orders_list_footer_clothing_num)
    TextView stockinOrdersListFooterClothingNum;
    @BindView(R.id.stockin_orders_list_footer_tips)
    TextView stockinOrdersListFooterTips;
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.annexTotal)
    TextView annexTotal;
    @BindView(R.id.fragment_stockin_search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.fragment_stockin_search_btn)
    Button fragmentStockinSearchBtn;
    @BindView(R.id.fragment_stockin_all_marking_btn)
    Button fragmentStockinAllMarkingBtn;
    @BindView(R.id.stockin_list_footer_add_btn)
    Button stockinListFooterAddBtn;
    @BindView(R.id.fragment_stockin_recycler)
    RecyclerView recycler;
    @BindView(R.id.stockin_list_footer_submit_btn)
    Button mListFooterSubmitBtn;
    @BindView(R.id.fragment_stockin_complete_btn)
    Button fragmentStockinCompleteBtn;
    @BindView(R.id.chage_image)
    ImageView chageImage;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.iv_inverted_triangle)
    ImageView ivInvertedTriangle;
    @BindView(R.id.stockin_list_footer_amount_more_btn)
    Button mListFooterAmountMoreBtn;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.pat_state)
    TextView patState;
    @BindView(R.id.print_receipt_btn)
    Button printReceiptBtn;
    @BindView(R.id.stockin_list_footer_edit_amount)
    Button mListFooterEditAmountBtn;
    /**
     * Order number used for every reload. It comes from the arguments or the search box, and
     * getDataSuccess replaces it with the order number the server returns.
     */
    private String strorderNo = "";
    private StockinAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView. Later loads clear the adapter's list and
     * replace it through setDatas.
     */
    private List<StockinBean.ProListBean> modeldata = new ArrayList<>();
    /**
     * Set true in initView. showMarkingHiteDialog sets it false after showing the reprint warning,
     * so later edits skip the warning until initView runs again.
     */
    private boolean ishowMarkDialog;
    /**
     * Read from resources in initView and shown when an edit is attempted after payment has
     * finished.
     */
    private String payFinishMsg;
    /**
     * Once logisticsSuccess sets this, getDataSuccess stops requesting the city logistics data on
     * each reload.
     */
    private boolean isCarriageSucceed;//物流状态
    /**
     * Empty unless the order's price was modified; it is passed to the price detail dialog and
     * updated by modifySuccess.
     */
    public String modifyPrice = "";// 实付总价
    /**
     * Request code for AddClothingActivity, used both for adding and for editing an item; a
     * RESULT_OK return reloads the order.
     */
    public static final int ADD_CLTHING = 0x0010;
    /**
     * Values for hiteType that tell mwMarkingHiteClick which deferred action to resume after the
     * reprint warning is confirmed: copy, add or change.
     */
    public final int COPE_HITE_TYPE = 0x1;
    public final int ADD_HITE_TYPE = 0x2;
    public final int CHAGE_HITE_TYPE = 0x3;
    /**
     * Item list from the last response. Its size is passed as the sort number for new and copied
     * items, so it must be loaded before those actions run.
     */
    private List<StockinBean.ProListBean> proList;
    private MercCityBean mlogisticsData;
    /**
     * Row picked by the latest row-button click. The delete confirmation and the bind-code
     * callback read it later, so another click before they answer changes their target.
     */
    public StockinBean.ProListBean item;
    /**
     * Row picked by the latest item click, kept so the CHAGE_HITE_TYPE branch can open the editor
     * after the warning dialog.
     */
    public StockinBean.ProListBean ProListBean;
    /**
     * The add and complete buttons, disabled together at half opacity in initView and again after
     * payment.
     */
    private View[] mView;
    /**
     * Created only when store info arrives; until then, clicking the store name does nothing.
     */
    private StoreChooseDialogFragment storeChooseDialogFragment;
    /**
     * True only after GatheringFragment returns RESULT_OK; every getDataSuccess resets it to
     * false.
     */
    private boolean isPayFinish = false;
    private int hiteType;
    /**
     * Full last response. Click handlers read its flags, and finishStorageSucceed clears its
     * finish flag locally.
     */
    private StockinBean mStockinBean;

    /**
     * The index string is stored under ARG_PARAM1, and onCreate reads it back as the order number
     * to load at start.
     */
    public static StockinFragment newInstance(String index) {
        StockinFragment fragment = new StockinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments strorderNo stays empty, so initView skips the initial search.
        if (getArguments() != null) {
            strorderNo = getArguments().getString(ARG_PARAM1, "");
        }
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stockin, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it creates mAdapter, which initListener attaches
        // listeners to; reversing the two would leave mAdapter null.
        initView();
        initListener();
    }

    /**
     * 监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        mSearchEdit.setOnEditorActionListener(mOnEditorActionListener);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * The store label reopens the store chooser once it exists, and the price area toggles the
     * price-detail dialog.
     */
    @OnClick({R.id.tv_store_name, R.id.price_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_store_name:
                if (storeChooseDialogFragment != null) {
                    storeChooseDialogFragment.show(getChildFragmentManager(), StoreChooseDialogFragment.class.getName());
                }
                break;
            case R.id.price_layout:
                if (CheckUtils.isNull(orderInfo)) {
                    break;
                }
                // The expanded or collapsed state is read from the arrow button's background:
                // matching the list_footer_down constant state means collapsed, so the dialog
                // opens and the arrow flips up; otherwise the arrow is reset to down.
                Drawable P = mListFooterAmountMoreBtn.getBackground();
                Drawable.ConstantState state = P.getCurrent().getConstantState();
                if (state.equals(getResources().getDrawable(R.drawable.list_footer_down).getConstantState())) {
                    mListFooterAmountMoreBtn.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.list_footer_up));
                    String tipaymentPricetle = CheckUtils.isEmptyNumber(orderInfo.getOrderPrice()) + "";
                    String sendCarriage = CheckUtils.isEmptyNumber(orderInfo.getSendCarriage()) + "";
                    String takeCarriage = CheckUtils.isEmptyNumber(orderInfo.getTakeCarriage()) + "";
                    // Shows the order price, send and take carriage and the modified price;
                    // mOnCancelListener flips the arrow back when the dialog is cancelled.
                    DialogTool.getSingleton().showDialog(_mActivity, tipaymentPricetle, sendCarriage, takeCarriage, modifyPrice, mOnCancelListener);
                } else {
                    mListFooterAmountMoreBtn.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.list_footer_down));
                }
                break;
        }
    }

    @Override
    protected StockinPesenter createPresenter() {
        return new StockinPesenter(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        payFinishMsg = resources.getString(R.string.finish_pay_no_play);
        ishowMarkDialog = true;
        //判断弹出的单号
        if (!CheckUtils.isEmpty(strorderNo)) {
            mvpPresenter.searchStorage(_mActivity, strorderNo);
        }
        mSearchEdit.requestFocus();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration mDivider = new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mDivider.setDrawable(resources.getDrawable(R.drawable.stock_divider));
        recycler.addItemDecoration(mDivider);

        modeldata.clear();
        mAdapter = new StockinAdapter(_mActivity, modeldata);
        recycler.setAdapter(mAdapter);
        // The add and complete buttons start disabled at half opacity. getDataSuccess re-enables
        // add, and setEnabledBtn restores complete.
        mView = new View[]{stockinListFooterAddBtn, fragmentStockinCompleteBtn};
        for (int i = 0; i < mView.length; i++) {
            mView[i].setEnabled(false);
            mView[i].setAlpha(0.5f);
        }
        // Edit-amount and submit stay hidden until getDataSuccess decides from the modify, pay and
        // paid flags.
        mListFooterEditAmountBtn.setVisibility(View.GONE);
        mListFooterSubmitBtn.setVisibility(View.GONE);
    }

    @OnClick({2131755254, 2131755823, 2131755831, 2131755661, 2131755830, 2131755829, 2131755666, 2131755667})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id against the R.id cases below; ids without a case do
        // nothing.
        switch (view.getId()) {
            case R.id.print_receipt_btn:
                // Needs a loaded order and a passing receipt-printer check; the receipt data comes
                // back in loadReceipt.
                if (!CheckUtils.isNull(orderInfo) && CheckPrinterHelper.isReceipt()) {
                    mvpPresenter.printReceipt(_mActivity, orderInfo.getId());
                }
                break;
            case R.id.fragment_stockin_search_btn:
                searchOrder();
                break;
            case R.id.fragment_stockin_all_marking_btn:
                if (!CheckUtils.isNull(orderInfo)) {
                    // Wash labels for the whole order come back in allmarKprintSucceed.
                    mvpPresenter.allprintWash(_mActivity, orderInfo.getId());
                }
                break;
            case R.id.stockin_list_footer_add_btn:
                if (!CheckUtils.isNull(orderInfo)) {
                    // When stock-in can no longer be finished and the order has items, the first
                    // add goes through the reprint warning, with hiteType recording that add
                    // should resume on confirm.
                    if (ishowMarkDialog && !mStockinBean.isEnableFinishStockIn() && proList.size() != 0) {
                        /*判断当前是否显示提示信息*/
                        hiteType = ADD_HITE_TYPE;
                        showMarkingHiteDialog();
                    } else {
                        // The current item count is the new item's sort number; for example, with
                        // 3 items the new one gets 3.
                        startActivityForResult(startAddClothingActivity(proList.size()), ADD_CLTHING);
                    }


                }
                break;
            case R.id.fragment_stockin_complete_btn:
                /*如果已经没数据了 不允许进行二次完成入库*/
                if (!CheckUtils.isEmpty(mAdapter.getDatas())) {
                    // Adapter data is filled only by getDataSuccess, which also sets orderInfo, so
                    // a non-empty list implies a loaded order.
                    mvpPresenter.finishStorage(_mActivity, orderInfo.getId());
                }
                break;
            case R.id.stockin_list_footer_edit_amount:
                // The dialog is prefilled with the payment price text, and the amount entered goes
                // to mOnDialogSureClickListener.
                String unitPice = "订单金额:￥" + getText(paymentPrice);
                SelectNumDialogFragment.createBuilder(getFragmentManager())
                        .setmDialogTitle("修改总金额")
                        .setUnitTitle("元")
                        .setUnitPice(unitPice)
                        .setModificationVisibility(true)
                        .setListener(mOnDialogSureClickListener).show();
                break;
            case R.id.stockin_list_footer_submit_btn:
                if (!CheckUtils.isNull(orderInfo)) {
                    // The presenter answers in payInfoData, which opens GatheringFragment.
                    mvpPresenter.gathering(orderInfo.getId());
                }
                break;
        }
    }

    /**
     * 根据订单号搜索订单
     */
    private void searchOrder() {
        // An empty search box does nothing, leaving the soft keyboard up and the current order
        // shown.
        strorderNo = getText(mSearchEdit);
        if (!strorderNo.isEmpty()) {
            hideSoftInput();
            mvpPresenter.searchStorage(_mActivity, strorderNo);
        }
    }

    /**
     * Builds the editor intent carrying the order id and pricing mode as strings, the card
     * discount and the sort number. Adding passes proList.size(), and editing passes the row's own
     * number plus the row under ARG_PARAM5.
     */
    private Intent startAddClothingActivity(int sortNo) {
        Intent mIntent = new Intent(activity, AddClothingActivity.class);
        mIntent.putExtra(ARG_PARAM1, orderInfo.getId() + "");
        mIntent.putExtra(ARG_PARAM2, orderInfo.getPricingMode() + "");
        mIntent.putExtra(ARG_PARAM3, orderInfo.getUserInfo().getCardDiscount());
        mIntent.putExtra(ARG_PARAM4, sortNo);
        return mIntent;
    }

    @Override
    public void getDataSuccess(StockinBean model) {
        // Logistics for the order's city is requested only until the first success, and its tip
        // text is set in logisticsSuccess.
        if (!isCarriageSucceed) {
            mvpPresenter.stockInMercCity(_mActivity, model.getOrderInfo().getCityId() + "");
        }
        // A freshly loaded order is editable again; the shown paid state comes from model.isPaid()
        // at the end.
        isPayFinish = false;
        mStockinBean = model;
        orderInfo = model.getOrderInfo();
        mAdapter.getDatas().clear();
        // With a store set, the label is locked and drawn in the line color. Without one, the
        // label shows a blue prompt and stays clickable, and the store list is requested so
        // responseStoreInfoSuccess can open the chooser.
        if (model.getOrderInfo().getStoreId() != null) {
            tvStoreName.setText(model.getOrderInfo().getStoreMark() + " " + model.getOrderInfo().getStoreName());
            tvStoreName.setClickable(false);
            // Visibility is only forced while the triangle isn't shown, so a label already shown
            // with the triangle is left as it is.
            if (!ivInvertedTriangle.isShown()) {
                tvStoreName.setVisibility(View.VISIBLE);
            }
            tvStoreName.setTextColor(getResources().getColor(R.color.line));
        } else {
            tvStoreName.setClickable(true);
            if (!ivInvertedTriangle.isShown()) {
                tvStoreName.setVisibility(View.VISIBLE);
                ivInvertedTriangle.setVisibility(View.VISIBLE);
            }
            tvStoreName.setText("请选择门店");
            tvStoreName.setTextColor(getResources().getColor(R.color.blue));
            mvpPresenter.requestStoreInfo();
        }
        if (!TextUtils.isEmpty(model.getOrderInfo().getUserInfo().getUnionName())) {
            tvBlocName.setVisibility(View.VISIBLE);
            tvBlocName.setText(model.getOrderInfo().getUserInfo().getUnionName());
        } else {
            tvBlocName.setText("");
            tvBlocName.setVisibility(View.GONE);
        }
        // The server's order number replaces what was typed or passed in, so every later reload
        // uses it.
        strorderNo = orderInfo.getOrderNo();
        orderNo.setText(CheckUtils.isEmptyString(orderInfo.getOrderNo()));
        transNo.setText(CheckUtils.isEmptyString(orderInfo.getTransNo()));
        createTime.setText(DateUtils.formatDataTime(orderInfo.getCreateTime()));
        // The order page sends 0 for 加急 and 1 for 普通.
        priority.setText(orderInfo.getPriority() == 0 ? "加急" : "普通");
        factoryTransNo.setText(CheckUtils.isEmptyString(orderInfo.getFactoryTransNo()));
        statusText.setText(orderInfo.getStatusText());
        Integer createCnt = orderInfo.getCreateCnt();
        if (!CheckUtils.isNull(createCnt)) {
            clothingCount.setText(createCnt + "");
        } else {
            clothingCount.setText("");
        }
        StockinBean.OrderInfoBean.UserInfoBean userInfo = orderInfo.getUserInfo();
        name.setText(CheckUtils.isEmptyString(userInfo.getName()));
        phone.setText(CheckUtils.isEmptyString(userInfo.getPhone()));
        cardNo.setText(CheckUtils.isEmptyString(userInfo.getRfidNo()));
        // The discount text is appended to the card name; the literal 无折扣 means no discount, so it
        // is dropped and only the card name shows.
        String discount = CheckUtils.isDiscount(userInfo.getCardDiscount());
        if (discount.equals("无折扣")) {
            discount = "";
        }
        transNoBtn.setVisibility(model.isEnableUpdateFactoryTransNo() ? View.VISIBLE : View.GONE);
        cardName.setText(CheckUtils.isEmptyString(userInfo.getCardName()) + discount);
        balance.setText(CheckUtils.isEmptyNumber(userInfo.getBalance()) + "");
        mAdapter.setProTotal(model.getProTotal());
        proList = model.getProList();
        stockinOrdersListFooterClothingNum.setText(proList.size() + "");
        // The changed-price icon and modifyPrice both follow getIsModifyPrice; modifyPrice holds
        // the payment price only for a modified order.
        chageImage.setVisibility(orderInfo.getIsModifyPrice() ? View.VISIBLE : View.GONE);
        modifyPrice = orderInfo.getIsModifyPrice() ? CheckUtils.isEmptyNumber(orderInfo.getPaymentPrice()) : "";
        paymentPrice.setText(CheckUtils.isEmptyNumber(orderInfo.getPaymentPrice()));
        annexTotal.setText(CheckUtils.isEmptyString(model.getAnnexTotal()));
        // An empty item list shows the noData placeholder and hides the recycler; otherwise the
        // mark-all and per-row mark buttons appear only once stock-in can no longer be finished.
        if (CheckUtils.isEmpty(proList)) {
            mAdapter.getDatas().clear();
            mAdapter.notifyDataSetChanged();
            noData.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            setEnabledBtn(fragmentStockinAllMarkingBtn, !model.isEnableFinishStockIn());
            if (model.isEnableFinishStockIn()) {
                mAdapter.setShowMarkBtn(false);
            } else {
                mAdapter.setShowMarkBtn(true);
            }
            mAdapter.setDatas(proList);
            noData.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
        // Add is enabled for any loaded order, undoing the disabled state set in initView.
        stockinListFooterAddBtn.setEnabled(true);
        stockinListFooterAddBtn.setAlpha(1f);
        printReceiptBtn.setVisibility(model.isEnablePrint() ? View.VISIBLE : View.GONE);
        // Complete shows when stock-in can be finished, edit-amount when the price is modifiable
        // and unpaid, and submit when payable and unpaid.
        setEnabledBtn(fragmentStockinCompleteBtn, model.isEnableFinishStockIn());
        setEnabledBtn(mListFooterEditAmountBtn, model.isEnableModifyPrice() && !model.isPaid());
        setEnabledBtn(mListFooterSubmitBtn, model.isEnablePay() && !model.isPaid());
        setPayStateText(model.isPaid());
    }

    private void setPayStateText(boolean isPaid) {
        if (isPaid) {
            patState.setText("已付款");
            patState.setTextColor(resources.getColor(R.color.green));
        } else {
            patState.setText("未付款");
            patState.setTextColor(resources.getColor(R.color.red));
        }
    }

    /**
     * Enabled makes the button visible, and only the complete button is also re-enabled at full
     * opacity because initView disabled it through mView. Disabled hides the button with GONE
     * rather than disabling it.
     */
    public void setEnabledBtn(Button mButton, boolean enabled) {
        if (enabled) {
            if (mButton == fragmentStockinCompleteBtn) {
                mButton.setAlpha(1f);
                mButton.setEnabled(true);
            }
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }

    }

    /**
     * 删除成功
     */
    @Override
    public void deleteStockInSuccess(String message, StockinBean.ProListBean pos) {
        // The row is removed locally by object, then the whole order is reloaded so counts, totals
        // and buttons come from the server.
        List<StockinBean.ProListBean> mData = mAdapter.getDatas();
        mData.remove(pos);
        mAdapter.notifyDataSetChanged();
        mvpPresenter.searchStorage(_mActivity, strorderNo);
    }

    @Override
    public void logisticsSuccess(MercCityBean model) {
        // Marks logistics as loaded so getDataSuccess stops asking. The tip text is set only when
        // getIsCarriage is 1; otherwise the existing footer tip stays.
        isCarriageSucceed = true;
        mlogisticsData = model.getData();
        if (mlogisticsData.getIsCarriage() == 1) {
            stockinOrdersListFooterTips.setText("订单总额未满" +
                    CheckUtils.isEmptyNumber(mlogisticsData.getFreeCarriageAmt()) +
                    "加收服务费：取件费" + CheckUtils.isEmptyNumber(mlogisticsData.getTakeCarriage()) + "元,送件费" +
                    CheckUtils.isEmptyNumber(mlogisticsData.getSendCarriage()) + "元");
        }
    }

    /**
     * 复制成功
     */
    @Override
    public void copySuccess(String message) {
        T.show(message);
        // Reloads so the copied row and new totals appear.
        mvpPresenter.searchStorage(_mActivity, strorderNo);
    }

    /**
     * 加载失败
     */
    @Override
    public void loadFail(String message) {
        T.show(message);
    }

    /**
     * 修改价格 成功
     */
    @Override
    public void modifySuccess(String mModifySuccess) {
        // Stores the new price for the price-detail dialog and sets the modified flag to 1, so the
        // changed-price icon shows without a reload.
        modifyPrice = mModifySuccess;
        paymentPrice.setText(mModifySuccess);
        orderInfo.setIsModifyPrice(1);
        chageImage.setVisibility(orderInfo.getIsModifyPrice() ? View.VISIBLE : View.GONE);
    }

    /**
     * 入库成功
     */
    @Override
    public void finishStorageSucceed(String msg) {
        // Updates the screen locally instead of reloading. The finish flag goes false, so later
        // item edits go through the reprint warning. Receipt, mark-all and per-row mark buttons
        // appear, complete is hidden, and edit-amount and submit show only if unpaid.
        statusText.setText("已入库");
        mStockinBean.setEnableFinishStockIn(false);
        printReceiptBtn.setVisibility(View.VISIBLE);
        setEnabledBtn(fragmentStockinCompleteBtn, false);
        setEnabledBtn(fragmentStockinAllMarkingBtn, true);
        mAdapter.setShowMarkBtn(true);
        mAdapter.notifyDataSetChanged();
        if (!mStockinBean.isPaid()) {
            setEnabledBtn(mListFooterEditAmountBtn, true);
            setEnabledBtn(mListFooterSubmitBtn, true);
        }
        T.show(msg);
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // A new GpDevice is created for each receipt print.
        GpDevice mDevice = new GpDevice();
        PrinterReceipt.getInstance().printGp80(mReceiptBean, mDevice);
    }

    /**
     * 水洗标
     */
    @Override
    public void marKprintSucceed(MarkprintBean mMarkprintBean) {
        PrinterHelper.getInstance().printWashing(mMarkprintBean);
    }

    /**
     * 全部水洗标
     */
    @Override
    public void allmarKprintSucceed(AllMarkprintBean mMarkprintBean) {
        PrinterHelper.getInstance().printAllWashings(mMarkprintBean);
    }

    @Override
    public void photoListSucceed(ArrayList<ProductRelImgBean> mProductRelImgData, String orderProId) {
        Intent intent;
        // CheckUtils.isMIUIDevices picks CameraSunMiActivity or CameraActivity. Request code 1045
        // is handled in onActivityResult, which writes back the photo count.
        if (CheckUtils.isMIUIDevices()) {
            intent = new Intent(_mActivity, CameraSunMiActivity.class);
        } else {
            intent = new Intent(_mActivity, CameraActivity.class);
        }
        intent.putExtra(ARG_PARAM1, orderProId);
        intent.putParcelableArrayListExtra(ARG_PARAM2, mProductRelImgData);
        startActivityForResult(intent, 1045);
    }

    @Override
    public void bindCodeSucceed(StockinBean.ProListBean item) {
        // indexOf relies on the row's equals; a row no longer in the list is skipped without a
        // refresh.
        int index = mAdapter.getDatas().indexOf(item);
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 请求支付的 剩余金额
     */
    @Override
    public void payInfoData(PayInfoBean mPayInfoBean) {
        // The payment result returns through onFragmentResult under PAGE_REQUEST_CODE.
        startForResult(GatheringFragment.newInstance(mPayInfoBean, ""), PAGE_REQUEST_CODE);
    }

    /**
     * 请求门店信息成功
     */
    @Override
    public void responseStoreInfoSuccess(List<StoreInfoBean> list) {
        // Requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<StoreInfoBean> arrayList = (ArrayList<StoreInfoBean>) list;
        // Kept in the field so clicking the store name can reopen it, and shown at once.
        storeChooseDialogFragment = StoreChooseDialogFragment.newInstance(arrayList);
        storeChooseDialogFragment.setOnDialogSureClickListener(mDialogSureClickListener);
        storeChooseDialogFragment.show(getFragmentManager(), StoreChooseDialogFragment.class.getName());
    }

    /**
     * 修改门店成功
     */
    @Override
    public void updateStoreInfoSuccess(String StoreName) {
        // Closes the chooser, locks the store label and reloads the order under its current
        // number.
        storeChooseDialogFragment.dismiss();
        tvStoreName.setText(StoreName);
        ivInvertedTriangle.setVisibility(View.INVISIBLE);
        tvStoreName.setTextColor(getResources().getColor(R.color.line));
        tvStoreName.setClickable(false);
        mvpPresenter.searchStorage(_mActivity, orderInfo.getOrderNo());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK returns are handled; cancelled returns leave the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_CLTHING:
                    if (!CheckUtils.isNull(orderInfo)) {
                        mvpPresenter.searchStorage(_mActivity, orderInfo.getOrderNo());
                    }
                    break;
                case 1045:
                    // Assumes the camera screen returned data. The photo count is written into
                    // every row whose id, compared as a string, matches, and then the whole list
                    // refreshes.
                    String orderProId = data.getStringExtra(ARG_PARAM1);
                    int phntoCount = data.getIntExtra(ARG_PARAM2, 0);
                    List<StockinBean.ProListBean> proListBeenList = mAdapter.getDatas();
                    for (StockinBean.ProListBean proListBean : proListBeenList) {
                        String orderProIds = String.valueOf(proListBean.getId());
                        if (orderProIds.equals(orderProId)) {
                            proListBean.setPicCnt(phntoCount);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PAGE_REQUEST_CODE:
                    // After payment the pay state shows paid and the add and complete buttons are
                    // shown but disabled at half opacity. Edit-amount and submit are hidden, and
                    // isPayFinish blocks row edits until the next load resets it.
                    isPayFinish = true;
                    setPayStateText(true);
                    for (int i = 0; i < mView.length; i++) {
                        mView[i].setVisibility(View.VISIBLE);
                        mView[i].setEnabled(false);
                        mView[i].setAlpha(0.5f);
                    }
                    mListFooterEditAmountBtn.setVisibility(View.GONE);
                    mListFooterSubmitBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the printer helper together with the fragment.
        if (!CheckUtils.isNull(PrinterHelper.getInstance())) {
            PrinterHelper.getInstance().onDestroy();
        }
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            L.i("event=" + event + "actionId=" + actionId);
            // Searches on a hardware Enter key or the IME Done action; the event is null for some
            // IME actions, hence the check. Returning false leaves default editor handling in
            // place.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                searchOrder();
                mSearchEdit.setText("");
            }
            return false;
        }
    };

    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            // After payment rows cannot be edited. Rows where isClothing is false are rejected.
            // Otherwise the editor opens for the row, going through the reprint warning first if
            // stock-in is already finished.
            if (isPayFinish) {
                T.show(payFinishMsg);
            } else {
                ProListBean = (StockinBean.ProListBean) o;
                if (!ProListBean.isClothing()) {
                    T.show("附件不能修改");
                } else {

                    if (ishowMarkDialog && !mStockinBean.isEnableFinishStockIn()) {
                        hiteType = CHAGE_HITE_TYPE;
                        showMarkingHiteDialog();
                    } else {
                        // The row's own number is used as the sort number so the editor keeps its
                        // position.
                        Intent mIntent = startAddClothingActivity(ProListBean.getNo());
                        mIntent.putExtra(ARG_PARAM5, ProListBean);
                        startActivityForResult(mIntent, ADD_CLTHING);
                    }

                }
            }


        }
    };

    protected OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {
            // Saved in a field because the bind-code and delete confirmations answer later and
            // read it then.
            item = mAdapter.getItem(pos);
            switch (id) {
                case R.id.stockin_list_item_photo_bt:
                    mvpPresenter.productImagelist(item.getId());
                    break;
                case R.id.stockin_list_item_marking_bt:
                    // Prints only if the wash printer check passes, and the label data comes back
                    // in marKprintSucceed.
                    if (CheckPrinterHelper.isWashprinter()) {
                        mvpPresenter.printWash(_mActivity, item.getId() + "");
                    }
                    break;
                case R.id.bing_code_btn:
                    BingSignDialogFragment mBingSignDialog = BingSignDialogFragment.newInstance("", "");
                    mBingSignDialog.setOnConfirmClickListener(new OnConfirmClickListener() {
                        @Override
                        public void onChildItemClick(int id, Object msg) {
                            // The dialog's message is used as the code string, and bindCodeSucceed
                            // then refreshes just that row.
                            mvpPresenter.bindCode(item, (String) msg);
                        }
                    });
                    mBingSignDialog.show(getChildFragmentManager(), BingSignDialogFragment.class.getName());
                    break;
                case R.id.stockin_list_item_copy_bt:
                    /*完成支付后 不允许进行任何操作*/
                    if (isPayFinish) {
                        T.show(payFinishMsg);
                    } else {
                        if (ishowMarkDialog && !mStockinBean.isEnableFinishStockIn()) {
                            hiteType = COPE_HITE_TYPE;
                            showMarkingHiteDialog();
                        } else {
                            // The current item count is passed as the copy's position, and
                            // copySuccess reloads the order.
                            mvpPresenter.copystockIn(_mActivity, orderInfo.getId(), item, proList.size());
                        }

                    }

                    break;
                case R.id.stockin_list_item_delete_bt:
                    if (isPayFinish) {
                        T.show(payFinishMsg);
                    } else {
                        //判断是否是最后一件衣物 附件不算 如果是 不允许删除
                        int cloCnt = 0;
                        // Example: with one clothing row and two attachments cloCnt is 1, so
                        // deleting the clothing row is refused while deleting an attachment is
                        // allowed.
                        List<StockinBean.ProListBean> mData = mAdapter.getDatas();
                        for (StockinBean.ProListBean proListBean : mData) {
                            if (proListBean.isClothing()) {
                                cloCnt = cloCnt + 1;
                            }
                        }
                        if (cloCnt == 1 && item.isClothing()) {
                            T.show(getString(R.string.eep_least_one_garment));
                        } else {
                            // The dialog is tagged with the delete id so mOnDialogSureClick knows
                            // which action was confirmed.
                            InquiryDialogFragment.createBuilder(getFragmentManager())
                                    .setView(R.id.stockin_list_item_delete_bt)
                                    .setListener(mOnDialogSureClick).show();
                        }

                    }

                    break;
                default:
                    break;
            }
        }
    };

    private OnConfirmClickListener mOnDialogSureClick = new OnConfirmClickListener() {
        @Override
        public void onChildItemClick(int id, Object msg) {
            switch (id) {
                case R.id.stockin_list_item_delete_bt:
                    // Uses item from the row-button click that opened this dialog;
                    // deleteStockInSuccess then reloads.
                    mvpPresenter.deleteStockIn(_mActivity, item.getId(), item);
                    break;
                default:
                    break;
            }
        }
    };

    private DialogInterface.OnCancelListener mOnCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Restores the down arrow so the next price-area click opens the dialog again.
            mListFooterAmountMoreBtn.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.list_footer_down));
        }
    };

    private OnConfirmClickListener mOnDialogSureClickListener = new OnConfirmClickListener() {
        @Override
        public void onChildItemClick(int id, Object msg) {
            // Sends both the entered amount and its DecimalUtil.multiply form; modifySuccess later
            // receives the value shown as the payment price.
            String modifyPrice = (String) msg;
            String intModifyPrice = DecimalUtil.multiply(modifyPrice);
            mvpPresenter.modifyPrice(_mActivity, orderInfo.getId(), intModifyPrice, modifyPrice);
        }
    };

    private OnDialogSureClickListener mDialogSureClickListener = new OnDialogSureClickListener() {
        @Override
        public void onSureItemClick(Object message) {
            // The chooser returns a StoreInfoBean, whose id goes out as a string, and
            // updateStoreInfoSuccess handles the reply.
            StoreInfoBean mStoreInfoBean = (StoreInfoBean) message;
            mvpPresenter.requestUpdateStoreInfo(orderInfo.getId(), String.valueOf(mStoreInfoBean.getId()), mStoreInfoBean.getName());
        }
    };

    private OnConfirmClickListener mwMarkingHiteClick = new OnConfirmClickListener() {
        @Override
        public void onChildItemClick(int id, Object msg) {
            // Resumes the action deferred by the warning, making the same call each handler would
            // have made directly.
            switch (hiteType) {
                case COPE_HITE_TYPE:
                    mvpPresenter.copystockIn(_mActivity, orderInfo.getId(), item, proList.size());
                    break;
                case ADD_HITE_TYPE:
                    startActivityForResult(startAddClothingActivity(proList.size()), ADD_CLTHING);
                    break;
                case CHAGE_HITE_TYPE:
                    Intent mIntent = startAddClothingActivity(ProListBean.getNo());
                    mIntent.putExtra(ARG_PARAM5, ProListBean);
                    startActivityForResult(mIntent, ADD_CLTHING);
                    break;
            }


        }
    };

    /*入库完成后修改衣物时 弹窗提示重新打印水洗标*/
    public void showMarkingHiteDialog() {
        //判断完成入库按钮是否隐藏 如果隐藏 就弹框提示
        if (fragmentStockinCompleteBtn.getVisibility() == View.GONE) {
            // Shown only while the complete button is GONE; clearing the flag afterwards lets the
            // same kinds of edits proceed without asking again.
            InquiryDialogFragment.createBuilder(getFragmentManager())
                    .setHite("本订单已操作完成入库，请修改后重新打印水洗标")
                    .setListener(mwMarkingHiteClick).show();
            ishowMarkDialog = false;
        }
    }

}
