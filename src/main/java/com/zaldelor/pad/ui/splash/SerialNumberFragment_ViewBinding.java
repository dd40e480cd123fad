/*
 * Connects a SerialNumberFragment to its layout. The title, the serial and activation-code inputs,
 * and the back and confirm buttons go into its fields. Both buttons send taps to the one
 * onViewClicked, which must tell them apart by view id. unbind nulls those fields and removes both
 * listeners; it must follow the constructor and run once, and afterwards the fragment's view
 * fields are null.
 */
package com.zaldelor.pad.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

/**
 * Binds SerialNumberFragment's views to its fields and its clicks to onViewClicked; unbind clears
 * them and detaches the listeners.
 */
public class SerialNumberFragment_ViewBinding implements Unbinder {
  private SerialNumberFragment target;

  /**
   * Back and confirm views are kept here, beside the fragment fields, because unbind nulls the
   * fields before it detaches the listeners.
   */
  private View backBtnView;
  private View sureBtnView;

  @UiThread
  public SerialNumberFragment_ViewBinding(final SerialNumberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout without a back button
    // fails at bind time rather than on a later tap.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.splashTitle = Utils.findRequiredViewAsType(source, R.id.splash_title, "field 'splashTitle'", TextView.class);
    target.serialNum = Utils.findRequiredViewAsType(source, R.id.serial_num, "field 'serialNum'", EditText.class);
    target.actCode = Utils.findRequiredViewAsType(source, R.id.actCode, "field 'actCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    sureBtnView = view;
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
    SerialNumberFragment target = this.target;
    // A second unbind throws: the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.splashTitle = null;
    target.serialNum = null;
    target.actCode = null;
    target.sureBtn = null;

    // Detaching the listeners drops the views' references back to the target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
