/*
 * Binds each view field of CreateVipFragment to the view with the matching id in the inflated
 * layout. Clicks on the save, card, birthday and group buttons go to onViewClicked. It keeps the
 * target and the four clickable views so that unbind can null the fields and remove the listeners.
 * unbind works once; a second call throws.
 */
package com.zaldelor.pad.ui.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.ClearEditText;

public class CreateVipFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Clearing it is what makes a second unbind call throw.
   */
  private CreateVipFragment target;

  /**
   * The four clickable views are kept only so that unbind can detach their listeners.
   */
  private View printOrderView;

  private View vipCardView;

  private View birthdayBtnView;

  private View groupingView;

  @UiThread
  public CreateVipFragment_ViewBinding(final CreateVipFragment target, View source) {
    this.target = target;

    // A view that is missing or has the wrong type throws at bind time. The string argument names
    // the field in that error message.
    target.keyRecyclerView = Utils.findRequiredViewAsType(source, R.id.key_recycler_view, "field 'keyRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save_information, "field 'printOrder' and method 'onViewClicked'");
    target.printOrder = Utils.castView(view, R.id.btn_save_information, "field 'printOrder'", Button.class);
    printOrderView = view;
    // Every bound button sends its clicks to the same onViewClicked, which tells them apart by
    // view id. The debouncing listener stops rapid repeat taps from being handled more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneInput'", ClearEditText.class);
    target.cleanButton = Utils.findRequiredViewAsType(source, R.id.clean_button, "field 'cleanButton'", Button.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameInput'", ClearEditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.man, "field 'rbMan'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.girl, "field 'rbGirl'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.vip_card, "field 'vipCard' and method 'onViewClicked'");
    target.vipCard = Utils.castView(view, R.id.vip_card, "field 'vipCard'", Button.class);
    vipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_birthday, "field 'birthdayBtn' and method 'onViewClicked'");
    target.birthdayBtn = Utils.castView(view, R.id.btn_birthday, "field 'birthdayBtn'", Button.class);
    birthdayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grouping, "field 'grouping' and method 'onViewClicked'");
    target.grouping = Utils.castView(view, R.id.grouping, "field 'grouping'", Button.class);
    groupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateVipFragment target = this.target;
    // Guards against double unbinding: the target is read and cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyRecyclerView = null;
    target.printOrder = null;
    target.phoneInput = null;
    target.cleanButton = null;
    target.nameInput = null;
    target.rbMan = null;
    target.rbGirl = null;
    target.vipCard = null;
    target.birthdayBtn = null;
    target.grouping = null;
    target.back = null;

    // Removing the listeners stops them from holding on to the fragment after its views are
    // released.
    printOrderView.setOnClickListener(null);
    printOrderView = null;
    vipCardView.setOnClickListener(null);
    vipCardView = null;
    birthdayBtnView.setOnClickListener(null);
    birthdayBtnView = null;
    groupingView.setOnClickListener(null);
    groupingView = null;
  }
}
