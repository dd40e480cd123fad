/*
 * Wires the views of a FactoryTabFragment layout into the fragment's fields and hooks its controls
 * to the fragment's two handlers. The constructor looks up each id in the given root view, casts
 * the view, and stores it on the target. Every view that gets a listener is also kept in a field
 * of its own, so unbind can detach that listener later. unbind nulls the target's fields and
 * detaches the listeners in one pass, and may run only once per binding.
 */
package com.zaldelor.pad.ui.leaveFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;
import com.zaldelor.pad.widget.StateImageView;

/**
 * Binds the leave-factory tab bar: the four status radio buttons report to onCheckedChanged, the
 * search and back buttons to onViewClicked.
 */
public class FactoryTabFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null once unbind has run, which is what the second-unbind check
   * reads.
   */
  private FactoryTabFragment target;

  /**
   * These views are kept only so their listeners can be removed in unbind. unbind clears the
   * target's own fields first, so these become the last remaining handles.
   */
  private View backBtnView;
  private View allBtnView;
  private View receiveBtnView;
  private View onPassageBtnView;
  private View shopBtnView;
  private View searchButtonView;

  @UiThread
  public FactoryTabFragment_ViewBinding(final FactoryTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // a StateImageView. A layout mismatch therefore fails here at bind time instead of showing up
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", StateImageView.class);
    backBtnView = view;
    // The debouncing listener ignores a repeat tap that lands before the first one has been
    // handled, so a double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener attached, so nothing is kept for unbind to detach.
    target.rfidBtn = Utils.findRequiredViewAsType(source, R.id.rfid_btn, "field 'rfidBtn'", StateImageView.class);
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onCheckedChanged'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", RadioButton.class);
    allBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // This fires on both checking and unchecking. Switching from one tab button to another can
      // call onCheckedChanged twice: once with false for the old button and once with true for the
      // new one. The handler must therefore check the flag.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn' and method 'onCheckedChanged'");
    target.receiveBtn = Utils.castView(view, R.id.receive_btn, "field 'receiveBtn'", RadioButton.class);
    receiveBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_passage_btn, "field 'onPassageBtn' and method 'onCheckedChanged'");
    target.onPassageBtn = Utils.castView(view, R.id.on_passage_btn, "field 'onPassageBtn'", RadioButton.class);
    onPassageBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'onCheckedChanged'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", RadioButton.class);
    shopBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The group, the search box and the frame layout are bound as fields only, with no listeners.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", StateImageView.class);
    searchButtonView = view;
    // Shares onViewClicked with the back button; the handler tells the two apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fameLayout = Utils.findRequiredViewAsType(source, R.id.fame_layout, "field 'fameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryTabFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including those bound without a listener.
    target.backBtn = null;
    target.rfidBtn = null;
    target.allBtn = null;
    target.receiveBtn = null;
    target.onPassageBtn = null;
    target.shopBtn = null;
    target.radioGroup = null;
    target.searchEditText = null;
    target.searchButton = null;
    target.fameLayout = null;

    // Detaching the listeners drops the views' references back to the target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    ((CompoundButton) allBtnView).setOnCheckedChangeListener(null);
    allBtnView = null;
    ((CompoundButton) receiveBtnView).setOnCheckedChangeListener(null);
    receiveBtnView = null;
    ((CompoundButton) onPassageBtnView).setOnCheckedChangeListener(null);
    onPassageBtnView = null;
    ((CompoundButton) shopBtnView).setOnCheckedChangeListener(null);
    shopBtnView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
