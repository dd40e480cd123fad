/*
 * Connects CreateOrdersFragment's annotated fields to views in its layout and sends clicks on the
 * submit and go buttons to onViewClicked. The constructor binds each view by id and casts it to
 * the field's type, keeping the two clickable buttons privately. unbind uses those to remove their
 * listeners after clearing the fragment's fields, and throws if called a second time.
 */
package com.zaldelor.pad.ui.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;

public class CreateOrdersFragment_ViewBinding implements Unbinder {
  private CreateOrdersFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove the click listeners after
   * those fields are nulled.
   */
  private View mBtnSubmitView;
  private View mBtnOrdersView;

  @UiThread
  public CreateOrdersFragment_ViewBinding(final CreateOrdersFragment target, View source) {
    this.target = target;

    View view;
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.rbCardNo = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_tab1, "field 'rbCardNo'", RadioButton.class);
    target.rbReadCard = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_tab2, "field 'rbReadCard'", RadioButton.class);
    target.mTabOneLayout = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_tab1_layout, "field 'mTabOneLayout'", LinearLayout.class);
    target.mTabTwoLayout = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_tab2_layout, "field 'mTabTwoLayout'", LinearLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.create_orders_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // Throws if the id is missing; the description names both the field and the click method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.fragment_create_orders_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.fragment_create_orders_submit, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    // ButterKnife's debouncing listener ignores clicks that come in rapid succession, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_create_orders_go, "field 'mBtnOrders' and method 'onViewClicked'");
    target.mBtnOrders = Utils.castView(view, R.id.fragment_create_orders_go, "field 'mBtnOrders'", Button.class);
    mBtnOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolbar'", Toolbar.class);
    target.mInputText = Utils.findRequiredViewAsType(source, R.id.fragment_create_orders_edit, "field 'mInputText'", ClearEditText.class);
    target.readErrorFail = Utils.findRequiredViewAsType(source, R.id.read_error_fail, "field 'readErrorFail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrdersFragment target = this.target;
    // A second unbind fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreTitle = null;
    target.rbCardNo = null;
    target.rbReadCard = null;
    target.mTabOneLayout = null;
    target.mTabTwoLayout = null;
    target.mRadioGroup = null;
    target.mBtnSubmit = null;
    target.mBtnOrders = null;
    target.toolbar = null;
    target.mInputText = null;
    target.readErrorFail = null;

    // Removing the listener stops a stale button from calling onViewClicked on a fragment whose
    // views are gone.
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    mBtnOrdersView.setOnClickListener(null);
    mBtnOrdersView = null;
  }
}
