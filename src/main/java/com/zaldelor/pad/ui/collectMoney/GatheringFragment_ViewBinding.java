/*
 * Connects a GatheringFragment to its inflated layout. The constructor looks up each required id
 * in the source view, casts it to the field's declared type and stores it on the fragment. Nine of
 * those views also get a click listener that forwards to target.onViewClicked. Those nine are kept
 * here as well, because unbind has to detach their listeners in addition to nulling the fragment's
 * fields. A second call to unbind throws IllegalStateException.
 */
package com.zaldelor.pad.ui.collectMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class GatheringFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set in the constructor and nulled by unbind, so null here means the
     * bindings are already cleared.
     */
    private GatheringFragment target;

    /**
     * Raw references to the clickable views only. Plain display views need none, because unbind
     * merely nulls their fields on the fragment.
     */
    private View gatheringLayoutView;
    private View orderDetailTab1View;
    private View orderDetailTab2View;
    private View orderDetailTab3View;
    private View orderDetailTab4View;
    private View backBtnView;
    private View balanceRadioLayoutView;
    private View preferentialRadioLayoutView;
    private View couponAmtLayoutView;

    /**
     * Each lookup fails at once, with the quoted field name in its message, if an id is missing
     * from source or the view is not of the declared class. A layout edit therefore shows up as a
     * crash here rather than as a null field later.
     */
    @UiThread
    public GatheringFragment_ViewBinding(final GatheringFragment target, View source) {
        this.target = target;

        target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
        // line is bound as a plain View, so any element type may carry that id.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", TextView.class);
        target.modifyPrice = Utils.findRequiredViewAsType(source, R.id.modifyPrice, "field 'modifyPrice'", TextView.class);
        target.modifyPriceLayout = Utils.findRequiredViewAsType(source, R.id.modifyPrice_layout, "field 'modifyPriceLayout'", LinearLayout.class);
        target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
        target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
        target.tvCouponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'tvCouponAmt'", TextView.class);
        target.usableBalance = Utils.findRequiredViewAsType(source, R.id.usable_balance, "field 'usableBalance'", TextView.class);
        // Field names do not always follow their ids: vipCardBalance reads R.id.balance,
        // vipCardBalanceLayout reads pay_type_one and tvCouponAmt reads couponAmt. Renaming an id
        // means updating the matching lookup here, not the field.
        target.vipCardBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'vipCardBalance'", TextView.class);
        target.enabledImageview = Utils.findRequiredViewAsType(source, R.id.enabled_imageview, "field 'enabledImageview'", ImageView.class);
        target.enabledCheckBox = Utils.findRequiredViewAsType(source, R.id.enabled_checkBox, "field 'enabledCheckBox'", AppCompatCheckBox.class);
        target.vipCardBalanceLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_one, "field 'vipCardBalanceLayout'", LinearLayout.class);
        target.sureGatheringBtn = Utils.findRequiredViewAsType(source, R.id.sure_gathering_btn, "field 'sureGatheringBtn'", TextView.class);
        target.shouldPrice = Utils.findRequiredViewAsType(source, R.id.should_Price, "field 'shouldPrice'", TextView.class);
        target.shouldPayLayout = Utils.findRequiredViewAsType(source, R.id.should_pay_layout, "field 'shouldPayLayout'", LinearLayout.class);
        // Every clickable view follows one pattern: find the view once, cast it into the fragment
        // field, remember the raw view for unbind, then attach a listener.
        View view = Utils.findRequiredView(source, R.id.gathering_layout, "field 'gatheringLayout' and method 'onViewClicked'");
        target.gatheringLayout = Utils.castView(view, R.id.gathering_layout, "field 'gatheringLayout'", RelativeLayout.class);
        gatheringLayoutView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // dispatched, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same onViewClicked, so that method has to tell the
                // views apart by the id of the clicked view.
                target.onViewClicked(p0);
            }
        });
        target.orderDetailLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_layout, "field 'orderDetailLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.order_detail_tab1, "field 'orderDetailTab1' and method 'onViewClicked'");
        target.orderDetailTab1 = Utils.castView(view, R.id.order_detail_tab1, "field 'orderDetailTab1'", RelativeLayout.class);
        orderDetailTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab2, "field 'orderDetailTab2' and method 'onViewClicked'");
        target.orderDetailTab2 = Utils.castView(view, R.id.order_detail_tab2, "field 'orderDetailTab2'", RelativeLayout.class);
        orderDetailTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab3, "field 'orderDetailTab3' and method 'onViewClicked'");
        target.orderDetailTab3 = Utils.castView(view, R.id.order_detail_tab3, "field 'orderDetailTab3'", RelativeLayout.class);
        orderDetailTab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detail_tab4, "field 'orderDetailTab4' and method 'onViewClicked'");
        target.orderDetailTab4 = Utils.castView(view, R.id.order_detail_tab4, "field 'orderDetailTab4'", RelativeLayout.class);
        orderDetailTab4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // frameLayout is cast to LinearLayout despite its id, so the layout element must be a
        // LinearLayout or a subclass of it.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sureGatherTxt = Utils.findRequiredViewAsType(source, R.id.sure_gather_txt, "field 'sureGatherTxt'", TextView.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
        // The two check boxes are only looked up. Clicks on these options arrive through
        // balanceRadioLayout and preferentialRadioLayout, which get listeners below.
        target.preferentialRadioButton = Utils.findRequiredViewAsType(source, R.id.preferential_radio_button, "field 'preferentialRadioButton'", AppCompatCheckBox.class);
        target.balanceRadioButton = Utils.findRequiredViewAsType(source, R.id.balance_radio_button, "field 'balanceRadioButton'", AppCompatCheckBox.class);
        target.payTypeTwo = Utils.findRequiredViewAsType(source, R.id.pay_type_two, "field 'payTypeTwo'", LinearLayout.class);
        // tvBalancePay and tvUsableBalance read usable_balance_msg and usable_balance_two, which
        // are ids separate from the usableBalance field bound above.
        target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.usable_balance_msg, "field 'tvBalancePay'", TextView.class);
        target.tvUsableBalance = Utils.findRequiredViewAsType(source, R.id.usable_balance_two, "field 'tvUsableBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.balance_radio_layout, "field 'balanceRadioLayout' and method 'onViewClicked'");
        target.balanceRadioLayout = Utils.castView(view, R.id.balance_radio_layout, "field 'balanceRadioLayout'", LinearLayout.class);
        balanceRadioLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.preferentialMsg = Utils.findRequiredViewAsType(source, R.id.preferential_msg, "field 'preferentialMsg'", TextView.class);
        target.preferentialBalance = Utils.findRequiredViewAsType(source, R.id.preferential_balance, "field 'preferentialBalance'", TextView.class);
        target.preferentialPayRatio = Utils.findRequiredViewAsType(source, R.id.preferential_payRatio, "field 'preferentialPayRatio'", TextView.class);
        target.preferentialShouldPice = Utils.findRequiredViewAsType(source, R.id.preferential_should_pice, "field 'preferentialShouldPice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.preferential_radio_layout, "field 'preferentialRadioLayout' and method 'onViewClicked'");
        target.preferentialRadioLayout = Utils.castView(view, R.id.preferential_radio_layout, "field 'preferentialRadioLayout'", LinearLayout.class);
        preferentialRadioLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clothLayout = Utils.findRequiredViewAsType(source, R.id.cloth_layout, "field 'clothLayout'", LinearLayout.class);
        target.balanceShouldPice = Utils.findRequiredViewAsType(source, R.id.balance_should_pice, "field 'balanceShouldPice'", TextView.class);
        // couponAmtLayout is the last of the nine clickable views. Adding another one needs a
        // field, a lookup with a listener here, and a clearing pair in unbind.
        view = Utils.findRequiredView(source, R.id.couponAmt_layout, "field 'couponAmtLayout' and method 'onViewClicked'");
        target.couponAmtLayout = Utils.castView(view, R.id.couponAmt_layout, "field 'couponAmtLayout'", LinearLayout.class);
        couponAmtLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GatheringFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the fragment outlive its view without keeping the old view
        // tree reachable through these references.
        target.backLayout = null;
        target.line = null;
        target.orderPrice = null;
        target.carriage = null;
        target.modifyPrice = null;
        target.modifyPriceLayout = null;
        target.paymentPrice = null;
        target.txtCoupon = null;
        target.tvCouponAmt = null;
        target.usableBalance = null;
        target.vipCardBalance = null;
        target.enabledImageview = null;
        target.enabledCheckBox = null;
        target.vipCardBalanceLayout = null;
        target.sureGatheringBtn = null;
        target.shouldPrice = null;
        target.shouldPayLayout = null;
        target.gatheringLayout = null;
        target.orderDetailLayout = null;
        target.orderDetailTab1 = null;
        target.orderDetailTab2 = null;
        target.orderDetailTab3 = null;
        target.orderDetailTab4 = null;
        target.frameLayout = null;
        target.backBtn = null;
        target.sureGatherTxt = null;
        target.payLayout = null;
        target.preferentialRadioButton = null;
        target.balanceRadioButton = null;
        target.payTypeTwo = null;
        target.tvBalancePay = null;
        target.tvUsableBalance = null;
        target.balanceRadioLayout = null;
        target.preferentialMsg = null;
        target.preferentialBalance = null;
        target.preferentialPayRatio = null;
        target.preferentialShouldPice = null;
        target.preferentialRadioLayout = null;
        target.clothLayout = null;
        target.balanceShouldPice = null;
        target.couponAmtLayout = null;

        // Each listener captures target, so listeners are removed before the view references are
        // dropped. Without this, a retained view could still call onViewClicked on a fragment
        // whose fields are already null.
        gatheringLayoutView.setOnClickListener(null);
        gatheringLayoutView = null;
        orderDetailTab1View.setOnClickListener(null);
        orderDetailTab1View = null;
        orderDetailTab2View.setOnClickListener(null);
        orderDetailTab2View = null;
        orderDetailTab3View.setOnClickListener(null);
        orderDetailTab3View = null;
        orderDetailTab4View.setOnClickListener(null);
        orderDetailTab4View = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        balanceRadioLayoutView.setOnClickListener(null);
        balanceRadioLayoutView = null;
        preferentialRadioLayoutView.setOnClickListener(null);
        preferentialRadioLayoutView = null;
        couponAmtLayoutView.setOnClickListener(null);
        couponAmtLayoutView = null;
    }
}
