/*
 * Wires the add-address form into the fragment. The constructor finds and casts the seven form
 * views into the fragment's fields, and routes taps on back and submit to onViewClicked through
 * one shared listener. unbind clears those fields, detaches both listeners, and can run only once.
 */
package com.zaldelor.pad.ui.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class UserInfoRightAddAddressFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind sees this and throws.
   */
  private UserInfoRightAddAddressFragment target;

  /**
   * These two views have no field on the fragment, so they are kept here for unbind to detach
   * their listener.
   */
  private View backBtnView;
  private View submitView;

  @UiThread
  public UserInfoRightAddAddressFragment_ViewBinding(final UserInfoRightAddAddressFragment target, View source) {
    this.target = target;

    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.province_spinner, "field 'provinceSpinner'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
    target.areaSpinner = Utils.findRequiredViewAsType(source, R.id.area_spinner, "field 'areaSpinner'", Spinner.class);
    target.detailEdit = Utils.findRequiredViewAsType(source, R.id.detail_edit, "field 'detailEdit'", EditText.class);
    target.defaultCheck = Utils.findRequiredViewAsType(source, R.id.default_check, "field 'defaultCheck'", CheckBox.class);
    // One listener instance serves both buttons; onViewClicked tells them apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Throws at bind time if the layout has no view with this id.
    backBtnView = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView.setOnClickListener(click);
    submitView = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoRightAddAddressFragment target = this.target;
    // Clearing target first marks this binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.phoneEdit = null;
    target.provinceSpinner = null;
    target.citySpinner = null;
    target.areaSpinner = null;
    target.detailEdit = null;
    target.defaultCheck = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
