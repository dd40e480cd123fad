/*
 * Connects StartFactoryFragment's annotated fields to views found by id in an inflated layout and
 * attaches its event handlers. unbind reverses all of it. The constructor assigns each required
 * view to the target. Six buttons share one click handler, onViewClicked(View), and three radio
 * buttons share OnCheckedChanged. unbind first nulls every target field and then detaches each
 * listener through the views this class kept. A binding can be unbound only once, after which it
 * throws.
 */
package com.zaldelor.pad.ui.enterFactory;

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
import com.zaldelor.pad.widget.MyLRecyclerView;
import com.zaldelor.pad.widget.PercentLinearLayout;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class StartFactoryFragment_ViewBinding implements Unbinder {
  private StartFactoryFragment target;

  /**
   * Each of these nine View fields keeps one view that got a listener, so unbind can still detach
   * it once the matching target field is null.
   */
  private View view2131755172;

  private View view2131755654;

  private View view2131755457;

  private View view2131755651;

  private View view2131755653;

  private View view2131755652;

  private View view2131755765;

  private View view2131755655;

  private View view2131755656;

  @UiThread
  public StartFactoryFragment_ViewBinding(final StartFactoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view is not of
    // the named class, so a layout change that drops or retypes a view breaks binding right away.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", StateImageView.class);
    view2131755172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the single onViewClicked handler can tell the six
        // buttons apart.
        target.onViewClicked(p0);
      }
    });
    target.logisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.logistics_recycler_view, "field 'logisticsRecyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deficiency_btn, "field 'deficiencyBtn' and method 'onViewClicked'");
    target.deficiencyBtn = Utils.castView(view, R.id.deficiency_btn, "field 'deficiencyBtn'", StateButton.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rfid_btn, "field 'rfidBtn' and method 'onViewClicked'");
    target.rfidBtn = Utils.castView(view, R.id.rfid_btn, "field 'rfidBtn'", StateImageView.class);
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productsum = Utils.findRequiredViewAsType(source, R.id.productsum, "field 'productsum'", TextView.class);
    target.productCnt = Utils.findRequiredViewAsType(source, R.id.productCnt, "field 'productCnt'", TextView.class);
    target.alreadyProductsum = Utils.findRequiredViewAsType(source, R.id.already_productsum, "field 'alreadyProductsum'", TextView.class);
    target.alreadyProductCnt = Utils.findRequiredViewAsType(source, R.id.already_productCnt, "field 'alreadyProductCnt'", TextView.class);
    target.leftInclude = Utils.findRequiredViewAsType(source, R.id.left_include, "field 'leftInclude'", LinearLayout.class);
    target.codeName = Utils.findRequiredViewAsType(source, R.id.code_name, "field 'codeName'", TextView.class);
    // Radio buttons are bound in the order 1, 3, 2. Each gets a check-change listener rather than
    // a click listener.
    view = Utils.findRequiredView(source, R.id.radio_button1, "field 'radioButton1' and method 'OnCheckedChanged'");
    target.radioButton1 = Utils.castView(view, R.id.radio_button1, "field 'radioButton1'", RadioButton.class);
    view2131755651 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The handler also runs when a button is unchecked, so it receives p1 false as well as
        // true and has to check the state itself.
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button3, "field 'radioButton3' and method 'OnCheckedChanged'");
    target.radioButton3 = Utils.castView(view, R.id.radio_button3, "field 'radioButton3'", RadioButton.class);
    view2131755653 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button2, "field 'radioButton2' and method 'OnCheckedChanged'");
    target.radioButton2 = Utils.castView(view, R.id.radio_button2, "field 'radioButton2'", RadioButton.class);
    view2131755652 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // segmentedGroup, printFactoryReceiptBtn and the views after startCountBtn are bound without
    // listeners, so unbind only nulls their fields.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.sure_factory, "field 'sureFactory' and method 'onViewClicked'");
    target.sureFactory = Utils.castView(view, R.id.sure_factory, "field 'sureFactory'", StateButton.class);
    view2131755765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.printFactoryReceiptBtn = Utils.findRequiredViewAsType(source, R.id.print_factory_receipt_btn, "field 'printFactoryReceiptBtn'", StateButton.class);
    // Like the other buttons, checkBtn and startCountBtn send their clicks to the same
    // onViewClicked(View) handler.
    view = Utils.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'onViewClicked'");
    target.checkBtn = Utils.castView(view, R.id.check_btn, "field 'checkBtn'", StateButton.class);
    view2131755655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_count_btn, "field 'startCountBtn' and method 'onViewClicked'");
    target.startCountBtn = Utils.castView(view, R.id.start_count_btn, "field 'startCountBtn'", StateButton.class);
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noRightData = Utils.findRequiredViewAsType(source, R.id.no_right_data, "field 'noRightData'", TextView.class);
    target.rightInclude = Utils.findRequiredViewAsType(source, R.id.right_include, "field 'rightInclude'", PercentLinearLayout.class);
    target.countRecyclerView = Utils.findRequiredViewAsType(source, R.id.count_RecyclerView, "field 'countRecyclerView'", MyLRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartFactoryFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including those bound without a listener.
    target.searchEditText = null;
    target.searchButton = null;
    target.logisticsRecyclerView = null;
    target.noData = null;
    target.deficiencyBtn = null;
    target.rfidBtn = null;
    target.productsum = null;
    target.productCnt = null;
    target.alreadyProductsum = null;
    target.alreadyProductCnt = null;
    target.leftInclude = null;
    target.codeName = null;
    target.radioButton1 = null;
    target.radioButton3 = null;
    target.radioButton2 = null;
    target.segmentedGroup = null;
    target.sureFactory = null;
    target.printFactoryReceiptBtn = null;
    target.checkBtn = null;
    target.startCountBtn = null;
    target.noRightData = null;
    target.rightInclude = null;
    target.countRecyclerView = null;

    // Listeners are detached through the kept views because the matching target fields were
    // already nulled above.
    view2131755172.setOnClickListener(null);
    view2131755172 = null;
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    ((CompoundButton) view2131755651).setOnCheckedChangeListener(null);
    view2131755651 = null;
    ((CompoundButton) view2131755653).setOnCheckedChangeListener(null);
    view2131755653 = null;
    ((CompoundButton) view2131755652).setOnCheckedChangeListener(null);
    view2131755652 = null;
    view2131755765.setOnClickListener(null);
    view2131755765 = null;
    view2131755655.setOnClickListener(null);
    view2131755655 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
  }
}
