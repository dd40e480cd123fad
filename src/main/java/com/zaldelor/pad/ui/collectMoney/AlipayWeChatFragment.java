/*
 * Takes the payment for one order in one of two modes chosen by radio buttons. In the first, a
 * code is typed or scanned into etInputCode and sent as a micro payment. In the second, the
 * presenter creates a code order, and the resulting QR code is shown in a dialog. loadQRCodeData
 * stores that order, opens the dialog and starts polling its status every 1.5 s while the fragment
 * is visible; queryStatusData stops polling once a final status arrives. Confirming the dialog
 * switches back to the first mode and unlocks the order, and success in either mode posts
 * PAY_SUCCEED.
 */
package com.zaldelor.pad.ui.collectMoney;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.base.MvpFragment;
import com.zaldelor.pad.bean.BalanceBean;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.dialog.QuiltSweepDialogFragment;
import com.zaldelor.pad.eventbus.PayEvent;
import com.zaldelor.pad.listener.OnConfirmClickListener;
import com.zaldelor.pad.presenter.QuiltSweepPesenter;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.KeyBoardUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.view.QuiltSweepView;

/**
 * 扫码支付
 */
public class AlipayWeChatFragment extends MvpFragment<QuiltSweepPesenter> implements QuiltSweepView {


    @BindView(R.id.main_sweep)
    RadioButton mainSweep;
    @BindView(R.id.by_sweep)
    RadioButton bySweep;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.left_layout)
    ImageView leftLayout;
    @BindView(R.id.right_layout)
    ImageView rightLayout;
    @BindView(R.id.payment_code)
    EditText etInputCode;
    @BindView(R.id.main_sweep_layout)
    LinearLayout mainSweepLayout;
    @BindView(R.id.layout)
    LinearLayout layout;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Unbinder unbinder;

    /**
     * Read from the arguments; only the order request checks it for null, while the other payment
     * paths dereference it directly.
     */
    private PayInfoBean mPayInfo;
    /**
     * Passed unchanged to every presenter payment call and to the QR dialog.
     */
    private boolean isWeChat;
    private QuiltSweepDialogFragment mQuiltSweep;
    /**
     * Set by loadQRCodeData together with isRequested; the dialog reads its code URL and the
     * polling runnable reads its sequence number.
     */
    private BalanceBean mBalance;
    /**
     * Set once a code order has been created, and cleared when the order is unlocked or reaches a
     * final status. While it is
     * set, choosing customer scan shows the dialog again instead of creating another order.
     */
    private boolean isRequested;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Mirrors onSupportVisible and onSupportInvisible; postDelayedQuery schedules nothing while it
     * is false.
     */
    private boolean isVisible;


    public static AlipayWeChatFragment newInstance(PayInfoBean payInfo, boolean isWeChat) {
        AlipayWeChatFragment fragment = new AlipayWeChatFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, payInfo);
        args.putBoolean(ARG_PARAM2, isWeChat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mPayInfo stays null and isWeChat stays false.
        if (getArguments() != null) {
            isWeChat = getArguments().getBoolean(ARG_PARAM2);
            mPayInfo = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    protected QuiltSweepPesenter createPresenter() {
        return new QuiltSweepPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alipay_we_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initListener();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();

        etInputCode.setOnEditorActionListener(mOnEditorActionListener);
    }

    @OnCheckedChanged({R.id.main_sweep, R.id.by_sweep})
    public void OnCheckedChanged(CompoundButton view, boolean isCheck) {

        // Unchecking events are ignored, so each switch of mode is handled once, by the button
        // that became checked.
        if (isCheck) {
            switch (view.getId()) {
                case R.id.main_sweep:
                    showSelectBackground(true);
                    break;
                case R.id.by_sweep:
                    showSelectBackground(false);
                    // The first selection creates a code order, whose result arrives in
                    // loadQRCodeData or loadFail; later selections only reopen the dialog for the
                    // existing order.
                    if (!isRequested) {
                        if (mPayInfo != null) {
                            // The amount sent is getPayBalance as a string, while the dialog
                            // displays getShouldPrice.
                            mvpPresenter.wxUnifiedOrder(mPayInfo.getOrderId(), String.valueOf(mPayInfo.getPayBalance()), isWeChat, mPayInfo.isUseUPay(), mPayInfo.getCpnRelId());
                        }
                    } else {
                        // 显示被扫弹框
                        showQuiltSweepDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * true shows the code-input layout and the left indicator; false removes the input layout from
     * the layout flow (GONE) and shows the right indicator.
     */
    public void showSelectBackground(boolean isMainScan) {

        if (isMainScan) {
            mainSweepLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.INVISIBLE);
        } else {
            mainSweepLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.INVISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 回显二维码
     *
     * @param balance
     */
    @Override
    public void loadQRCodeData(BalanceBean balance) {

        mBalance = balance;
        // The flag is set before postDelayedQuery because that method schedules nothing while it
        // is false.
        isRequested = true;

        showQuiltSweepDialog();

        this.postDelayedQuery();
    }

    public void showQuiltSweepDialog() {

        // Needs both mBalance and mPayInfo to be non-null; all callers reach it only after
        // loadQRCodeData has set mBalance.
        String codeUrl = mBalance.getCodeUrl();
        int shouldPrice = mPayInfo.getShouldPrice();

        mQuiltSweep = QuiltSweepDialogFragment.newInstance(codeUrl, shouldPrice, isWeChat);

        mQuiltSweep.setOnConfirmClickListener(mOnDialogSureClick);

        mQuiltSweep.show(getChildFragmentManager(), QuiltSweepDialogFragment.class.getName());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        isVisible = true;
        // Resumes polling on return to view, but only if a code order is still pending.
        this.postDelayedQuery();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        KeyBoardUtil.hideInputmethod(etInputCode);

        isVisible = false;
        // Stops polling while hidden; onSupportVisible schedules it again.
        this.removeCallbacks();
    }

    /**
     * Schedules one status query 1.5 s ahead; later queries come only from status 0 in
     * queryStatusData. Example: the QR result arrives at 0 s, the query runs at 1.5 s, a status 0
     * schedules the next at 3.0 s, and so on.
     */
    public void postDelayedQuery() {
        if (isRequested && isVisible) {
            mHandler.postDelayed(mRunnable, 1500);
        }
    }

    public void removeCallbacks() {
        // A null token removes every pending callback and message on this handler, not only
        // mRunnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void loadFail(String msg) {
        T.show(msg);
    }

    @Override
    public void queryStatusData(BalanceBean balance) {
        // Only status 0 schedules another query; -1 and 1 end the order, and any other value
        // leaves polling stopped because nothing is rescheduled.
        switch (balance.getStatus()) {
            case -1:
                isRequested = false;
                mQuiltSweep.dismiss();
                removeCallbacks();
                T.show("交易失败");
                break;
            case 0:
                // Clearing first keeps at most one queued query when this runs while another post
                // is still pending.
                removeCallbacks();
                postDelayedQuery();
                break;
            case 1:
                // Clearing the flag makes the next customer-scan selection create a new code
                // order.
                isRequested = false;
                mQuiltSweep.dismiss();
                removeCallbacks();
                PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                break;
            default:
                break;
        }

    }

    @Override
    public void unlockOrderData() {
        // Both outcomes clear the flag, so a new code order is requested on the next customer-scan
        // selection.
        isRequested = false;
    }

    @Override
    public void unlockOrderFail() {
        isRequested = false;
    }

    @Override
    public void loadPayData(String msg) {
        // Success of a micro payment; it ends by posting the same success event as the QR path.
        dismissProgressDialog();
        PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
    }

    @Override
    public void scanPayMicroFail(String msg) {
        T.show(msg);

        // Selects the code-input mode; if it is already checked, no checked-change callback fires.
        mainSweep.setChecked(true);
    }

    /**
     * Reads mBalance when it runs, so each query uses the sequence number of the latest code
     * order.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mvpPresenter.queryStatusBySeq(mBalance.getSeq());
        }
    };

    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // By operator precedence, this is true for an Enter key event with a non-null event,
            // or for the IME Done action with any event.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || (actionId == EditorInfo.IME_ACTION_DONE)) {

                String strPaymentCode = getText(etInputCode);

                // An empty input sends nothing but still reaches the clearing below.
                if (!strPaymentCode.isEmpty()) {

                    etInputCode.setText("");

                    mvpPresenter.wxMicroPay(mPayInfo.getOrderId(), String.valueOf(mPayInfo.getPayBalance()),
                            strPaymentCode, isWeChat, mPayInfo.isUseUPay(), mPayInfo.getCpnRelId());
                }
            }

            // Every editor action clears the field and hides the keyboard, even ones that match
            // neither condition; returning false leaves default handling in place.
            etInputCode.setText("");
            KeyBoardUtil.hideInputmethod(etInputCode);

            return false;
        }
    };

    /**
     * Runs when the QR dialog is confirmed; the null check skips the work once the views have been
     * unbound.
     */
    private OnConfirmClickListener mOnDialogSureClick = new OnConfirmClickListener() {
        @Override
        public void onChildItemClick(int id, Object msg) {

            if (!CheckUtils.isNull(mainSweep)) {
                // Checking this button fires OnCheckedChanged, which shows the code-input layout
                // again.
                mainSweep.setChecked(true);

                mvpPresenter.unlockOrder(mPayInfo.getOrderId());
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the view fields; removeCallbacks then stops a pending status query from
        // running against a destroyed view.
        unbinder.unbind();

        removeCallbacks();
    }
}
