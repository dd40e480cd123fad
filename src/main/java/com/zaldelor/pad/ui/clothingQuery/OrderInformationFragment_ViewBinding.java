/*
 * Connects OrderInformationFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, casts it to the field's type and stores it in the target's field. It
 * also wires three click listeners to the target's onViewClicked and two checked-change listeners
 * to its OnCheckedChanged. Views that carry a listener are kept in private fields so unbind can
 * detach them later. unbind may run once after construction; it clears the target's fields and
 * removes the listeners, and a second call throws.
 */
package com.zaldelor.pad.ui.clothingQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

public class OrderInformationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared, which is how unbind detects a
   * repeated call.
   */
  private OrderInformationFragment target;

  /**
   * This and the other *View fields exist only so unbind can remove the listener set on that view.
   */
  private View printReceiptBtnView;

  private View orderSearchBtnView;

  private View orderRifdBtnView;

  private View radioButtonClothingView;

  private View radioButtonOrderView;

  @UiThread
  public OrderInformationFragment_ViewBinding(final OrderInformationFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here, unlike the plain fields below, so the raw View can be kept
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.print_receipt_btn, "field 'mPrintReceiptBtn' and method 'onViewClicked'");
    target.mPrintReceiptBtn = Utils.castView(view, R.id.print_receipt_btn, "field 'mPrintReceiptBtn'", StateButton.class);
    printReceiptBtnView = view;
    // The debouncing listener drops further clicks that arrive before the pending one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons forward to the same onViewClicked, so the target must tell them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners use the combined find-and-cast call, since no raw View reference is
    // needed.
    target.mOrderInput = Utils.findRequiredViewAsType(source, R.id.order_input_text, "field 'mOrderInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.order_search_btn, "field 'orderSearchBtn' and method 'onViewClicked'");
    target.orderSearchBtn = Utils.castView(view, R.id.order_search_btn, "field 'orderSearchBtn'", StateImageView.class);
    orderSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rifd_btn, "field 'orderRifdBtn' and method 'onViewClicked'");
    target.orderRifdBtn = Utils.castView(view, R.id.order_rifd_btn, "field 'orderRifdBtn'", StateImageView.class);
    orderRifdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.tvOdd = Utils.findRequiredViewAsType(source, R.id.tv_odd, "field 'tvOdd'", TextView.class);
    target.tvClothingStatus = Utils.findRequiredViewAsType(source, R.id.tv_clothing_status, "field 'tvClothingStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", TextView.class);
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvUserBalance'", TextView.class);
    target.tvUserGroup = Utils.findRequiredViewAsType(source, R.id.tv_user_group, "field 'tvUserGroup'", TextView.class);
    target.tvUnionName = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tvUnionName'", TextView.class);
    target.tvTakeMode = Utils.findRequiredViewAsType(source, R.id.tv_take_mode, "field 'tvTakeMode'", TextView.class);
    target.tvSendMode = Utils.findRequiredViewAsType(source, R.id.tv_send_mode, "field 'tvSendMode'", TextView.class);
    target.MyRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'MyRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.radio_button_clothing, "field 'radioButtonClothing' and method 'OnCheckedChanged'");
    target.radioButtonClothing = Utils.castView(view, R.id.radio_button_clothing, "field 'radioButtonClothing'", RadioButton.class);
    radioButtonClothingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both radio buttons share one handler, which receives the button and its new checked
        // state.
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_order, "field 'radioButtonOrder' and method 'OnCheckedChanged'");
    target.radioButtonOrder = Utils.castView(view, R.id.radio_button_order, "field 'radioButtonOrder'", RadioButton.class);
    radioButtonOrderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.ordering_ll = Utils.findRequiredViewAsType(source, R.id.ordering_ll, "field 'ordering_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInformationFragment target = this.target;
    // Guards against a second unbind, where the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so any later call hits the guard above.
    this.target = null;

    // Nulling the target's view fields lets the destroyed view tree be collected while the
    // fragment instance lives on.
    target.mPrintReceiptBtn = null;
    target.mOrderInput = null;
    target.orderSearchBtn = null;
    target.orderRifdBtn = null;
    target.tvShopName = null;
    target.tvOdd = null;
    target.tvClothingStatus = null;
    target.tvMoney = null;
    target.tvPayStatus = null;
    target.tvCount = null;
    target.tvUserName = null;
    target.tvMobileNo = null;
    target.tvUserBalance = null;
    target.tvUserGroup = null;
    target.tvUnionName = null;
    target.tvTakeMode = null;
    target.tvSendMode = null;
    target.MyRecyclerView = null;
    target.radioButtonClothing = null;
    target.radioButtonOrder = null;
    target.ordering_ll = null;

    // The anonymous listeners hold the target, so they are removed before the stored views are
    // dropped.
    printReceiptBtnView.setOnClickListener(null);
    printReceiptBtnView = null;
    orderSearchBtnView.setOnClickListener(null);
    orderSearchBtnView = null;
    orderRifdBtnView.setOnClickListener(null);
    orderRifdBtnView = null;
    ((CompoundButton) radioButtonClothingView).setOnCheckedChangeListener(null);
    radioButtonClothingView = null;
    ((CompoundButton) radioButtonOrderView).setOnCheckedChangeListener(null);
    radioButtonOrderView = null;
  }
}
