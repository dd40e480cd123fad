/*
 * Shows an order's amount due and, when the confirm button is tapped, sends a payment request
 * built from the order data given at creation. newInstance puts a PayInfoBean in the arguments
 * bundle, and onCreate reads it back into mPayInfo. setGatheringMoney, fillpaySignData and
 * unionPay all read mPayInfo, so the fragment must come from newInstance or those later steps see
 * null. onCreateView binds the views and shows the amount, and onViewCreated fills the tag layout
 * with pay-sign choices when the order allows them. A click runs unionPay, which posts a PayEvent
 * when the server returns 200 and shows the server message for any other code.
 */
package com.zaldelor.pad.ui.collectMoney;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.PayTagAdapter;
import com.zaldelor.pad.base.BaseFragment;
import com.zaldelor.pad.bean.BalanceBean;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.PayEvent;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.TagFlowLayout;

import java.util.HashMap;

import rx.Observable;

public class UnionpayFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private PayInfoBean mPayInfo;
    private Unbinder unbinder;
    @BindView(R.id.should_Price)
    TextView shouldPrice;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.sure_gather)
    StateButton sureGather;
    /**
     * Formatted amount due. It starts as "0" and is replaced each time setGatheringMoney runs.
     */
    private String shouldPice = "0";
    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout mTagFlowLayout;
    /**
     * Set up only on the first fillpaySignData call whose pay info enables other sign choices. It
     * stays null otherwise, and unionPay then skips reading a tag selection.
     */
    private PayTagAdapter mPayTagAdapter;

    /**
     * Only the first bundle key is written, and onCreate reads back the same key.
     */
    public static UnionpayFragment newInstance(PayInfoBean mPayInfo) {
        UnionpayFragment fragment = new UnionpayFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unionpay, container, false);
        // Binding has to come before initView, because setGatheringMoney writes into shouldPrice.
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        setGatheringMoney();
    }

    public void setGatheringMoney() {
        // With a decimal point, the text from the point to the end gets an absolute size of 45 on
        // devices CheckUtils reports as MIUI and 60 elsewhere. For "12.50", only ".50" is resized.
        // Text without a point is set plain.
        shouldPice = CheckUtils.isEmptyNumber(mPayInfo.getShouldPrice());
        if (shouldPice.indexOf(".") != -1) {
            Spannable span = new SpannableString(shouldPice);
            span.setSpan(new AbsoluteSizeSpan(CheckUtils.isMIUIDevices() ? 45 : 60), shouldPice.indexOf("."), shouldPice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shouldPrice.setText(span);
        } else {
            shouldPrice.setText(shouldPice);
        }
    }
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
          fillpaySignData(mPayInfo);
    }
    public void fillpaySignData(PayInfoBean mPayInfo) {
        if (mPayInfo != null && mPayInfo.isEnableOther()) {
            // The null check stops a repeated call from replacing the adapter, so the first sign
            // list passed stays in use.
            if (mPayTagAdapter == null) {
                mPayTagAdapter = new PayTagAdapter(activity, mPayInfo.getPaySignList());
                mTagFlowLayout.setAdapter(mPayTagAdapter);
            }
        }
    }

    @OnClick(R.id.sure_gather)
    public void onViewClicked() {
        unionPay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields that ButterKnife.bind filled, so the fragment keeps no reference
        // to destroyed views.
        unbinder.unbind();
    }
    /**
     * Chosen tag value sent as paySign. unionPay resets it only when the adapter exists and has
     * items.
     */
    private String  paySign = "";
    public void unionPay() {
        // The dialog opened here is closed in the callback's onFinish.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));
        if (mPayTagAdapter != null && mPayTagAdapter.getCount() != 0) {
            // If several tags are selected, the last position returned by getSelectedList wins. If
            // nothing is selected, selectPos stays -1 and paySign is cleared.
            paySign = "";
            int selectPos = -1;
            for (Integer pos : mTagFlowLayout.getSelectedList()) {
                selectPos = pos;
            }
            if (selectPos != -1) {
                PayInfoBean.PaySignListBean paySignListBean = mPayTagAdapter.getItem(selectPos);
                paySign = paySignListBean.getVal();
            }
        }
        mHashMap.put("orderId", mPayInfo.getOrderId());
        mHashMap.put("remark", getText(remark));
        // cpnRelId and paySign are added only when CheckUtils.isEmpty reports them non-empty.
        if (!CheckUtils.isEmpty(mPayInfo.getCpnRelId())) {
            mHashMap.put("cpnRelId", mPayInfo.getCpnRelId());
        }
        if (!CheckUtils.isEmpty(paySign)) {
            mHashMap.put("paySign", paySign);
        }
        // isUseUPay picks between a fixed groupCardType of "41" and the pay balance, so each
        // request carries exactly one of the two keys.
        if (mPayInfo.isUseUPay()) {
            mHashMap.put("groupCardType", "41");
        } else {
            mHashMap.put("balance", String.valueOf(mPayInfo.getPayBalance()));
        }
        // Constant.createParameter wraps the map before the otherPay call. addSubscription then
        // runs the request and routes its results into the callback below.
        Observable<BalanceBean> observable = apiStores().otherPay(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean model) {
               // Payment counts as done only when httpCode is 200. Any other code just shows the
               // server message and posts no event.
               if (model.getHttpCode() == 200){
                   PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
               }else {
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
