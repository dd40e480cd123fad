/*
 * Lets a cashier key in the cash handed over, shows the change due, and then confirms the cash
 * payment with the server. The PayInfoBean passed to newInstance is restored in onCreate. Both the
 * change calculation and confirmPay read it. Keypad taps, the delete key and the clear key all go
 * through showOddChange, which corrects the typed text in gatherNum and recomputes oddChangeTxt.
 * The confirm button calls confirmPay only when both texts are non-empty, and a successful reply
 * is announced through PayEvent rather than returned.
 */
package com.zaldelor.pad.ui.collectMoney;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.KeyboardAdapter;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.bean.BalanceBean;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.PayEvent;
import com.zaldelor.pad.listener.OnItemChildClickListener;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DecimalUtil;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import java.util.Arrays;
import java.util.HashMap;

import rx.Observable;

/**
 * 现金收款  输入现金
 */
public class CashFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the payment info and onCreate reads it back, so both
     * sides must use the same constant.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Stays null if the fragment has no arguments or the key is absent. In that case showOddChange
     * always blanks the change, because the null access is caught, and confirmPay does nothing.
     */
    private PayInfoBean mPayInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.gather_num)
    TextView gatherNum;
    @BindView(R.id.odd_change_txt)
    TextView oddChangeTxt;
    @BindView(R.id.remove)
    StateImageView remove;
    @BindView(R.id.all_remove)
    StateButton allRemove;
    @BindView(R.id.sure_gather)
    StateButton sureGather;
    Unbinder unbinder;
    private KeyboardAdapter mKeyboardAdapter;

    /**
     * The payment info travels in the argument bundle rather than a constructor argument, so it
     * survives fragment recreation. This requires PayInfoBean to be Parcelable.
     */
    public static CashFragment newInstance(PayInfoBean mPayInfo) {
        CashFragment fragment = new CashFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, mPayInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPayInfo = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash, container, false);
        // unbinder is kept so that onDestroyView can release these bindings. The bound fields are
        // usable only between this call and onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener, because initListener hands the click listener to
        // mKeyboardAdapter, which only initView creates.
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        // Each entry of the gather_keyboard string array becomes one key, laid out three per row.
        // A key's text is exactly what gets appended to the amount.
        String[] keyBoardData = getResources().getStringArray(R.array.gather_keyboard);
        initGridRecyclerView(recyclerView, 3);
        mKeyboardAdapter = new KeyboardAdapter(activity, Arrays.asList(keyBoardData));
        recyclerView.setAdapter(mKeyboardAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mKeyboardAdapter.setOnClickListener(mOnItemClickListener);
    }

    /**
     * Appends the tapped key's string to the trimmed current amount and lets showOddChange correct
     * it. For example, "12" plus "5" gives "125".
     */
    OnItemChildClickListener mOnItemClickListener = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos) {
            if (mKeyboardAdapter.getItem(pos) != null) {
                String message = mKeyboardAdapter.getItem(pos);
                String s = gatherNum.getText().toString().trim();
                s += message;
                Log.d("吃法；", "onChildItemClick: ");
                showOddChange(s);
            }
        }
    };

    /**
     * Writes s into gatherNum first and then corrects it in place. Each correction rewrites
     * gatherNum, so the display always matches the value used for the change. Empty input just
     * clears the change text.
     */
    public void showOddChange(String s) {
        gatherNum.setText(s);
        if (CheckUtils.isEmpty(s)) {
            oddChangeTxt.setText("");
        } else {
            if (s.contains(".")) {
                // 1. 如果第一位是 . 则 第一位变成 0+.
                // 2.只能保留两位小数点
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    // Truncates rather than rounds. In "12.345" the point is at index 2 with three
                    // digits after it, so the text is cut to subSequence(0, 5) = "12.34".
                    s = s.subSequence(0, s.indexOf(".") + 3).toString();
                    gatherNum.setText(s);
                }
            }
            // Matches only when the whole entry is a lone ".", which becomes "0.".
            if (s.trim().substring(0).equals(".")) {
                s = "0" + s;
                gatherNum.setText(s);
            }
            // A leading zero may only be followed by a point. "05" collapses to "0" while "0.5" is
            // kept, so digits typed after a single 0 are dropped.
            if (s.startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    s = s.subSequence(0, 1).toString();
                    gatherNum.setText(s);
                }

            }
            try {
                // The change is the DecimalUtil.subtract result for the entry and the
                // should-price. A negative value leaves the change blank, and that blank later
                // blocks confirmation as a shortfall.
                String pice = DecimalUtil.subtract(s, CheckUtils.isEmptyNumber(mPayInfo.getShouldPrice()));
                Double flopice = Double.valueOf(pice);
                if (flopice < 0) {
                    oddChangeTxt.setText("");
                } else {
                    // The point and decimals are drawn at absolute size 40 when
                    // CheckUtils.isMIUIDevices() returns true, otherwise 60. A result without a
                    // point is shown unstyled.
                    Spannable span = new SpannableString(pice);
                    if (pice.indexOf(".") != -1){
                        span.setSpan(new AbsoluteSizeSpan(CheckUtils.isMIUIDevices()? 40:60), pice.indexOf("."), pice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    oddChangeTxt.setText(span);
                }
            } catch (Exception e) {
                // Any failure, such as a null mPayInfo or an unparsable entry, blanks the change
                // just like a shortfall does.
                oddChangeTxt.setText("");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. They must not be touched after this call.
        unbinder.unbind();
    }


    @OnClick({R.id.remove, R.id.all_remove, R.id.sure_gather})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remove:
                // Drops the last character and reruns the corrections, so "12.5" becomes "12.". An
                // empty amount is skipped, which avoids substring(0, -1).
                String removeGatherNum = gatherNum.getText().toString();
                if (!CheckUtils.isEmpty(removeGatherNum)) {
                    showOddChange(removeGatherNum.substring(0, removeGatherNum.length() - 1));
                }
                break;
            case R.id.all_remove:
                if (!CheckUtils.isEmpty(gatherNum.getText().toString())) {
                    showOddChange("");
                }
                break;
            case R.id.sure_gather:
                String strGatherNum = getText(gatherNum);
                // An empty change text covers every case in which showOddChange blanks it:
                // shortfall, parse failure or missing payment info.
                String strOddChangeTxt = getText(oddChangeTxt);
                if (CheckUtils.isEmpty(strGatherNum)) {
                    T.show("请输入收款金额");
                    return;
                }
                if (CheckUtils.isEmpty(strOddChangeTxt)) {
                    T.show("收款金额不足");
                    return;
                }
                confirmPay();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from mPayInfo fields and the stored token, not from the typed amount.
     * With isUseUPay the card type code is sent instead of the balance, and cpnRelId is added only
     * when non-empty. The progress dialog opened here is closed in onFinish.
     */
    public void confirmPay() {
        if (mPayInfo != null) {
            showProgressDialog();
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("orderId", mPayInfo.getOrderId());
            if (mPayInfo.isUseUPay()) {
                mHashMap.put("groupCardType", "41");//现金支付 41，
            } else {
                mHashMap.put("balance", String.valueOf(mPayInfo.getPayBalance()));
            }
            if (!CheckUtils.isEmpty(mPayInfo.getCpnRelId())) {
                mHashMap.put("cpnRelId", mPayInfo.getCpnRelId());
            }
            mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
            Observable<BalanceBean> observable = apiStores().confirmPay(Constant.createParameter(mHashMap));
            addSubscription(observable, new ApiCallback<BalanceBean>() {
                @Override
                public void onSuccess(BalanceBean model) {
                    // Only httpCode 200 counts as paid and is broadcast as PAY_SUCCEED. Any other
                    // code shows the server message and leaves the entry in place for another try.
                    if (model.getHttpCode() == 200) {
                        PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                    } else {
                        T.show(model.getMsg());
                    }
                }

                @Override
                public void onNoNewWork() {

                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });

        }
    }
}
