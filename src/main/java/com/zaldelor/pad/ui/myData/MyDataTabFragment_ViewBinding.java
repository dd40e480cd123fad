/*
 * Connects the views of a MyDataTabFragment layout to that fragment's fields and sends check
 * changes from six radio buttons to the fragment's single onCheckedChanged method. The constructor
 * finds each required view by id and casts it to the field's type. It stores the view on the
 * target, keeps a private copy of each button, and installs a forwarding listener. unbind reverses
 * this work and may be called only once, because a second call finds target null and throws.
 */
package com.zaldelor.pad.ui.myData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class MyDataTabFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment whose fields this binding fills; it is set back to null in unbind, and that
   * null is what marks the bindings as released.
   */
  private MyDataTabFragment target;
  /**
   * Each of these button references is kept apart from the fragment's field, so unbind can still
   * detach the listener after the field has been cleared.
   */
  private View yesterdayBtnView;
  private View todayBtnView;
  private View sevenDaysBtnView;
  private View oneDaysMonthBtnView;
  private View threeDaysMonthBtnView;
  private View oneYearBtnView;

  @UiThread
  public MyDataTabFragment_ViewBinding(final MyDataTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // both the field and the method so that error says what was being bound.
    view = Utils.findRequiredView(source, R.id.yesterday_btn, "field 'yesterdayBtn' and method 'onCheckedChanged'");
    target.yesterdayBtn = Utils.castView(view, R.id.yesterday_btn, "field 'yesterdayBtn'", RadioButton.class);
    yesterdayBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All six buttons forward to the same target method, passing the button itself and its new
        // checked state, so the fragment must tell the buttons apart by the view it receives.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_btn, "field 'todayBtn' and method 'onCheckedChanged'");
    target.todayBtn = Utils.castView(view, R.id.today_btn, "field 'todayBtn'", RadioButton.class);
    todayBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.seven_days_btn, "field 'sevenDaysBtn' and method 'onCheckedChanged'");
    target.sevenDaysBtn = Utils.castView(view, R.id.seven_days_btn, "field 'sevenDaysBtn'", RadioButton.class);
    sevenDaysBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_days_month_btn, "field 'oneDaysMonthBtn' and method 'onCheckedChanged'");
    target.oneDaysMonthBtn = Utils.castView(view, R.id.one_days_month_btn, "field 'oneDaysMonthBtn'", RadioButton.class);
    oneDaysMonthBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_days_month_btn, "field 'threeDaysMonthBtn' and method 'onCheckedChanged'");
    target.threeDaysMonthBtn = Utils.castView(view, R.id.three_days_month_btn, "field 'threeDaysMonthBtn'", RadioButton.class);
    threeDaysMonthBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_year_btn, "field 'oneYearBtn' and method 'onCheckedChanged'");
    target.oneYearBtn = Utils.castView(view, R.id.one_year_btn, "field 'oneYearBtn'", RadioButton.class);
    oneYearBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The frame layout is only looked up and cast; no listener is attached to it, so unbind just
    // clears the field.
    target.fameLayout = Utils.findRequiredViewAsType(source, R.id.fame_layout, "field 'fameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDataTabFragment target = this.target;
    // Guards against a second unbind; the throw happens before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call to unbind fails at the null check above.
    this.target = null;

    // Nulling the fragment's view fields stops it holding views from a layout that is being torn
    // down.
    target.yesterdayBtn = null;
    target.todayBtn = null;
    target.sevenDaysBtn = null;
    target.oneDaysMonthBtn = null;
    target.threeDaysMonthBtn = null;
    target.oneYearBtn = null;
    target.fameLayout = null;

    ((CompoundButton) yesterdayBtnView).setOnCheckedChangeListener(null);
    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into a fragment that has been unbound.
    yesterdayBtnView = null;
    ((CompoundButton) todayBtnView).setOnCheckedChangeListener(null);
    todayBtnView = null;
    ((CompoundButton) sevenDaysBtnView).setOnCheckedChangeListener(null);
    sevenDaysBtnView = null;
    ((CompoundButton) oneDaysMonthBtnView).setOnCheckedChangeListener(null);
    oneDaysMonthBtnView = null;
    ((CompoundButton) threeDaysMonthBtnView).setOnCheckedChangeListener(null);
    threeDaysMonthBtnView = null;
    ((CompoundButton) oneYearBtnView).setOnCheckedChangeListener(null);
    oneYearBtnView = null;
  }
}
