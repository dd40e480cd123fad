/*
 * Connects WifiStrongDialogFragment to its inflated layout. The constructor finds each required
 * view by id, assigns it to the fragment's matching field and installs click listeners on the
 * close, finish and not-save buttons; unbind reverses all of it. ButterKnife.bind in the fragment
 * creates this object with the fragment and its view, and the fragment calls unbind from
 * onDestroyView. After unbind, the fragment's bound fields are null.
 */
package com.zaldelor.pad.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.pad.R;
import com.zaldelor.pad.widget.StateButton;
import com.zaldelor.pad.widget.StateImageView;

public class WifiStrongDialogFragment_ViewBinding implements Unbinder {
  private WifiStrongDialogFragment target;

  /**
   * These views are kept apart from the target's fields so that unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View closeBtnView;
  private View finishBtnView;
  private View notSaveBtnView;

  @UiThread
  public WifiStrongDialogFragment_ViewBinding(final WifiStrongDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or the view is not of the stated type.
    // The quoted text only names the field in that error.
    target.txtSignalStrength = Utils.findRequiredViewAsType(source, R.id.txt_signal_strength, "field 'txtSignalStrength'", TextView.class);
    target.linkSpeed = Utils.findRequiredViewAsType(source, R.id.link_speed, "field 'linkSpeed'", TextView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", TextView.class);
    target.txtSecurityLevel = Utils.findRequiredViewAsType(source, R.id.txt_security_level, "field 'txtSecurityLevel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", StateImageView.class);
    closeBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks. All three buttons forward to the
    // same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'wifiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", StateButton.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_save_btn, "field 'notSaveBtn' and method 'onViewClicked'");
    target.notSaveBtn = Utils.castView(view, R.id.not_save_btn, "field 'notSaveBtn'", StateButton.class);
    notSaveBtnView = view;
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
    WifiStrongDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSignalStrength = null;
    target.linkSpeed = null;
    target.frequency = null;
    target.txtSecurityLevel = null;
    target.closeBtn = null;
    target.wifiName = null;
    target.finishBtn = null;
    target.notSaveBtn = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    notSaveBtnView.setOnClickListener(null);
    notSaveBtnView = null;
  }
}
