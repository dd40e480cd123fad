/*
 * Checkout screen for an order that shows the price breakdown and computes how much is still to be
 * collected after a coupon and either the account balance or a preferential card ("uPayCard") is
 * applied. The PayInfoBean arrives in the arguments. initView asks the presenter for the user's
 * balance, and the useBalanceData callback then builds the payment tabs and child fragments, fills
 * the labels and sets up the balance and card options. Coupon events, checkbox changes and taps on
 * the option rows recompute the amount through reckonShouldPrice or setUpayStyles. Both write
 * payBalance, useUPay and shouldPrice back into mPayInfo, and setShouldPriceStyle then shows
 * either the payment channels or a confirm button. When nothing is left to pay, the confirm tap
 * asks the presenter to settle the order, and a PAY_SUCCEED event closes the screen with
 * RESULT_OK.
 */
package com.zaldelor.pad.ui.collectMoney;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.BalanceBean;
import com.zaldelor.pad.bean.Coupons;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.dialog.CouponsDialogFragment;
import com.zaldelor.pad.eventbus.PayEvent;
import com.zaldelor.pad.presenter.GatheringPesenter;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DensityUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.GatheringView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class GatheringFragment extends MvpFragment<GatheringPesenter> implements GatheringView {
    @BindView(R.id.pay_type_one)
    LinearLayout vipCardBalanceLayout;
    @BindView(R.id.balance)
    TextView vipCardBalance;
    @BindView(R.id.enabled_imageview)
    ImageView enabledImageview;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    @BindView(R.id.couponAmt)
    TextView tvCouponAmt;
    @BindView(R.id.couponAmt_layout)
    LinearLayout couponAmtLayout;
    @BindView(R.id.enabled_checkBox)
    AppCompatCheckBox enabledCheckBox;
    @BindView(R.id.balance_should_pice)
    TextView balanceShouldPice;
    @BindView(R.id.usable_balance_msg)
    TextView tvBalancePay;
    @BindView(R.id.usable_balance_two)
    TextView tvUsableBalance;
    @BindView(R.id.carriage)
    TextView carriage;
    @BindView(R.id.balance_radio_button)
    AppCompatCheckBox balanceRadioButton;
    @BindView(R.id.balance_radio_layout)
    LinearLayout balanceRadioLayout;
    @BindView(R.id.usable_balance)
    TextView usableBalance;
    @BindView(R.id.cloth_layout)
    LinearLayout clothLayout;
    @BindView(R.id.preferential_balance)
    TextView preferentialBalance;
    @BindView(R.id.preferential_payRatio)
    TextView preferentialPayRatio;
    @BindView(R.id.preferential_msg)
    TextView preferentialMsg;
    @BindView(R.id.preferential_should_pice)
    TextView preferentialShouldPice;
    @BindView(R.id.preferential_radio_layout)
    LinearLayout preferentialRadioLayout;
    @BindView(R.id.preferential_radio_button)
    AppCompatCheckBox preferentialRadioButton;
    @BindView(R.id.pay_type_two)
    LinearLayout payTypeTwo;
    @BindView(R.id.frame_layout)
    LinearLayout frameLayout;
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.modifyPrice)
    TextView modifyPrice;
    @BindView(R.id.modifyPrice_layout)
    LinearLayout modifyPriceLayout;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.should_Price)
    TextView shouldPrice;
    @BindView(R.id.should_pay_layout)
    LinearLayout shouldPayLayout;
    @BindView(R.id.order_detail_tab1)
    RelativeLayout orderDetailTab1;
    @BindView(R.id.order_detail_tab2)
    RelativeLayout orderDetailTab2;
    @BindView(R.id.order_detail_tab3)
    RelativeLayout orderDetailTab3;
    @BindView(R.id.order_detail_tab4)
    RelativeLayout orderDetailTab4;
    @BindView(R.id.order_detail_layout)
    LinearLayout orderDetailLayout;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.gathering_layout)
    RelativeLayout gatheringLayout;
    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.back_btn)
    TextView backBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.sure_gather_txt)
    TextView sureGatherTxt;
    @BindView(R.id.sure_gathering_btn)
    TextView sureGatheringBtn;
    Unbinder unbinder;
    /**
     * Child payment fragments indexed like the four tabs: slots 0 and 1 hold AlipayWeChatFragment
     * instances (created with false and true), slot 2 a CashFragment and slot 3 a
     * UnionpayFragment; they are filled only by showLoadChildFragment.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private PayInfoBean mPayInfo;
    private String mParam2;
    /**
     * Tabs in the same order as payShowArray, so index i of one matches index i of the other and
     * of mFragments.
     */
    private RelativeLayout[] payTabArray;
    private boolean[] payShowArray = new boolean[4];
    /**
     * Highest index of an enabled payment method; setBackGround gives that tab its edge styling.
     */
    private int lastPosition;
    /**
     * Lowest index of an enabled payment method; its tab is highlighted and its child fragment is
     * shown first.
     */
    private int firstPosition;
    /**
     * Preferential card taken from mPayInfo in useBalanceData; null means the single-balance
     * layout is used instead of the two-option layout.
     */
    private PayInfoBean.UPayCardBean uPayCard;
    /**
     * Account balance from BalanceBean, in the same integer units as the prices; reckonShouldPrice
     * never deducts more than this.
     */
    private int totalBalance;



    public GatheringFragment() {
        // Required empty public constructor
    }


    /**
     * The bean and string go into the arguments Bundle rather than fields so that they are still
     * available when the system recreates the fragment.
     */
    public static GatheringFragment newInstance(PayInfoBean mPayInfoBean, String param2) {
        GatheringFragment fragment = new GatheringFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, mPayInfoBean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPayInfo = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected GatheringPesenter createPresenter() {
        return new GatheringPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gathering, container, false);
        // The Unbinder is kept so that onDestroyView can release the view bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView only starts the balance request; tabs, children and prices are set up later in
        // useBalanceData, once the balance is known.
        initView();
        initListener();
    }

    /**
     * 根据获取到的支付方式设置显示
     */
    private void showLoadChildFragment() {
        // Flag order Ali, Wx, Cash, Other matches tabs 1 to 4 and mFragments slots 0 to 3. The
        // loop leaves lastPosition at the highest enabled index and firstPosition at the lowest,
        // e.g. flags {false, true, true, false} make tabs 2 and 3 visible with firstPosition 1 and
        // lastPosition 2. With no flag set, both keep their earlier values.
        payShowArray = new boolean[]{mPayInfo.isIsEnableAli(), mPayInfo.isIsEnableWx(), mPayInfo.isIsEnableCash(), mPayInfo.isEnableOther()};
        payTabArray = new RelativeLayout[]{orderDetailTab1, orderDetailTab2, orderDetailTab3, orderDetailTab4};
        boolean first = false;
        for (int i = 0; i < payShowArray.length; i++) {
            if (payShowArray[i]) {
                payTabArray[i].setVisibility(View.VISIBLE);
                lastPosition = i;
            }
            if (!first && payShowArray[i]) {
                first = true;
                firstPosition = i;
            }
        }
        setBackGround(firstPosition);
        // An existing AlipayWeChatFragment means the children were restored with the fragment, so
        // the references are re-collected instead of adding a second set to the container.
        SupportFragment firstFragment = findFragment(AlipayWeChatFragment.class);
        if (firstFragment == null) {
            mFragments[0] = AlipayWeChatFragment.newInstance(mPayInfo, false);
            mFragments[1] = AlipayWeChatFragment.newInstance(mPayInfo, true);
            mFragments[2] = CashFragment.newInstance(mPayInfo);
            mFragments[3] = UnionpayFragment.newInstance(mPayInfo);
            // All four children are added to frame_layout at once, and only the one at
            // firstPosition is shown.
            loadMultipleRootFragment(R.id.frame_layout, firstPosition, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
        } else {
            int payChild = 0;
            // The first two AlipayWeChatFragment instances in the manager's list fill slots 0 and
            // 1, which relies on that list keeping the order in which they were added.
            for (Fragment child : firstFragment.getFragmentManager().getFragments()) {
                if (child instanceof AlipayWeChatFragment && payChild < 2) {
                    mFragments[payChild++] = (SupportFragment) child;
                }
            }
            mFragments[2] = findFragment(CashFragment.class);
            mFragments[3] = findFragment(UnionpayFragment.class);
        }
    }

    @Override
    protected void initView() {
        // The balance for this user comes back through useBalanceData, or loadFail on error.
        mvpPresenter.userExtbalance(mPayInfo.getUserId());
    }

    @Override
    protected boolean useEventBus() {
        // Returning true registers the fragment on the event bus so that onEvent receives PayEvent
        // messages.
        return true;
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            case PAY_SUCCEED:
                dismissProgressDialog();
                setFragmentResult(RESULT_OK, null);
                finish();
                break;
            // The coupon may have changed, so eligibility is checked again first (a coupon that
            // covers the whole price turns the balance options off), then the amount is recomputed
            // on the card path if the card is selected, otherwise on the balance path.
            case coupon:
                //优惠券数据
                setCouponsStyle(mPayInfo.getCpnRelId(), mPayInfo.getCouponAmt());
                setVipCardBalanceAndPreferentialPayEnabled();
                //会员卡和优惠券同时显示并且使用会员卡的情况下
                if (preferentialRadioButton.isChecked()) {
                    setUpayStyles();
                } else {
                    reckonShouldPrice();
                }
                break;
        }
    }

    /**
     * Shows "无可用" in gray when there is no coupon relation id or the amount is zero; otherwise
     * shows the amount as a red negative.
     */
    private void setCouponsStyle(String couponId, int couponAmt) {
        //优惠券数据
        if (TextUtils.isEmpty(couponId) || couponAmt == 0) {
            tvCouponAmt.setTextColor(getResources().getColor(R.color.txt_gray));
            tvCouponAmt.setText("无可用");
        } else {
            tvCouponAmt.setText("-" + CheckUtils.isEmptyNumber(couponAmt));
            tvCouponAmt.setTextColor(getResources().getColor(R.color.warm_red));
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        enabledCheckBox.setOnCheckedChangeListener(mOnCheckedChange);
        // The two option checkboxes ignore direct taps; taps land on their parent rows in
        // onViewClicked, which toggles them by hand so that balance and card stay mutually
        // exclusive.
        balanceRadioButton.setClickable(false);
        preferentialRadioButton.setClickable(false);
    }

    /**
     * Computes the amount due when the preferential card may be selected; the balance is always
     * zeroed here because the card and the balance are never used together.
     */
    private void setUpayStyles() {
        if (preferentialRadioButton.isChecked()) {
            mPayInfo.setUseUPay(true);
            mPayInfo.setPayBalance(0);
            //优惠券不可用的情况下
            if (!couponAmtLayout.isEnabled()) {
                //最大使用余额 = 应付金额 * 支付比例
                int mRatioPice = mPayInfo.getPayablePrice() * uPayCard.getPayRatio() / 100;
                //最大使用余额超出优惠卡余额的部分
                int uPayPayPice = mRatioPice - uPayCard.getBalance();
                // Card selected while the coupon row is disabled (the card does not combine with
                // coupons), so the card cap is taken from the full payable price and the coupon
                // amount is left out. E.g. payable 10000, ratio 30, card balance 2000: cap 3000 is
                // 1000 over the card balance, so 2000 is deducted and 8000 remains. With card
                // balance 5000, 3000 is deducted and 7000 remains.
                int shouldPrice;
                int useBalance;
                if (uPayPayPice > 0) {
                    //实付款 = 应付款 - 优惠卡余额
                    shouldPrice = mPayInfo.getPayablePrice() - uPayCard.getBalance();
                    mPayInfo.setShouldPrice(shouldPrice);
                    //优惠金额
                    useBalance = uPayCard.getBalance();
                } else {
                    //优惠金额
                    useBalance = mRatioPice;
                    //实付款
                    if (mPayInfo.getPayablePrice() - mRatioPice > 0) {
                        // Keeps the amount due from going below zero when the cap reaches the
                        // whole price.
                        shouldPrice = mPayInfo.getPayablePrice() - mRatioPice;
                    } else {
                        shouldPrice = 0;
                    }
                }
                preferentialShouldPice.setText("抵扣" + CheckUtils.isEmptyNumber(useBalance) + "元");
                mPayInfo.setShouldPrice(shouldPrice);
                setShouldPriceStyle(shouldPrice);
            } else {
                //使用了优惠券
                int couponAmt = mPayInfo.getCouponAmt();
                //优惠券使用后的应付款=应付款-优惠券使用金额
                int remainPrice = mPayInfo.getPayablePrice() - couponAmt;
                //最大使用余额 = 应付款*支付比例
                int mRatioPice = remainPrice * uPayCard.getPayRatio() / 100;
                //最大使用余额超出优惠卡余额的部分
                int uPayPayPice = mRatioPice - uPayCard.getBalance();
                // Same calculation, but on the price after the coupon. E.g. payable 10000, coupon
                // 2000, ratio 50 gives remainPrice 8000 and cap 4000. A card balance of 3000 is
                // under the cap, so 3000 is deducted and 5000 remains.
                int shouldPrice;
                int useBalance;
                if (uPayPayPice > 0) {
                    //实付款 = 优惠券使用后的应付款 - 优惠卡余额
                    shouldPrice = remainPrice - uPayCard.getBalance();
                    mPayInfo.setShouldPrice(shouldPrice);
                    //优惠金额
                    useBalance = uPayCard.getBalance();
                } else {
                    //优惠金额
                    useBalance = mRatioPice;
                    //实付款
                    if (remainPrice - mRatioPice > 0) {
                        shouldPrice = remainPrice - mRatioPice;
                    } else {
                        shouldPrice = 0;
                    }
                }
                preferentialShouldPice.setText("抵扣" + CheckUtils.isEmptyNumber(useBalance) + "元");
                mPayInfo.setShouldPrice(shouldPrice);
                setShouldPriceStyle(shouldPrice);
            }
        } else {
            // Card not selected: the amount is payable minus coupon and is not clamped here;
            // setShouldPriceStyle treats any value of zero or below as nothing left to pay.
            mPayInfo.setPayBalance(0);
            mPayInfo.setUseUPay(false);
            int shouldPrice = mPayInfo.getPayablePrice() - mPayInfo.getCouponAmt();
            mPayInfo.setShouldPrice(shouldPrice);
            preferentialShouldPice.setText("");
            setShouldPriceStyle(shouldPrice);
        }
    }

    /**
     * 根据是否使用余额计算实付款
     */
    private void reckonShouldPrice() {
        // Either control means "use balance": enabledCheckBox belongs to the single-balance layout
        // and balanceRadioButton to the two-option layout. The deduction is the smaller of the
        // balance and the price after the coupon. E.g. payable 5000, coupon 1000, balance 3000
        // uses 3000 and leaves 1000; a balance of 6000 uses 4000 and leaves 0.
        if (enabledCheckBox.isChecked() || balanceRadioButton.isChecked()) {
            //扣除优惠券后的应付款
            int resultPrice = mPayInfo.getPayablePrice() - mPayInfo.getCouponAmt();
            //使用有效期内余额支付后的总余额
            int uTotalBalance = totalBalance - resultPrice;
            int useBalance;
            int shouldPrice;
            if (uTotalBalance < 0) {
                //余额不足时使用全部余额
                useBalance = totalBalance;
            } else {
                //余额足够时按应付款使用余额
                useBalance = resultPrice;
            }
            mPayInfo.setPayBalance(useBalance);
            // Recomputed from the payable price rather than from resultPrice; both give the same
            // value once useBalance is chosen.
            shouldPrice = mPayInfo.getPayablePrice() - useBalance - mPayInfo.getCouponAmt();
            mPayInfo.setShouldPrice(shouldPrice);
            setShouldPriceStyle(mPayInfo.getShouldPrice());
            //使用vip卡布局
            if (vipCardBalanceLayout.getVisibility() == View.VISIBLE) {
                // The deduction label is blanked when nothing positive is deducted, which happens
                // when the coupon already covers the price.
                vipCardBalance.setText(useBalance > 0 ? "-" + CheckUtils.isEmptyNumber(useBalance) : "");
            } else {
                //使用余额布局
                balanceShouldPice.setText(useBalance > 0 ? "抵扣" + CheckUtils.isEmptyNumber(useBalance) + "元" : "");
            }
        } else {
            //不使用vip余额
            balanceShouldPice.setText("");
            vipCardBalance.setText("");
            // Without the balance, payBalance is reset so that no old deduction stays in mPayInfo.
            // The stored shouldPrice may be negative, but the displayed value is clamped at 0.
            mPayInfo.setPayBalance(0);
            //实付款=应付款-优惠券
            int shouldPrice = mPayInfo.getPayablePrice() - mPayInfo.getCouponAmt();
            mPayInfo.setShouldPrice(shouldPrice);
            setShouldPriceStyle(shouldPrice >= 0 ? shouldPrice : 0);
        }

    }

    /**
     * 设置是否显示确认收款框
     * @param isNotnough
     */
    private void  setPayVisibility(boolean isNotnough) {
        // true means nothing is left to collect: the price summary and payment channels hide and
        // the confirm button and its text appear; false does the reverse.
        shouldPayLayout.setVisibility(isNotnough ? View.GONE : View.VISIBLE);
        payLayout.setVisibility(isNotnough ? View.GONE : View.VISIBLE);
        sureGatheringBtn.setVisibility(isNotnough ? View.VISIBLE : View.GONE);
        sureGatherTxt.setVisibility(isNotnough ? View.VISIBLE : View.GONE);
    }


    /**
     * Only enabled_checkBox is handled. setChecked(false) calls elsewhere also fire this listener
     * when the state changes, so those calls recompute the amount too.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.enabled_checkBox:
                    reckonShouldPrice();
                    break;
            }
        }
    };

    /**
     * Above zero, the collect area turns red and the payment panels show. At zero or below, it
     * turns blue and the confirm button shows.
     */
    private void setShouldPriceStyle(int price) {
        if (price > 0) {
            gatheringLayout.setBackgroundResource(R.drawable.shape_button_red_select);
            setPayVisibility(false);
        } else {
            gatheringLayout.setBackgroundResource(R.drawable.blue_bt_selector);
            setPayVisibility(true);

        }
        String paidPrice = "￥" + CheckUtils.isEmptyNumber(price);
        // Only when the formatted price contains a decimal point are the digits between the
        // currency sign and the point enlarged (80 px on MIUI devices, 120 otherwise). E.g.
        // "￥12.50" enlarges "12". Only in that case is the price view updated and the Unionpay
        // child told.
        int index = paidPrice.indexOf(".");
        if (index != -1) {
            Spannable span = new SpannableString(paidPrice);
            span.setSpan(new AbsoluteSizeSpan(CheckUtils.isMIUIDevices() ? 80 : 120), 1, index,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            shouldPrice.setText(span);
            // Slot 3 must already hold a UnionpayFragment, so this path depends on
            // showLoadChildFragment having run.
            UnionpayFragment unionpayFragment = (UnionpayFragment) mFragments[3];
            unionpayFragment.setGatheringMoney();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Entry point after the balance request succeeds. It builds the tabs and children, fills the
     * order, carriage and payable labels, and chooses the layout: the two-option layout (balance
     * plus card) when uPayCard exists, otherwise the single-balance layout. Both paths end in
     * reckonShouldPrice.
     */
    @Override
    public void useBalanceData(BalanceBean mBalanceBean) {
        showLoadChildFragment();
        // The modified-price row appears only when a modified price is set.
        Integer intModifyPrice = mPayInfo.getModifyPrice();
        if (CheckUtils.isNull(intModifyPrice)) {
            modifyPriceLayout.setVisibility(View.GONE);
        } else {
            modifyPriceLayout.setVisibility(View.VISIBLE);
            modifyPrice.setText("¥ " + CheckUtils.isEmptyNumber(mPayInfo.getModifyPrice()));
        }
        orderPrice.setText("￥" + CheckUtils.isEmptyNumber(mPayInfo.getOrderPrice()));
        carriage.setText("￥" + CheckUtils.isEmptyNumber(mPayInfo.getCarriage()));
        paymentPrice.setText("￥" + CheckUtils.isEmptyNumber(mPayInfo.getPayablePrice()));
        totalBalance = mBalanceBean.getBalance();
        uPayCard = mPayInfo.getUPayCard();
        setCouponsStyle(mPayInfo.getCpnRelId(), mPayInfo.getCouponAmt());
        if (!CheckUtils.isNull(uPayCard)) {
            vipCardBalanceLayout.setVisibility(View.GONE);
            payTypeTwo.setVisibility(View.VISIBLE);
            // With no usable balance, the balance row is grayed and disabled for good; otherwise
            // the balance is selected by default.
            if (totalBalance <= 0) {
                tvBalancePay.setTextColor(getResources().getColor(R.color.txt_gray));
                tvUsableBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                balanceRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                balanceRadioLayout.setEnabled(false);
            } else {
                balanceRadioButton.setChecked(true);
            }
            tvUsableBalance.setText("可用余额 " + CheckUtils.isEmptyNumber(totalBalance) + "元");
            // The card row is disabled for good when it has no balance, a zero pay ratio or is not
            // enabled.
            if (uPayCard.getBalance() <= 0 || uPayCard.getPayRatio() == 0 || !uPayCard.getIsEnable()) {
                preferentialMsg.setTextColor(getResources().getColor(R.color.txt_gray));
                preferentialBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                preferentialPayRatio.setTextColor(getResources().getColor(R.color.txt_gray));
                preferentialRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                preferentialRadioLayout.setEnabled(false);
            }
            // Eligibility must be applied before reckonShouldPrice so that an option the coupon
            // rules out is unchecked before the amount is computed.
            setVipCardBalanceAndPreferentialPayEnabled();
            preferentialBalance.setText("余额 " + CheckUtils.isEmptyNumber(uPayCard.getBalance()) + "元");
            preferentialPayRatio.setText("支付比例 " + uPayCard.getPayRatio() + "%");
            reckonShouldPrice();
        } else {
            // With no balance, the checkbox is swapped for the image and the row disabled, so
            // setVipCardBalanceAndPreferentialPayEnabled will not turn it back on.
            if (totalBalance <= 0) {
                enabledImageview.setVisibility(View.VISIBLE);
                enabledCheckBox.setVisibility(View.GONE);
                vipCardBalanceLayout.setEnabled(false);
            }
            setVipCardBalanceAndPreferentialPayEnabled();
            usableBalance.setText("可用余额" + CheckUtils.isEmptyNumber(totalBalance));
            // The single-balance layout gets a fixed content height of 330 dp.
            ViewGroup.LayoutParams mParams = clothLayout.getLayoutParams();
            mParams.height = DensityUtils.dip2px(330);
            clothLayout.setLayoutParams(mParams);
            reckonShouldPrice();
        }

    }

    /**
     * Applies the coupon rules to the balance options. "Enabled" marks a permanent state set in
     * useBalanceData; "clickable" marks a temporary, coupon-driven state toggled here. A coupon
     * that covers the whole payable price turns off every option. cpnUseBalance 1 allows the
     * balance and the card; 0 forbids the balance but still allows the card. Any other value
     * leaves the views unchanged.
     */
    private void setVipCardBalanceAndPreferentialPayEnabled() {
        if (vipCardBalanceLayout.getVisibility() == View.VISIBLE) {
            if (vipCardBalanceLayout.isEnabled()) {
                // In the single-balance layout, unchecking the visible checkbox also runs
                // reckonShouldPrice through its listener.
                if (mPayInfo.getCouponAmt() >= mPayInfo.getPayablePrice()) {
                    enabledImageview.setVisibility(View.VISIBLE);
                    enabledCheckBox.setVisibility(View.GONE);
                    enabledCheckBox.setChecked(false);
                } else if (mPayInfo.getCpnUseBalance() == 1) {
                    enabledImageview.setVisibility(View.GONE);
                    enabledCheckBox.setVisibility(View.VISIBLE);
                } else if (mPayInfo.getCpnUseBalance() == 0) {
                    enabledImageview.setVisibility(View.VISIBLE);
                    enabledCheckBox.setVisibility(View.GONE);
                    enabledCheckBox.setChecked(false);
                }
            }
        } else if (payTypeTwo.getVisibility() == View.VISIBLE) {
            // A coupon at or above the payable price leaves nothing to deduct, so both options are
            // grayed, unchecked and made unclickable, but stay enabled so that a later coupon
            // change can restore them.
            if (mPayInfo.getCouponAmt() >= mPayInfo.getPayablePrice()) {
                if (balanceRadioLayout.isEnabled()) {
                    tvBalancePay.setTextColor(getResources().getColor(R.color.txt_gray));
                    tvUsableBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                    balanceRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                    balanceShouldPice.setText("");
                    balanceRadioLayout.setClickable(false);
                    balanceRadioButton.setChecked(false);
                }
                if (preferentialRadioLayout.isEnabled()) {
                    preferentialMsg.setTextColor(getResources().getColor(R.color.txt_gray));
                    preferentialBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                    preferentialPayRatio.setTextColor(getResources().getColor(R.color.txt_gray));
                    preferentialRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                    preferentialShouldPice.setText("");
                    preferentialRadioLayout.setClickable(false);
                    preferentialRadioButton.setChecked(false);
                }
            } else if (mPayInfo.getCpnUseBalance() == 1) {
                // Only rows that a coupon rule turned off earlier (enabled but not clickable) are
                // restored; permanently disabled rows stay gray.
                if (balanceRadioLayout.isEnabled() && !balanceRadioLayout.isClickable()) {
                    balanceRadioButton.setButtonDrawable(R.drawable.pay_checkbox_style);
                    tvBalancePay.setTextColor(getResources().getColor(R.color.black));
                    tvUsableBalance.setTextColor(getResources().getColor(R.color.black));
                    balanceRadioLayout.setClickable(true);
                }
                if (preferentialRadioLayout.isEnabled() && !preferentialRadioLayout.isClickable()) {
                    preferentialMsg.setTextColor(getResources().getColor(R.color.black));
                    preferentialBalance.setTextColor(getResources().getColor(R.color.black));
                    preferentialPayRatio.setTextColor(getResources().getColor(R.color.black));
                    preferentialRadioButton.setButtonDrawable(R.drawable.pay_checkbox_style);
                    preferentialRadioLayout.setClickable(true);
                }
            } else if (mPayInfo.getCpnUseBalance() == 0) {
                // A coupon that forbids the balance turns off the balance row only while it is
                // still clickable, which avoids repeating the work; the card row is restored as in
                // the case above.
                if (balanceRadioLayout.isEnabled() && balanceRadioLayout.isClickable()) {
                    balanceShouldPice.setText("");
                    tvBalancePay.setTextColor(getResources().getColor(R.color.txt_gray));
                    tvUsableBalance.setTextColor(getResources().getColor(R.color.txt_gray));
                    balanceRadioButton.setButtonDrawable(R.drawable.pay_check_endle);
                    balanceRadioLayout.setClickable(false);
                    balanceRadioButton.setChecked(false);
                }
                if (preferentialRadioLayout.isEnabled() && !preferentialRadioLayout.isClickable()) {
                    preferentialMsg.setTextColor(getResources().getColor(R.color.black));
                    preferentialBalance.setTextColor(getResources().getColor(R.color.black));
                    preferentialPayRatio.setTextColor(getResources().getColor(R.color.black));
                    preferentialRadioButton.setButtonDrawable(R.drawable.pay_checkbox_style);
                    preferentialRadioLayout.setClickable(true);
                }
            }
        }
    }

    @Override
    public void loadFail(String msg) {
        T.show(msg);
    }

    @Override
    public void loadCouponList(List<Coupons> mCouponData) {
        // The coupon dialog receives the list and mPayInfo; the list must really be an ArrayList
        // for the cast to succeed.
        CouponsDialogFragment coupons = new CouponsDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isPayEnter", true);
        mBundle.putParcelableArrayList("param1", (ArrayList<? extends Parcelable>) mCouponData);
        mBundle.putParcelable("param2", mPayInfo);
        coupons.setArguments(mBundle);
        coupons.show(getChildFragmentManager(), CouponsDialogFragment.class.getName());
    }

    @Override
    public void userCouponSucceed(Coupons mCoupons) {
        // The new coupon amount is stored and shown, then the amount is recomputed on the balance
        // path.
        if (mPayInfo != null) {
            mPayInfo.setCouponAmt(mCoupons.getAmount());
            tvCouponAmt.setText("-" + CheckUtils.isEmptyNumber(mCoupons.getAmount()));
            reckonShouldPrice();
        }
    }

    @OnClick({R.id.back_btn, R.id.gathering_layout, R.id.couponAmt_layout,
            R.id.balance_radio_layout, R.id.preferential_radio_layout,
            R.id.order_detail_tab1, R.id.order_detail_tab2,
            R.id.order_detail_tab3, R.id.order_detail_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.gathering_layout:
                // Only an amount due of exactly 0 triggers settlement. The card flag chooses
                // between confirmPay and balancePay, both keyed by order id and coupon relation
                // id.
                if (mPayInfo.getShouldPrice() == 0) {
                    if (mPayInfo.isUseUPay()) {
                        //使用优惠卡
                        mvpPresenter.confirmPay(mPayInfo.getOrderId(), mPayInfo.getCpnRelId());
                    } else {
                        mvpPresenter.balancePay(mPayInfo.getOrderId(), mPayInfo.getCpnRelId());
                    }
                }
                break;
            case R.id.couponAmt_layout:
                //优惠券列表
                mvpPresenter.couponList(mPayInfo.getOrderId());
                break;
            // Selecting the balance deselects the card (the two are exclusive) and re-enables the
            // coupon row if the card had disabled it; either way the amount is recomputed on the
            // balance path.
            case R.id.balance_radio_layout:
                //使用余额
                if (balanceRadioButton.isChecked()) {
                    //取消使用余额
                    balanceRadioButton.setChecked(false);
                } else {
                    //使用余额
                    balanceRadioButton.setChecked(true);
                    //当前已经使用优惠卡
                    if (preferentialRadioButton.isChecked()) {
                        //取消使用优惠卡
                        mPayInfo.setUseUPay(false);
                        // useUPay is cleared here too, because reckonShouldPrice never resets it
                        // and the confirm tap reads it.
                        preferentialRadioButton.setChecked(false);
                        preferentialShouldPice.setText("");
                        if (!couponAmtLayout.isEnabled()) {
                            couponAmtLayout.setEnabled(true);
                            setCouponsStyle(mPayInfo.getCpnRelId(), mPayInfo.getCouponAmt());
                        }
                    }
                }
                reckonShouldPrice();
                break;
            // Deselecting the card re-enables the coupon row. Selecting it disables the coupon row
            // when the card does not combine with coupons, which makes setUpayStyles leave the
            // coupon amount out, and deselects the balance; the amount is then recomputed on the
            // card path.
            case R.id.preferential_radio_layout:
                //是否使用优惠卡
                if (preferentialRadioButton.isChecked()) {
                    preferentialRadioButton.setChecked(false);
                    if (!couponAmtLayout.isEnabled()) {
                        couponAmtLayout.setEnabled(true);
                        setCouponsStyle(mPayInfo.getCpnRelId(), mPayInfo.getCouponAmt());
                    }
                } else {
                    preferentialRadioButton.setChecked(true);
                    if (!uPayCard.getUseCoupon()) {
                        tvCouponAmt.setTextColor(getResources().getColor(R.color.txt_gray));
                        couponAmtLayout.setEnabled(false);
                        tvCouponAmt.setText("不能与优付卡同时使用");
                    }
                    //如果当前已经使用了余额需要取消
                    if (balanceRadioButton.isChecked()) {
                        balanceRadioButton.setChecked(false);
                        balanceShouldPice.setText("");
                    }
                }
                setUpayStyles();
                break;
            // Each tab highlights itself and shows the child in the same mFragments slot.
            case R.id.order_detail_tab1:
                setBackGround(0);
                showHideFragment(mFragments[0]);
                break;
            case R.id.order_detail_tab2:
                setBackGround(1);
                showHideFragment(mFragments[1]);
                break;
            case R.id.order_detail_tab3:
                setBackGround(2);
                showHideFragment(mFragments[2]);
                break;
            case R.id.order_detail_tab4:
                setBackGround(3);
                showHideFragment(mFragments[3]);
                break;
        }
    }

    /**
     * The selected tab gets the checked drawable, or plain white if it is the last enabled tab;
     * every other tab gets the edge drawable if it is the last enabled one, otherwise the normal
     * one. E.g. lastPosition 2 and pos 0: tab 0 checked, tab 2 right-edge, tabs 1 and 3 normal.
     */
    public void setBackGround(int pos) {
        if (pos == lastPosition) {
            payTabArray[pos].setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            payTabArray[pos].setBackgroundResource(R.drawable.gathering_tab_checked);
        }
        for (int i = 0; i < payTabArray.length; i++) {
            if (pos != i) {
                if (i == lastPosition) {
                    payTabArray[i].setBackgroundResource(R.drawable.gathering_right_tab);
                } else {
                    payTabArray[i].setBackgroundResource(R.drawable.gathering_tab);
                }
            }
        }
    }

}
