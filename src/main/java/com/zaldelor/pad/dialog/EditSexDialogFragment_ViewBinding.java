/*
 * Connects EditSexDialogFragment to its inflated layout. The constructor finds each required view
 * by id, casts it, stores it in the fragment's fields and attaches listeners that forward events
 * to the fragment's methods. unbind reverses this by nulling those fields and detaching every
 * listener. It may run only once per binding, because it clears target and throws if called again.
 * The private View fields keep the listener-bearing views so unbind can still reach them after the
 * fragment's own fields are cleared.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;

public class EditSexDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what makes a second
   * unbind fail.
   */
  private EditSexDialogFragment target;

  private View maleTabView;
  private View femaleTabView;
  private View cancelBtnView;
  private View submitBtnView;
  private View closeBtnView;

  @UiThread
  public EditSexDialogFragment_ViewBinding(final EditSexDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout; the description string
    // names the field in that error.
    target.mRGroup = Utils.findRequiredViewAsType(source, R.id.edit_sex_radioGroup, "field 'mRGroup'", RadioGroup.class);
    View view;
    // The male and female radio buttons route check changes to the fragment's OnCheckedChanged;
    // the unknown button, bound further down, gets no listener.
    view = Utils.findRequiredView(source, R.id.edit_sex_male_tab, "field 'mMaleTab' and method 'OnCheckedChanged'");
    target.mMaleTab = Utils.castView(view, R.id.edit_sex_male_tab, "field 'mMaleTab'", RadioButton.class);
    maleTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sex_female_tab, "field 'mFemaleTab' and method 'OnCheckedChanged'");
    target.mFemaleTab = Utils.castView(view, R.id.edit_sex_female_tab, "field 'mFemaleTab'", RadioButton.class);
    femaleTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sex_cancel, "field 'mSexCancel' and method 'onViewClicked'");
    target.mSexCancel = Utils.castView(view, R.id.edit_sex_cancel, "field 'mSexCancel'", Button.class);
    cancelBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sex_submit, "field 'mSexSubmit' and method 'onViewClicked'");
    target.mSexSubmit = Utils.castView(view, R.id.edit_sex_submit, "field 'mSexSubmit'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponsTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'couponsTitle'", TextView.class);
    target.unknown = Utils.findRequiredViewAsType(source, R.id.unknown, "field 'unknown'", RadioButton.class);
    // The close button is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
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
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    EditSexDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, which makes any later unbind throw instead of touching views
    // again.
    this.target = null;

    target.mRGroup = null;
    target.mMaleTab = null;
    target.mFemaleTab = null;
    target.mSexCancel = null;
    target.mSexSubmit = null;
    target.couponsTitle = null;
    target.unknown = null;

    ((CompoundButton) maleTabView).setOnCheckedChangeListener(null);
    maleTabView = null;
    ((CompoundButton) femaleTabView).setOnCheckedChangeListener(null);
    femaleTabView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
