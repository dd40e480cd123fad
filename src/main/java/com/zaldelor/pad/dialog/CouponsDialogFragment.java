/*
 * Shows a grid of coupons and, when opened from payment, lets the user apply one coupon to an
 * order or remove it. onCreate reads the payment flag, the coupon list and the payment info from
 * the arguments and picks the column count. onViewCreated then resizes the dialog for the payment
 * case and builds the grid, pre-checking the coupon already linked to the order. A tap on a usable
 * coupon calls the API to bind or cancel it; on success it updates the payment info and the check
 * marks and posts a coupon PayEvent.
 */
package com.zaldelor.pad.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.zaldelor.pad.R;
import com.zaldelor.pad.adapter.CouponsAdapter;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.bean.Coupons;
import com.zaldelor.pad.bean.PayInfoBean;
import com.zaldelor.pad.bean.StringBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.eventbus.PayEvent;
import com.zaldelor.pad.listener.MyOnItemClickListener;
import com.zaldelor.pad.retrofit.ApiCallback;
import com.zaldelor.pad.utils.CheckUtils;
import com.zaldelor.pad.utils.DensityUtils;
import com.zaldelor.pad.utils.SystemUIUtils;
import com.zaldelor.pad.utils.T;
import com.zaldelor.pad.utils.Utils;
import com.zaldelor.pad.widget.StateImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 优惠卷详情（回显）
 */
public class CouponsDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView couponsTitle;
    @BindView(R.id.coupons_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.layout)
    LinearLayout rootLayout;

    CouponsAdapter mAdapter;

    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    private ArrayList<Coupons> couponsList;
    /**
     * True when opened from payment; only then can taps change coupons, and the dialog is larger
     * with three columns.
     */
    private boolean isPayEnter;
    private int mCount;
    private ViewGroup.LayoutParams mParams;
    private PayInfoBean mPayInfo;
    @BindView(R.id.no_data)
    TextView noData;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the flag stays false, which gives a two-column grid where taps
            // change nothing.
            isPayEnter = getArguments().getBoolean("isPayEnter", false);//优惠抵扣或不可抵扣
            couponsList = getArguments().getParcelableArrayList("param1");
            mPayInfo = getArguments().getParcelable("param2");

        }
        mCount = isPayEnter ? 3 : 2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_coupons, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());
        }
        // Here initListener only resizes the root layout; the item click listener is attached in
        // initView.
        initListener();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The first coupon whose id equals the order's linked coupon id is marked checked and
        // usable, so the current choice shows as selected.
        if (mPayInfo != null && !CheckUtils.isEmpty(mPayInfo.getCpnRelId())) {
            for (Coupons list : couponsList) {
                if (list.getId().equals(mPayInfo.getCpnRelId())) {
                    list.setCheck(true);
                    list.setEnableUse(1);
                    break;
                }
            }
        }
        couponsTitle.setText("优惠券");
        mAdapter = new CouponsAdapter(getActivity(), couponsList);
        mAdapter.setisPayEnter(isPayEnter);
        // The column count comes from mCount: 3 in the payment case, otherwise 2.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), mCount));
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecycler.setAdapter(mAdapter);
        if (CheckUtils.isEmpty(couponsList)) {
            //没有优惠卷
            noData.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        } else {
            //有优惠卷
            noData.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {
        // Only the payment case overrides the layout size, converting 1240 by 880 dp to pixels;
        // otherwise the inflated size is kept.
        if (isPayEnter) {
            mParams = rootLayout.getLayoutParams();
            mParams.width = DensityUtils.dip2px(1240);
            mParams.height = DensityUtils.dip2px(880);
            rootLayout.setLayoutParams(mParams);
        }
    }

    private OnItemClickListener mOnItemClickListener = new MyOnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
            super.onItemClick(viewGroup, view, o, i);
            Coupons item = (Coupons) o;
            // A tap does nothing unless the coupon is usable and the dialog came from payment.
            // Tapping a checked coupon asks to cancel it, and tapping an unchecked one asks to
            // apply it.
            if (item.getEnableUse() && isPayEnter) {
                couponInfo(item.isCheck(), item, i);
            }

        }
    };

    /**
     * 优惠卷使用与取消
     *
     * @param isNoUsecoupon 是否取消优惠卷绑定：true：取消;false:使用
     * @param mitem         点击的优惠卷
     */
    public void couponInfo(boolean isNoUsecoupon, Coupons mitem, int pos) {
        // Every request carries the saved access token and the order id; applying a coupon also
        // sends its id as relId.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken(Utils.getContext()));

        Observable<StringBean> observable;
        //取消
        if (isNoUsecoupon) {
            mHashMap.put("orderId", mPayInfo.getOrderId());
            observable = apiStores().cancelCouponInfo(Constant.createParameter(mHashMap));
        } else {
            mHashMap.put("orderId", mPayInfo.getOrderId());
            mHashMap.put("relId", mitem.getId());
            observable = apiStores().userCouponInfo(Constant.createParameter(mHashMap));
        }
        // The request is handed to addSubscription with this callback; onFinish and onNoNewWork do
        // nothing here.
        addSubscription(observable,
                new ApiCallback<StringBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(StringBean model) {
                        // Local state changes only on HTTP code 200; any other code shows the
                        // server message and leaves the checks untouched.
                        if (model.getHttpCode() == 200) {
                            //优惠卷绑定使用成功或者取消成功
                            mitem.setCheck(!mitem.isCheck());
                            if (mitem.isCheck()) {
                                //选中赋值
                                mPayInfo.setCouponAmt(mitem.getAmount());
                                mPayInfo.setCpnRelId(mitem.getId());
                                mPayInfo.setCpnUseBalance(mitem.getUseBalance());

                                //取消其他优惠卷的选中
                                List<Coupons> mData = mAdapter.getDatas();
                                // Only one coupon stays checked, since every other item in the
                                // adapter data is cleared; e.g. applying item 2 while item 0 is
                                // checked leaves just item 2 checked.
                                for (int j = 0; j < mData.size(); j++) {
                                    if (pos != j) {
                                        mData.get(j).setCheck(false);
                                    }
                                }
                            } else {
                                //不选中赋值
                                mPayInfo.setCouponAmt(0);
                                mPayInfo.setCpnRelId("");
                                mPayInfo.setCpnUseBalance(1);

                            }
                            mAdapter.notifyDataSetChanged();
                            // Posted after the grid refresh, so that listeners hear of the coupon
                            // change.
                            PayEvent.postNoData(PayEvent.Message.coupon);
                        } else {
                            T.show(model.getMsg());
                        }

                    }

                    @Override
                    public void onNoNewWork() {

                    }

                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.close_btn)
    public void onViewClicked() {
        dismiss();
    }
}
